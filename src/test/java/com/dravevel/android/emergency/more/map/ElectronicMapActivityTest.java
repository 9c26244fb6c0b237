/*
 * Opens ElectronicMapActivity logged in and waits on the AMap for the markers of the default
 * resource type. It checks the first marker's title, snippet and latitude. It then taps the hotel
 * type and waits until the marker set has become exactly two hotel markers.
 */
package com.dravevel.android.emergency.more.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The electronic map marks each resource of the chosen type. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicMapActivityTest {

    @Test
    public void markersFollowTheChosenType() {
        TestSupport.loggedIn();
        ElectronicMapActivity a = Robolectric.setupActivity(ElectronicMapActivity.class);
        final AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        waitForMarkers(map, 6);
        Marker first = map.getMapScreenMarkers().get(0);
        assertEquals("汉中天坑群", first.getTitle());
        assertEquals("汉中市南郑区小南海镇", first.getSnippet());
        // The tolerance of 1e-9 allows for double rounding but not for a real shift in position.
        assertEquals(32.85, first.getPosition().latitude, 1e-9);

        a.findViewById(R.id.map_type_hotel).performClick();
        waitForMarkers(map, 2);
        assertEquals("汉中汉江大酒店", map.getMapScreenMarkers().get(0).getTitle());
    }

    /**
     * The condition waits on an exact count, so leftover markers of the old type beside the new
     * ones would keep it from ever holding.
     */
    private static void waitForMarkers(final AMap map, final int n) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return map.getMapScreenMarkers().size() == n;
            }
        });
    }
}
