// Stand-in for the measurement service's parameter bundle holder.
package tracking;

import android.os.Bundle;

public final class ParamsBundle {
    public final Bundle bundle;

    public ParamsBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
