// Stand-in for AMap's CameraUpdate: a camera move (the plain map view does not move).
package com.amap.api.maps;

public class CameraUpdate {
    CameraUpdate() { }
}
