// Stand-in for an image library's load-job callback list.
package loadjob;

import java.util.ArrayList;
import java.util.List;

public class CallbackList {
    public final List<CallbackEntry> entries = new ArrayList<>();
}
