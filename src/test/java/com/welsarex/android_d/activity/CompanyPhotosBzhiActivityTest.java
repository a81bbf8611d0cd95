/*
 * Drives the company photo screen for company 1 under Robolectric and checks what it sends to the
 * server object from AppTestBase. Setup logs in, builds the activity with the company id extra and
 * lets its loading finish. Each test taps gallery cells and answers the content picker with a temp
 * file through pick. It then calls submit, which clicks the submit button and requires a PUT
 * companies/galleries line in server.log. Afterwards the test reads the first company in
 * server.data back through company and ids to compare gallery ids, logo URL and coordinate.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyPhotosBzhiActivityTest extends AppTestBase {
    private CompanyPhotosBzhiActivity activity;

    @Before
    public void openCompanyOne() {
        // login comes before setup(), which runs the create, start and resume lifecycle that
        // begins the screen's loading.
        login("13800000001");
        // The id travels as an int extra. company() reads the first entry of server.data
        // companies, and the assertions treat it as this company.
        Intent intent = new Intent(app(), CompanyPhotosBzhiActivity.class).putExtra("company_id", 1);
        activity = Robolectric.buildActivity(CompanyPhotosBzhiActivity.class, intent).setup().get();
        // settle() lets the pending loads finish before any test counts cells or taps them.
        settle();
    }

    /** The cell at position of a gallery, laid out. */
    private View cell(int gallery, int position) {
        RecyclerView list = activity.findViewById(gallery);
        // Robolectric does not lay out the list by itself, so it is measured at an exact width of
        // 900 and an unspecified height, which lets every cell be bound. Without this,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 900, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(int gallery) {
        // The count includes the trailing add cell. For example, the exterior count of 3 is photos
        // 11 and 12 plus the add cell.
        return ((RecyclerView) activity.findViewById(gallery)).getAdapter().getItemCount();
    }

    private JsonObject company() {
        return server.data.getAsJsonArray("companies").get(0).getAsJsonObject();
    }

    private List<Integer> ids(String gallery) {
        List<Integer> ids = new ArrayList<>();
        // Keeps the server's array order, so the assertions also check where a new or replaced
        // photo ended up.
        for (JsonElement photo : company().getAsJsonObject("company_galleries").getAsJsonArray(gallery)) {
            ids.add(photo.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    private void submit() {
        activity.findViewById(R.id.Txt_submit).performClick();
        settle();
        // A missing PUT means submit never reached the server, so the test fails here before it
        // reads any stored data.
        assertTrue(server.log.contains("PUT companies/galleries"));
    }

    @Test
    public void galleriesLoadWithTheAddCell() {
        // Exterior has two photos and interior has one, each followed by the add cell. Warehouse
        // and vehicle hold only the add cell.
        assertEquals(3, count(R.id.Rv_exterior));
        assertEquals(2, count(R.id.Rv_interior));
        assertEquals(1, count(R.id.Rv_warehouse));
        assertEquals(1, count(R.id.Rv_vehicle));
        assertEquals(View.VISIBLE, cell(R.id.Rv_exterior, 0).findViewById(R.id.tv_delete).getVisibility());
        // The delete control shows on a photo cell and is hidden on the add cell.
        assertEquals(View.GONE, cell(R.id.Rv_exterior, 2).findViewById(R.id.tv_delete).getVisibility());
    }

    /** Answers the picker that the last tap opened with a new file; the id of the upload. */
    private int pick() throws Exception {
        // Takes the intent that the preceding tap started for a result, so pick must follow the
        // tap that opens the picker.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes give the upload a non-empty file body.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        int id = 0;
        // Gson's JsonObject keeps insertion order, so the last key is the newest upload. If no
        // image was stored, id stays 0.
        for (String key : server.data.getAsJsonObject("images").keySet()) {
            id = Integer.parseInt(key);
        }
        return id;
    }

    @Test
    public void anAddedPhotoIsSubmittedWithTheOthersAndTheCoordinate() throws Exception {
        // Position 2 is the add cell.
        cell(R.id.Rv_exterior, 2).performClick();
        int id = pick();
        // The new photo is inserted before the add cell, so the count goes from 3 to 4.
        assertEquals(4, count(R.id.Rv_exterior));

        submit();
        assertEquals(List.of(11, 12, id), ids("outside_photos"));
        assertEquals(List.of(21), ids("inside_photos"));
        // No map drag happened, so the coordinate sent is the screen's starting value.
        assertEquals("31.299,120.5853", company().get("coordinate").getAsString());
    }

    @Test
    public void aReplacedPhotoAndANewLogoAreSubmittedInPlace() throws Exception {
        // Tapping an existing photo replaces it instead of adding one, so the count stays at 3.
        cell(R.id.Rv_exterior, 0).performClick();
        int id = pick();
        assertEquals(3, count(R.id.Rv_exterior));
        activity.findViewById(R.id.img_addLog).performClick();
        settle();
        int logo = pick();

        submit();
        // The replacement keeps position 0 ahead of photo 12.
        assertEquals(List.of(id, 12), ids("outside_photos"));
        // The logo is stored as a full URL: baseUrl, then images/, then the upload id.
        assertEquals(server.baseUrl() + "images/" + logo, company().get("logo").getAsString());
    }

    @Test
    public void aDeletedPhotoLeavesTheSubmittedIds() {
        cell(R.id.Rv_exterior, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting cell 0 drops photo 11, and the count falls from 3 to 2.
        assertEquals(2, count(R.id.Rv_exterior));

        submit();
        assertEquals(List.of(12), ids("outside_photos"));
    }

    @Test
    public void aMapDragChangesTheSubmittedCoordinate() {
        View map = activity.findViewById(R.id.map_container);
        long now = SystemClock.uptimeMillis();
        // The drag moves the finger from (200,100) to (100,50), left and up. The test expects the
        // first number of the coordinate to fall and the second to rise.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 50, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));

        submit();
        String[] coordinate = company().get("coordinate").getAsString().split(",");
        assertTrue(Double.parseDouble(coordinate[0]) < 31.299);
        assertTrue(Double.parseDouble(coordinate[1]) > 120.5853);
    }
}
