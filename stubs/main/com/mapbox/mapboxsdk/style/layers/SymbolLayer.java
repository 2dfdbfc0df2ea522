// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    private final String sourceId;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    @SuppressWarnings("unchecked")
    public PropertyValue<String> getIconImage() {
        return (PropertyValue<String>) getProperty("icon-image");
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
