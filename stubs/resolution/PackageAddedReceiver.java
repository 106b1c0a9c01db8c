// Stand-in for the services library's package-added receiver: runs its callback, then unregisters itself once.
package resolution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageAddedReceiver extends BroadcastReceiver {
    public Context context;
    private final Runnable callback;

    public PackageAddedReceiver(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context received, Intent intent) {
        callback.run();
        synchronized (this) {
            if (context != null) {
                context.unregisterReceiver(this);
            }
            context = null;
        }
    }
}
