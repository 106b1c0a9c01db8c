// Stand-in for the camera library's observed value: opaque to its observers.
package observed;

public class ObservedValue {
}
