// Stand-in for an image library's state verifier: fails once its request is recycled.
package resourcerequest;

public class StateVerifier {
    public volatile boolean recycled;

    public void verify() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
