// Stand-in for the encoder's codec input buffer: opaque here.
package encoder;

public class CodecInputBuffer {
}
