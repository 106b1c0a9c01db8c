// Stand-in for the maps library's style entry model.
package mapmodel;

public final class StyleEntryData {
    public final int featureType, elementType;
    public final LabelStyleData labelStyle;

    public StyleEntryData(int featureType, int elementType, LabelStyleData labelStyle) {
        this.featureType = featureType;
        this.elementType = elementType;
        this.labelStyle = labelStyle;
    }
}
