// Stand-in for the encoder's callback: the output config arrives as an app-side wrapper.
package encoder;

public interface EncoderListener {
    void onOutputConfig(Object config);

    void onEncodedData(EncodedChunk chunk);
}
