// Stand-in for the encoder's input surface listener.
package encoder;

import android.view.Surface;

public interface SurfaceListener {
    void onSurface(Surface surface);
}
