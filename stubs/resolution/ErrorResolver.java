// Stand-in for the services library's error resolver: shows resolutions for failed connections from its activity.
package resolution;

import android.app.Activity;
import android.content.DialogInterface;
import availability.AvailabilityChecker;
import java.util.concurrent.atomic.AtomicReference;

public class ErrorResolver implements DialogInterface.OnCancelListener {
    public boolean started;
    public final ResolutionHost host;
    public final AvailabilityChecker availability = new AvailabilityChecker();
    public final AtomicReference<FailedConnection> pendingFailure = new AtomicReference<>();
    public final ApiManager apiManager;

    public ErrorResolver(Activity activity, ApiManager apiManager) {
        this.host = new ResolutionHost(activity);
        this.apiManager = apiManager;
    }

    public Activity getActivity() {
        return host.activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        FailedConnection failure = pendingFailure.getAndSet(null);
        if (failure != null) {
            apiManager.reportFailure(failure.result, failure.clientId);
        }
    }
}
