/*
 * Tests IndexFragment, attached as the host does with 汉中市 selected, with its data served by the
 * backend replacement. The first test waits for several independent answers, then checks today's
 * figures and the seven-day line. It also checks the line chart's marker type, the scenic pie's
 * labels, and that clicking the pie header starts ScenicActivity. The second test binds
 * IndexRecyclerAdapter by hand with a resource type that has no list, and checks that clicking its
 * header starts nothing.
 */
package com.dravevel.android.emergency.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.index.adapter.IndexRecyclerAdapter;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.view.LineMarkerView;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's figures, the 7-day line and the resource pies of 汉中市; a pie's header opens its list. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Test
    public void dashboardShowsTodaySevenDaysAndResources() {
        final IndexFragment f = TabsSupport.attach(new IndexFragment());
        // The answers arrive on other threads in any order. Waiting for the chart data, the tour
        // count and the unfinished count together keeps the later assertions from racing them.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.indexSevenLineChart.getData() != null && "3".equals(f.indexTvTourNum.getText().toString())
                        && "1".equals(f.indexTvVideoUnfinishedNum.getText().toString());
            }
        });
        assertEquals("75", f.indexTvTourPeople.getText().toString());
        assertEquals("3", f.indexTvVideoFinishedNum.getText().toString());

        // Dataset 0 has seven points. The first six are the fixed earlier days, and the seventh is
        // today.
        ILineDataSet days = f.indexSevenLineChart.getData().getDataSetByIndex(0);
        int[] earlier = {19200, 20300, 21500, 18600, 24800, 22300};
        assertEquals(7, days.getEntryCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(earlier[i], (int) days.getEntryForIndex(i).getY());
        }
        // today's point and today's total are the same sum of the region's places
        assertEquals(f.indexTvTotalPeople.getText().toString(), "" + (int) days.getEntryForIndex(6).getY());
        assertTrue(f.indexSevenLineChart.getMarker() instanceof LineMarkerView);

        // itemOf climbs to the RecyclerView's child, and texts ends every visible TextView with
        // '|'. Empty text views therefore show up as "||" between the label and count pairs.
        String shown = TestSupport.texts(TabsSupport.itemOf(f.getView(), "景区资源"));
        assertTrue(shown, shown.contains("|5A|1||4A|2||3A|1|"));
        // click climbs to the nearest ancestor with a click listener and returns the intent that
        // click started.
        Intent list = TabsSupport.click(f.getView(), "景区资源");
        assertEquals(ScenicActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void unknownResourceOpensNothing() {
        Activity a = Robolectric.setupActivity(AppCompatActivity.class);
        ResourceCountEntity other = new Gson().fromJson("{\"type\":\"museum\",\"total\":1,\"rows\":[]}", ResourceCountEntity.class);
        IndexRecyclerAdapter adapter = new IndexRecyclerAdapter(a, Collections.singletonList(other));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // The holder is created and bound directly with view type 0, so the RecyclerView needs no
        // layout pass.
        IndexRecyclerAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.item_index_name_resource_ll).performClick();
        // shadowOf(a) records starts made through this activity, so null means the header click
        // started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
