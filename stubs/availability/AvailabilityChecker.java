// Stand-in for the services library's availability checker: resolution intents and error dialogs.
package availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import preconditions.ErrorStrings;
import resolution.ResolutionHost;

public class AvailabilityChecker {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    public Intent getResolutionIntent(int code, Context context, String tag) {
        switch (code) {
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICES_PACKAGE));
            case 3:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", SERVICES_PACKAGE, null));
            default:
                return null;
        }
    }

    public void showErrorDialog(Activity activity, ResolutionHost host, int code, DialogInterface.OnCancelListener listener) {
        Intent intent = getResolutionIntent(code, activity, "d");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(ErrorStrings.getMessage(activity, code))
                .setPositiveButton(android.R.string.ok, (d, which) -> host.startActivityForResult(intent, 2))
                .create();
        showDialogFragment(activity, dialog, "GooglePlayServicesErrorDialog", listener);
    }

    /**
     * This stub ignores the activity and tag and shows the dialog directly; Play services wraps
     * the dialog in an error dialog fragment shown under that tag.
     */
    public static void showDialogFragment(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        dialog.show();
    }
}
