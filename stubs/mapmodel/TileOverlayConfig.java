// Stand-in for the maps library's tile overlay options.
package mapmodel;

import delegate.TileProviderDelegate;

public final class TileOverlayConfig {
    public TileProviderDelegate tileProvider;
    public boolean visible, fadeIn;
    public float zIndex, transparency;

    public TileOverlayConfig(int marker) {
    }
}
