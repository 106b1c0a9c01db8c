// Stand-in for the Flutter engine's platform views controller: b runs the view updates queued for the frame.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class PlatformViewsController {
    public final List<Runnable> pendingUpdates = new ArrayList<>();

    public static void b(PlatformViewsController controller) {
        List<Runnable> updates = new ArrayList<>(controller.pendingUpdates);
        controller.pendingUpdates.clear();
        for (Runnable update : updates) {
            update.run();
        }
    }
}
