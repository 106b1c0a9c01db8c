// Stand-in for the maps library's tile model.
package mapmodel;

public final class TileData {
    public final byte[] data;
    public final int width, height;

    public TileData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
