// Stand-in for the services library's resolution host: starts activities from its activity.
package resolution;

import android.app.Activity;
import android.content.Intent;

public class ResolutionHost {
    public final Activity activity;

    public ResolutionHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
