// Stand-in for the measurement service's list of names.
package tracking;

import java.util.List;

public final class NameList {
    public final List<String> names;

    public NameList(List<String> names) {
        this.names = names;
    }
}
