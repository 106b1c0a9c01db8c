// Stand-in for the support library's API-level check: only the one NavigatorNames calls.
package o5;

import android.os.Build;

public final class b_2 {
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
