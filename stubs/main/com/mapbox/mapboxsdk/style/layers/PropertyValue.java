// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
