/*
 * Exercises HelpMaps location through a CompleteFuncData callback against Robolectric's shadow
 * LocationManager, and checks MapUtils' distance text. locate starts location, pumps the looper
 * until the callback has delivered a value, then stops location. The first call runs with no known
 * position and must report null. A GPS fix is then seeded, and it must come back with the same
 * coordinates.
 */
package com.dravevel.android.emergency.helps_gdmap;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.dravevel.android.emergency.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One location fix (or null without one) and the distance between two points. */
@RunWith(RobolectricTestRunner.class)
public class HelpMapsTest {

    private List<AMapLocation> locate() {
        // A null delivered by the callback is still added, so the wait also ends on a null result.
        final List<AMapLocation> got = new ArrayList<>();
        HelpMaps.startLocation(new CompleteFuncData() {
            @Override
            public void success(AMapLocation aMapLocation) {
                got.add(aMapLocation);
            }
        });
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !got.isEmpty();
            }
        });
        // Stopping after each fix lets the second locate start a fresh request.
        HelpMaps.stopLocation();
        return got;
    }

    @Test
    public void fixOrNull() {
        assertNull(locate().get(0));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.07);
        fix.setLongitude(107.03);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow returns this fix as the last known GPS location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AMapLocation got = locate().get(0);
        assertEquals(33.07, got.getLatitude(), 1e-9);
        assertEquals(107.03, got.getLongitude(), 1e-9);
    }

    @Test
    public void distance() {
        // One degree of latitude along the 107.0 meridian is about 111 km. The bounds of 110.5 to
        // 111.8 accept either a spherical or an ellipsoidal formula.
        String km = MapUtils.calculateLineDistance("33.0", "107.0", "34.0", "107.0");
        double v = Double.parseDouble(km.replace("km", ""));
        assertTrue(km, km.endsWith("km") && v > 110.5 && v < 111.8);
        // An empty coordinate gives "0.00km" rather than an exception, formatted with two
        // decimals.
        assertEquals("0.00km", MapUtils.calculateLineDistance("", "107.0", "34.0", "107.0"));
    }
}
