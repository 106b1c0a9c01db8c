// Stand-in for the measurement service's batch of upload items.
package tracking;

import java.util.List;

public final class UploadBatch {
    public final List<UploadItem> items;

    public UploadBatch(List<UploadItem> items) {
        this.items = items;
    }
}
