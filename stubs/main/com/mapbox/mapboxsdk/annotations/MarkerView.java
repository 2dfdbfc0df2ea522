// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.annotations;

/** A marker shown as an Android view, made by the map's MarkerViewAdapter. */
public class MarkerView extends Marker {
    private final float anchorU;
    private final float anchorV;
    private final boolean flat;
    private boolean selected;

    public MarkerView(BaseMarkerViewOptions baseMarkerViewOptions) {
        super(baseMarkerViewOptions.position, baseMarkerViewOptions.icon,
                baseMarkerViewOptions.title, baseMarkerViewOptions.snippet);
        anchorU = baseMarkerViewOptions.anchorU;
        anchorV = baseMarkerViewOptions.anchorV;
        flat = baseMarkerViewOptions.flat;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
