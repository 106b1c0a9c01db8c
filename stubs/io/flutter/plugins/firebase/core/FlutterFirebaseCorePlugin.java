// Stand-in for the Firebase core plugin: only the members this project calls.
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;

import tasks.CompletionSource;

public class FlutterFirebaseCorePlugin {
    public static void m(CompletionSource source, String appName) {
        try {
            source.setResult(FirebaseApp.getInstance(appName));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
