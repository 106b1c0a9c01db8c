// Stand-in for the measurement service's user property model (fields as the parcel creator reads and writes them).
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public class UserProperty implements Parcelable {
    public static final Parcelable.Creator<UserProperty> CREATOR = (Parcelable.Creator) new MapsParcelCreator(28);
    public final int versionCode;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public UserProperty(int versionCode, String name, long timestamp, Long longValue, Float floatValue,
            String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    /** The value held: the long, else the string, else the double, else the float. */
    public Object getValue() {
        if (longValue != null) {
            return longValue;
        }
        if (stringValue != null) {
            return stringValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        return floatValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MapsParcelCreator.writeUserProperty(this, parcel);
    }
}
