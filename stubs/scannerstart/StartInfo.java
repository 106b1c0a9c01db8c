// Stand-in for the scanner plugin's start parameters: preview texture, size, torch and camera count.
package scannerstart;

public class StartInfo {
    public final long textureId;
    public final double width;
    public final double height;
    public final int torchState;
    public final int cameraCount;

    public StartInfo(long textureId, double width, double height, int torchState, int cameraCount) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.torchState = torchState;
        this.cameraCount = cameraCount;
    }
}
