// Stand-in for a library's main-thread check.
package threading;

import android.os.Looper;

public final class MainThread {
    public static boolean isCurrent() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
