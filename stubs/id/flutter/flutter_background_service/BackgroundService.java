// Stand-in for the background-service host: it keeps each JSON message sent to its Dart side.
package id.flutter.flutter_background_service;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BackgroundService {
    public final List<JSONObject> sentToDart = new ArrayList<>();

    public static void a(BackgroundService service, JSONObject data) {
        service.sentToDart.add(data);
    }
}
