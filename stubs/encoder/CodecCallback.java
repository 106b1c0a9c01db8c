// Stand-in for the encoder's codec callback: flushing marks the codec reset.
package encoder;

import media.Flusher;

public class CodecCallback implements Flusher {
    public final MediaEncoder encoder;
    public boolean codecReset;

    public CodecCallback(MediaEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void flush() {
        codecReset = true;
    }
}
