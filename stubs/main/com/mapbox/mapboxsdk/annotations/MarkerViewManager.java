// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the registered adapter for each MarkerView's view, adds it to the map's container and keeps
 * it at its marker's screen point. Clicks on those views are the adapters' own.
 */
public class MarkerViewManager {
    private final ViewGroup container;
    private final List<MapboxMap.MarkerViewAdapter> adapters = new ArrayList<>();
    private final Map<MarkerView, View> views = new LinkedHashMap<>();

    public MarkerViewManager(ViewGroup container) {
        this.container = container;
    }

    public void addMarkerViewAdapter(MapboxMap.MarkerViewAdapter markerViewAdapter) {
        if (!adapters.contains(markerViewAdapter)) {
            adapters.add(markerViewAdapter);
        }
    }

    public View getView(MarkerView marker) {
        return views.get(marker);
    }

    @SuppressWarnings("unchecked")
    public void select(MarkerView marker) {
        View view = views.get(marker);
        MapboxMap.MarkerViewAdapter adapter = adapterFor(marker);
        if (view != null && adapter != null && !adapter.onSelect(marker, view, false)) {
            return;
        }
        marker.setSelected(true);
    }

    @SuppressWarnings("unchecked")
    public void deselect(MarkerView marker) {
        View view = views.get(marker);
        MapboxMap.MarkerViewAdapter adapter = adapterFor(marker);
        if (view != null && adapter != null) {
            adapter.onDeselect(marker, view);
        }
        marker.setSelected(false);
    }

    /** Called by MapboxMap when a MarkerView is added. */
    @SuppressWarnings("unchecked")
    public void addMarkerView(MarkerView marker, Projection projection) {
        MapboxMap.MarkerViewAdapter adapter = adapterFor(marker);
        if (adapter == null) {
            return;
        }
        View view = adapter.getView(marker, null, container);
        if (view != null) {
            views.put(marker, view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container.addView(view);
            place(marker, view, projection);
        }
    }

    /** Called by MapboxMap when a MarkerView is removed. */
    public void removeMarkerView(MarkerView marker) {
        View view = views.remove(marker);
        if (view != null) {
            container.removeView(view);
        }
    }

    /** Moves every view to its marker's screen point; called after camera or layout changes. */
    public void update(Projection projection) {
        for (Map.Entry<MarkerView, View> e : views.entrySet()) {
            place(e.getKey(), e.getValue(), projection);
        }
    }

    private void place(MarkerView marker, View view, Projection projection) {
        PointF p = projection.toScreenLocation(marker.getPosition());
        view.setX(p.x - marker.getAnchorU() * view.getWidth());
        view.setY(p.y - marker.getAnchorV() * view.getHeight());
    }

    private MapboxMap.MarkerViewAdapter adapterFor(MarkerView marker) {
        for (MapboxMap.MarkerViewAdapter adapter : adapters) {
            if (adapter.getMarkerClass().isInstance(marker)) {
                return adapter;
            }
        }
        return null;
    }
}
