// Stand-in for the maps library's proxy to a tile provider in another process.
package delegate;

import android.os.IBinder;

public final class TileProviderProxy implements TileProviderDelegate {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public TileProviderProxy(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
