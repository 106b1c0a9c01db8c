// Stand-in for the services library's API manager: its handler keeps each message it handles.
package resolution;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import availability.ConnectionOutcome;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiManager {
    public final List<Message> handled = new CopyOnWriteArrayList<>();
    public final Handler handler;

    public ApiManager(Looper looper) {
        handler = new Handler(looper, message -> handled.add(Message.obtain(message)));
    }

    public void reportFailure(ConnectionOutcome result, int clientId) {
        handler.sendMessage(handler.obtainMessage(5, clientId, 0, result));
    }
}
