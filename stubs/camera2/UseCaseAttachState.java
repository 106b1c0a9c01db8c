// Stand-in for the camera library's use case attach state: entries by use case id, in attach order.
package camera2;

import camera.UseCaseEntry;

import java.util.LinkedHashMap;
import java.util.Map;

public class UseCaseAttachState {
    public final Map<String, UseCaseEntry> entries = new LinkedHashMap<>();
}
