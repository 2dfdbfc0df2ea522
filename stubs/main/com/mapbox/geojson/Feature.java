// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.geojson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Feature {
    private final Geometry geometry;
    private final JsonObject properties;

    private Feature(Geometry geometry, JsonObject properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry, new JsonObject());
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties) {
        return new Feature(geometry, properties == null ? new JsonObject() : properties);
    }

    public Geometry geometry() {
        return geometry;
    }

    public JsonObject properties() {
        return properties;
    }

    public void addStringProperty(String key, String value) {
        properties.addProperty(key, value);
    }

    public void addBooleanProperty(String key, Boolean value) {
        properties.addProperty(key, value);
    }

    public String getStringProperty(String key) {
        JsonElement e = properties.get(key);
        // A property holding JSON null gives null here; Mapbox's Feature calls getAsString on it,
        // which throws in Gson.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public Boolean getBooleanProperty(String key) {
        JsonElement e = properties.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }
}
