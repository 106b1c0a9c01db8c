// Stand-in for the measurement service's event parameters model: a bundle.
package tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

import com.google.android.gms.internal.measurement.Z7_2;

public class EventParams implements Parcelable {
    public static final Parcelable.Creator<EventParams> CREATOR = (Parcelable.Creator) new MapsParcelCreator(22);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = Z7_2.o(parcel, 20293);
        int field = Z7_2.o(parcel, 2);
        parcel.writeBundle(bundle);
        Z7_2.p(parcel, field);
        Z7_2.p(parcel, start);
    }
}
