// Stand-in for the maps library's map style model: the style json.
package mapmodel;

public final class MapStyleData {
    public final String json;

    public MapStyleData(String json) {
        this.json = json;
    }
}
