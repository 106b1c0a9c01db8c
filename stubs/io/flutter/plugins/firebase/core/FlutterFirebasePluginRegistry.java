// Stand-in for the Firebase plugin registry: each registered plugin gives its data for an app.
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import tasks.CompletionSource;

public final class FlutterFirebasePluginRegistry {
    public static final Map<String, Function<FirebaseApp, Object>> registeredPlugins = new LinkedHashMap<>();

    public static void b(FirebaseApp app, CompletionSource source) {
        try {
            Map<String, Object> constants = new LinkedHashMap<>();
            for (Map.Entry<String, Function<FirebaseApp, Object>> e : registeredPlugins.entrySet()) {
                constants.put(e.getKey(), e.getValue().apply(app));
            }
            source.setResult(constants);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
