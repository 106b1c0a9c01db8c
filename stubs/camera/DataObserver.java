// Stand-in for the camera library's observable-value observer.
package camera;

import observed.ObservedValue;

public interface DataObserver {
    void onNewValue(ObservedValue value);
}
