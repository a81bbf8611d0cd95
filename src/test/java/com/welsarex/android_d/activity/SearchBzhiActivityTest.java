/*
 * Runs the search result screen with two kinds of intent, told apart by the int "type" extra. Type
 * 1 searches by an origin city in "data3" and a destination in "data1". Type 2 passes a prepared
 * query split over "data", "data1" and "data2". search sets the activity class, builds and settles
 * the screen and returns its list, and company reads the company name from a laid-out row.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchBzhiActivityTest extends AppTestBase {

    private RecyclerView search(Intent intent) {
        intent.setClass(app(), SearchBzhiActivity.class);
        SearchBzhiActivity activity = Robolectric.buildActivity(SearchBzhiActivity.class, intent).setup().get();
        settle();
        return activity.findViewById(R.id.Rv_list);
    }

    private static Intent cities(String from, String to) {
        // data3 carries the origin and data1 the destination, the same keys the home tab's search
        // sends.
        return new Intent().putExtra("type", 1).putExtra("data3", from).putExtra("data1", to);
    }

    private static String company(RecyclerView rows, int row) {
        // getChildAt indexes the views currently laid out, which match adapter positions here
        // because the list starts at the top.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.Txt_company)).getText().toString();
    }

    @Test
    public void cityFindsCompaniesByOriginAndDestination() {
        RecyclerView rows = search(cities("苏州", "杭州"));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("苏沪快运", company(rows, 0));
        assertEquals("顺丰物流", company(rows, 1));
        rows.getChildAt(1).performClick();
        Intent open = nextStarted();
        assertEquals(CompanyDetailsTwoBzhiActivity.class.getName(), open.getComponent().getClassName());
        // The second result is company 4, passed as a string id.
        assertEquals("4", open.getStringExtra("id"));
    }

    @Test
    public void originAfterDestinationFindsNothing() {
        RecyclerView rows = search(cities("杭州", "苏州"));
        // Reversing the cities finds nothing. The list stays empty, and a toast explains why.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("没有找到相关的物流公司", lastToast());
    }

    @Test
    public void nameSearchPassesItsQuery() {
        RecyclerView rows = search(new Intent().putExtra("type", 2).putExtra("data", "company_name=申通&logistics_park=")
                .putExtra("data1", "").putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others="));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("申通达", company(rows, 0));
    }

    @Test
    public void resultsOverTwoPagesAreAllShown() {
        RecyclerView rows = search(new Intent().putExtra("type", 2).putExtra("data", "company_name=物流&logistics_park=")
                .putExtra("data1", "").putExtra("data2", ""));
        assertEquals(5, rows.getAdapter().getItemCount());
        // Five results span two pages. The last logged request is page 2, so loading stops once
        // the final page has arrived.
        assertTrue(server.log.get(server.log.size() - 1).endsWith("&page=2"));
    }
}
