// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps a copy of the features as they were when set, as the map holds its own data. */
public class GeoJsonSource extends Source {
    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> copy = new ArrayList<>();
        if (featureCollection != null && featureCollection.features() != null) {
            for (Feature f : featureCollection.features()) {
                copy.add(Feature.fromGeometry(f.geometry(), f.properties().deepCopy()));
            }
        }
        features = copy;
    }

    /** The features last set. */
    public List<Feature> querySourceFeatures() {
        return Collections.unmodifiableList(features);
    }
}
