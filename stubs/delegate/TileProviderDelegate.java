// Stand-in for the maps library's tile provider interface.
package delegate;

import android.os.IInterface;

public interface TileProviderDelegate extends IInterface {
}
