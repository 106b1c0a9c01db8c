// Stand-in for the font loader's typeface callback.
package fonts;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
