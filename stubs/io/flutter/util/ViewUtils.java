// Stand-in for the Flutter engine's view helpers: whether a view is of one of the given classes.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean a(Class<? extends View>[] types, View view) {
        for (Class<? extends View> type : types) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
