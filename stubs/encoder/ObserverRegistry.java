// Stand-in for the encoder's observable: each observer with the executor it is told on.
package encoder;

import camera.DataObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ObserverRegistry {
    public final Map<DataObserver, Executor> observers = new HashMap<>();
}
