// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewManager;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The map of one MapView: keeps its camera, markers, polygons, images, sources and layers, and
 * calls the listeners when its own methods or the view's touches move the camera or tap the map.
 * Camera changes apply at once; the idle event follows after the requested duration.
 */
public final class MapboxMap {
    private static final int REASON_API_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 2;
    private static final int DEFAULT_DURATION_MS = 300;
    private static final double MAX_ZOOM = 25.5;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final MarkerViewManager markerViewManager;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private Runnable pendingIdle;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    private OnMapClickListener onMapClickListener;
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStartedListeners = new ArrayList<>();
    private final List<OnCameraMoveCanceledListener> moveCanceledListeners = new ArrayList<>();

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        projection = new Projection(mapView, this);
        markerViewManager = new MarkerViewManager(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public MarkerViewManager getMarkerViewManager() {
        return markerViewManager;
    }

    // camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, 0);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, DEFAULT_DURATION_MS);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        move(update, durationMs);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        move(update, durationMs);
    }

    /** The camera (bearing and tilt 0) that shows the bounds inside the view less the padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double x1 = Projection.mercX(bounds.longitudeWest), x2 = Projection.mercX(bounds.longitudeEast);
        double y1 = Projection.mercY(bounds.latitudeNorth), y2 = Projection.mercY(bounds.latitudeSouth);
        double w = projection.getWidth() - padding[0] - padding[2];
        double h = projection.getHeight() - padding[1] - padding[3];
        double zoom = camera.zoom;
        if (w > 0 && h > 0) {
            double base = projection.worldSize(0);
            zoom = Math.log(Math.min(w / ((x2 - x1) * base), h / ((y2 - y1) * base))) / Math.log(2);
        }
        double cx = (x1 + x2) / 2 + (padding[2] - padding[0]) / 2.0 / projection.worldSize(clampZoom(zoom));
        double cy = (y1 + y2) / 2 + (padding[3] - padding[1]) / 2.0 / projection.worldSize(clampZoom(zoom));
        return new CameraPosition(new LatLng(Projection.latitude(cy), Projection.longitude(cx)), clampZoom(zoom), 0, 0);
    }

    private void move(CameraUpdate update, int durationMs) {
        CameraPosition target = update.getCameraPosition(this);
        startMove(REASON_DEVELOPER_ANIMATION);
        setCamera(target);
        endMove(durationMs);
    }

    /** Unset parts of the position (null target, negative zoom, tilt or bearing) keep their current values. */
    void setCamera(CameraPosition p) {
        camera = new CameraPosition(p.target != null ? p.target : camera.target,
                p.zoom >= 0 ? clampZoom(p.zoom) : camera.zoom,
                p.tilt >= 0 ? Math.min(p.tilt, 60) : camera.tilt,
                p.bearing >= 0 ? p.bearing % 360 : camera.bearing);
        markerViewManager.update(projection);
    }

    private static double clampZoom(double zoom) {
        return Double.isNaN(zoom) ? 0 : Math.max(0, Math.min(MAX_ZOOM, zoom));
    }

    private void startMove(int reason) {
        if (pendingIdle != null) {
            handler.removeCallbacks(pendingIdle);
            pendingIdle = null;
            for (OnCameraMoveCanceledListener l : new ArrayList<>(moveCanceledListeners)) {
                l.onCameraMoveCanceled();
            }
        }
        for (OnCameraMoveStartedListener l : new ArrayList<>(moveStartedListeners)) {
            l.onCameraMoveStarted(reason);
        }
    }

    private void endMove(long delayMs) {
        pendingIdle = new Runnable() {
            @Override
            public void run() {
                pendingIdle = null;
                for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) {
                    l.onCameraIdle();
                }
            }
        };
        handler.postDelayed(pendingIdle, delayMs);
    }

    // touches from the MapView

    void onTap(PointF point) {
        // Every tap goes straight to the click listeners here; Mapbox first hands the tap to
        // markers, and a marker that takes it stops the map click.
        LatLng latLng = projection.fromScreenLocation(point);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
        for (OnMapClickListener l : new ArrayList<>(mapClickListeners)) {
            l.onMapClick(latLng);
        }
    }

    void onScrollStart() {
        startMove(REASON_API_GESTURE);
    }

    void scrollBy(float dx, float dy) {
        PointF center = new PointF(projection.getWidth() / 2f - dx, projection.getHeight() / 2f - dy);
        setCamera(new CameraPosition(projection.fromScreenLocation(center), -1, -1, -1));
    }

    void onScrollEnd() {
        endMove(0);
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    void onViewChanged() {
        markerViewManager.update(projection);
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        pendingIdle = null;
    }

    // listeners

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void addOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) {
        moveCanceledListeners.add(listener);
    }

    // annotations

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public <U extends MarkerView> U addMarker(BaseMarkerViewOptions<U, ?> markerOptions) {
        U marker = markerOptions.getMarker();
        markers.add(marker);
        markerViewManager.addMarkerView(marker, projection);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker instanceof MarkerView) {
            markerViewManager.removeMarkerView((MarkerView) marker);
        }
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        Polygon polygon = polygonOptions.getPolygon();
        polygons.add(polygon);
        return polygon;
    }

    public void removePolygon(Polygon polygon) {
        polygons.remove(polygon);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Removes every marker and polygon. */
    public void clear() {
        for (Marker marker : getMarkers()) {
            removeMarker(marker);
        }
        polygons.clear();
    }

    // style

    public void addImages(HashMap<String, Bitmap> images) {
        this.images.putAll(images);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void addSource(Source source) {
        // A source whose id is already present replaces the old one here; Mapbox throws
        // CannotAddSourceException instead.
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addLayer(Layer layer) {
        // Layers are appended without an id check here; Mapbox throws CannotAddLayerException when
        // the id is already used.
        layers.add(layer);
    }

    /**
     * Features of the given symbol layers (all when none given) whose icon image, centred on the
     * feature's point, covers the screen point; topmost first.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> hits = new ArrayList<>();
        List<String> ids = Arrays.asList(layerIds);
        // Only symbol layers over a GeoJsonSource with Point features can match, tested against
        // the unscaled image box; Mapbox queries the features of every rendered layer and geometry
        // type.
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!(layer instanceof SymbolLayer) || (!ids.isEmpty() && !ids.contains(layer.getId()))) {
                continue;
            }
            Source source = sources.get(((SymbolLayer) layer).getSourceId());
            PropertyValue<String> iconImage = ((SymbolLayer) layer).getIconImage();
            if (!(source instanceof GeoJsonSource) || iconImage == null) {
                continue;
            }
            List<Feature> features = ((GeoJsonSource) source).querySourceFeatures();
            for (int j = features.size() - 1; j >= 0; j--) {
                Feature feature = features.get(j);
                Bitmap image = images.get(resolve(iconImage.value, feature));
                if (!(feature.geometry() instanceof Point) || image == null) {
                    continue;
                }
                Point point = (Point) feature.geometry();
                PointF p = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                if (Math.abs(coordinates.x - p.x) <= image.getWidth() / 2f
                        && Math.abs(coordinates.y - p.y) <= image.getHeight() / 2f) {
                    hits.add(feature);
                }
            }
        }
        return hits;
    }

    /** Replaces each "{key}" token with the feature's string property key. */
    private static String resolve(String template, Feature feature) {
        Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = feature.getStringProperty(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    /** Makes the view of each MarkerView of type U; its class is read from the subclass's type argument. */
    public abstract static class MarkerViewAdapter<U extends MarkerView> {
        private final Context context;
        private final Class<U> markerClass;

        @SuppressWarnings("unchecked")
        public MarkerViewAdapter(Context context) {
            this.context = context;
            // The type argument is searched up the class chain, falling back to MarkerView; Mapbox
            // reads only the direct superclass's type argument.
            Class<?> type = MarkerView.class;
            for (Class<?> c = getClass(); c != MarkerViewAdapter.class; c = c.getSuperclass()) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getActualTypeArguments()[0] instanceof Class) {
                    type = (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
                    break;
                }
            }
            markerClass = (Class<U>) type;
        }

        public abstract View getView(U marker, View convertView, ViewGroup parent);

        public boolean onSelect(U marker, View convertView, boolean reselectionFromRecycling) {
            return true;
        }

        public void onDeselect(U marker, View convertView) {
        }

        public Context getContext() {
            return context;
        }

        public Class<U> getMarkerClass() {
            return markerClass;
        }
    }
}
