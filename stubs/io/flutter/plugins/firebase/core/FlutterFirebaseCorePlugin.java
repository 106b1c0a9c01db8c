// Stand-in for the Firebase core plugin: hands a finished task to a Pigeon result, and completes a source with an app looked up by name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import tasks.CompletionSource;

public class FlutterFirebaseCorePlugin {
    public static void h(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success();
        } else {
            result.error(task.getException());
        }
    }

    public static void o(GeneratedAndroidFirebaseCore.Result<Object> result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error(task.getException());
        }
    }

    public static void m(CompletionSource source, String appName) {
        try {
            source.setResult(FirebaseApp.getInstance(appName));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
