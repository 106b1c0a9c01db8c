// Stand-in for the measurement service's upload item model.
package tracking;

import android.os.Bundle;
import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

/**
 * Has a CREATOR but, unlike the service's model, is not Parcelable.
 */
public final class UploadItem {
    public static final Parcelable.Creator<UploadItem> CREATOR = (Parcelable.Creator) new MapsParcelCreator(25);
    public final long firstTime, secondTime;
    public final byte[] data;
    public final String label, source;
    public final Bundle extras;
    public final int kind;

    public UploadItem(long firstTime, byte[] data, String label, Bundle extras, int kind, long secondTime, String source) {
        this.firstTime = firstTime;
        this.data = data;
        this.label = label;
        this.extras = extras;
        this.kind = kind;
        this.secondTime = secondTime;
        this.source = source;
    }
}
