// Stand-in for the runtime's charset constants: only the one Uuid reads.
package na;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
