// Stand-in for a lifecycle library value type handed to v_2.
package androidx.lifecycle;

public class A0_2 {
}
