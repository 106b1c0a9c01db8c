// Stand-in for the measurement service's event model (fields as the parcel creator reads and writes them).
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public class EventRecord implements Parcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = (Parcelable.Creator) new MapsParcelCreator(23);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long eventTimeMillis;
    public final long receivedTimeMillis;

    public EventRecord(String name, EventParams params, String origin, long eventTimeMillis, long receivedTimeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.eventTimeMillis = eventTimeMillis;
        this.receivedTimeMillis = receivedTimeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MapsParcelCreator.writeEvent(this, parcel, flags);
    }
}
