// Stand-in for the maps library's tile overlay defaults holder.
package mapmodel;

public final class TileOverlayDefaults {
    public static int value;
}
