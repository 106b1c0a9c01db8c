// Stand-in for a client library's holder of its shared component root.
package clients;

import components.ComponentRoot;

public final class ComponentHolder {
    public static ComponentRoot instance;

    private ComponentHolder() {
    }
}
