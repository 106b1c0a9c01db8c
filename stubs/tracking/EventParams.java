// Stand-in for the measurement service's event parameters model: a bundle.
package tracking;

import android.os.Bundle;

public class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }
}
