// Stand-in for the maps library's bitmap descriptor: holds the wrapped remote object.
package mapmodel;

import wrapper.RemoteObject;

public final class BitmapDescriptorData {
    public final RemoteObject remote;

    public BitmapDescriptorData(RemoteObject remote) {
        this.remote = remote;
    }
}
