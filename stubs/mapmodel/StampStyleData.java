// Stand-in for the maps library's stamp style: holds the stamp's binder.
package mapmodel;

import android.os.IBinder;
import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class StampStyleData {
    public static final Parcelable.Creator<StampStyleData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(18);
    public final IBinder stamp;

    public StampStyleData(IBinder stamp) {
        this.stamp = stamp;
    }
}
