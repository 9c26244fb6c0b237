// Stand-in for AMap's AMap (the map controller of a MapView): keeps its markers (getMapScreenMarkers() gives
// them all) and the camera position (getCameraPosition()).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;

    AMap(MapView view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void clear() { markers.clear(); view.invalidate(); }

    public void moveCamera(CameraUpdate update) { camera = update.position; }
    public CameraPosition getCameraPosition() { return camera; }
}
