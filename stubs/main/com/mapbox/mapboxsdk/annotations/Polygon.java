// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.annotations;

public final class Polygon {
    Polygon() {
    }
}
