// Stand-in for an image library's request: keeps the resource delivered to it.
package resourcerequest;

public class ResourceRequest {
    public final StateVerifier stateVerifier = new StateVerifier();
    public final Object requestLock = new Object();
    public Object resource;
    public Object dataSource;
    public boolean fromCache;

    /**
     * This only stores the values, while the image library's request first verifies its state.
     */
    public void onResourceReady(Object resource, Object dataSource, boolean fromCache) throws Exception {
        this.resource = resource;
        this.dataSource = dataSource;
        this.fromCache = fromCache;
    }
}
