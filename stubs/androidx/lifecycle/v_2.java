// Stand-in for a lifecycle library receiver: keeps the last value handed to it.
package androidx.lifecycle;

public class v_2 {
    public A0_2 value;

    public void a(A0_2 value) {
        this.value = value;
    }
}
