/*
 * Tests the venue details screen: a known sid fills the name from the server, and for an unknown
 * sid the server's message is toasted while the name stays empty. open logs in and starts the
 * screen with the sid extra, then returns its name view.
 */
package com.dravevel.android.emergency.venues;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The venue's details come from bdc/venue/getVenueDetail; an unknown sid shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class VenuesDetailsActivityTest {

    private TextView open(String sid) {
        TestSupport.loggedIn();
        Activity a = Robolectric.buildActivity(VenuesDetailsActivity.class, new Intent().putExtra("sid", sid)).setup().get();
        return (TextView) a.findViewById(R.id.details_name);
    }

    @Test
    public void venueDetailsOrServersMessage() {
        final TextView name = open("v1");
        // The details arrive asynchronously, so the test waits until the name is filled.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        assertEquals("汉中市博物馆", name.getText().toString());

        // The second screen is opened in the same test; the wait below relies on the first lookup
        // having shown no toast.
        TextView none = open("v404");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("场馆不存在", ShadowToast.getTextOfLatestToast());
        // On a refused lookup the name view is never filled.
        assertEquals("", none.getText().toString());
    }
}
