// Stand-in for the services library's error texts: one per connection error code.
package preconditions;

import android.content.Context;

public final class ErrorStrings {
    /**
     * The context is ignored and the texts are fixed English, unlike the services library, which
     * reads localized resources.
     */
    public static String getMessage(Context context, int code) {
        switch (code) {
            case 1:
                return "This app needs services that are missing from your device.";
            case 2:
                return "This app needs an update of the services on your device.";
            case 3:
                return "This app needs services that are disabled on your device.";
            case 9:
                return "This app needs services that your device does not support.";
            case 18:
                return "The services on your device are updating.";
            default:
                return "The services on your device reported error " + code + ".";
        }
    }
}
