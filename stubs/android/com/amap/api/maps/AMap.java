// Stand-in for AMap's AMap (the map controller of a MapView): keeps its markers (getMapScreenMarkers() gives
// them all); camera moves are not shown.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();

    AMap(MapView view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void clear() { markers.clear(); view.invalidate(); }

    public void moveCamera(CameraUpdate update) { }
}
