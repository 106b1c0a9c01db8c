// Stand-in for the measurement service's app metadata model: its values in field-id order.
package tracking;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the service's model, this is not Parcelable and only lists the arguments.
 */
public final class AppInfo {
    public final List<Object> values;

    public AppInfo(String s2, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9, boolean b10,
            long l11, String s12, long l14, int i15, boolean b16, boolean b18, Boolean b21, long l22, List list23,
            String s25, String s26, String s27, boolean b28, long l29, int i30, String s31, int i32, long l34,
            String s35, String s36, long l37, int i38, long l39) {
        values = Arrays.asList(s2, s3, s4, s5, l6, l7, s8, b9, b10, l11, s12, l14, i15, b16, b18, b21, l22, list23,
                s25, s26, s27, b28, l29, i30, s31, i32, l34, s35, s36, l37, i38, l39);
    }
}
