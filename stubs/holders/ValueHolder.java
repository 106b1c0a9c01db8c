// Stand-in for a library's mutable value holder (runtime.ValueHolder is the same box).
package holders;

public class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
