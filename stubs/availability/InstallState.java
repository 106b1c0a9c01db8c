// Stand-in for the services library's install check: an install session open for the services package.
package availability;

import android.content.Context;
import android.content.pm.PackageInstaller;

public final class InstallState {
    public static boolean isUpdating(Context context) {
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (AvailabilityChecker.SERVICES_PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }
}
