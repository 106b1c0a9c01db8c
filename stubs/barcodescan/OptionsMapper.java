// Stand-in for a barcode scanner's options mapper: the format bits set in the options.
package barcodescan;

import java.util.ArrayList;
import java.util.List;

public final class OptionsMapper {
    public static List<Integer> toRecord(int options) {
        List<Integer> formats = new ArrayList<>();
        for (int bit = 0; bit < 32; bit++) {
            if ((options & (1 << bit)) != 0) {
                formats.add(1 << bit);
            }
        }
        return formats;
    }
}
