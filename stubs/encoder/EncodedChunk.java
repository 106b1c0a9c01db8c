// Stand-in for the encoder's encoded data chunk: opaque here.
package encoder;

public class EncodedChunk {
}
