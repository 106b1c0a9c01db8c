// Stand-in for the encoder's video settings: capture and encode frame rates.
package encoder;

public class VideoSettings {
    public final int captureFrameRate;
    public final int encodeFrameRate;

    public VideoSettings(int captureFrameRate, int encodeFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.encodeFrameRate = encodeFrameRate;
    }
}
