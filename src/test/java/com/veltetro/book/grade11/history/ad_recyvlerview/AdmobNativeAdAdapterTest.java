/*
 * Checks the ad wrapper in two settings: inside a real chapter screen, and around an ItemsAdapter
 * of generated pages. Each case lays out the whole list and idles the main looper so that posted
 * ad loads finish. It then reads the rows from top to bottom as page names, ads or collapsed ads.
 * The ad loader used here returns an ad headed "Test Ad" whose body quotes the ad unit id, and it
 * fails for an empty id.
 */
package com.veltetro.book.grade11.history.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.book.grade11.history.R;
import com.veltetro.book.grade11.history.chapter.Chapter5;
import com.veltetro.book.grade11.history.chapter.ItemsAdapter;
import com.veltetro.book.grade11.history.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AdmobNativeAdAdapterTest {

    @Test
    public void chapterShowsAnAdRowAfterEveryTwoPages() {
        ActivityController<Chapter5> controller = Robolectric.buildActivity(Chapter5.class).create();
        Chapter5 chapter = controller.get();
        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        // After create alone no adapter is attached; one appears only after the later lifecycle
        // steps and the pending main-looper work have run.
        assertNull(list.getAdapter());

        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.getAdapter() instanceof AdmobNativeAdAdapter);
        // 13 pages with an ad after every 2 give 13 + 13 / 2 = 19 rows.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(19, list.getChildCount());
        String[] pages = {"27Bcc", "28Bcc", "29Bcc", "30Bcc", "31Bcc", "32Bcc",
                "blank", "blank", "blank", "blank", "blank", "blank", "blank"};
        int page = 0;
        for (int row = 0; row < 19; row++) {
            View view = list.getChildAt(row);
            if (row % 3 == 2) {
                assertEquals("Test Ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
                // The body quotes the ad unit id, which shows that the chapter loads its ads with
                // the Native_Advanced_ID string.
                assertTrue(((TextView) view.findViewById(R.id.ad_body)).getText().toString()
                        .contains(chapter.getString(R.string.Native_Advanced_ID)));
            } else {
                assertEquals(pages[page++], view.getContentDescription());
            }
        }
    }

    @Test
    public void wrapperPlacesAdRowsAndHidesFailedOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Arrays.asList(), rows(activity, "id", 0));
        assertEquals(Arrays.asList("p0"), rows(activity, "id", 1));
        assertEquals(Arrays.asList("p0", "p1", "ad"), rows(activity, "id", 2));
        // 6 pages end in an ad, since each full group of two gets one; with 7 pages, p6 follows
        // that ad.
        assertEquals(Arrays.asList("p0", "p1", "ad", "p2", "p3", "ad", "p4", "p5", "ad"), rows(activity, "id", 6));
        assertEquals(Arrays.asList("p0", "p1", "ad", "p2", "p3", "ad", "p4", "p5", "ad", "p6"), rows(activity, "id", 7));
        // An empty ad unit id makes the load fail, so the ad row stays in the list but collapsed.
        assertEquals(Arrays.asList("p0", "p1", "hidden ad", "p2"), rows(activity, "", 3));
    }

    /** Lays out a list of pages p0, p1, ... wrapped with interval 2 and names its rows in order. */
    private static List<String> rows(Activity activity, String adUnitId, int pages) {
        ArrayList<SubjectData> entries = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            // These image files do not exist; only the content descriptions matter here.
            entries.add(new SubjectData("file:///nonexistent/p" + i + ".png", "p" + i));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(AdmobNativeAdAdapter.Builder.with(adUnitId, new ItemsAdapter(activity, entries), "medium")
                .adItemInterval(2).build());
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            View view = list.getChildAt(row);
            // Page rows carry a content description and ad rows do not, which tells the two apart.
            if (view.getContentDescription() != null) {
                assertEquals(View.VISIBLE, view.getVisibility());
                rows.add(view.getContentDescription().toString());
            } else if (view.getVisibility() == View.GONE && view.getHeight() == 0) {
                rows.add("hidden ad");
            } else {
                assertEquals("Test Ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
                rows.add("ad");
            }
        }
        // Every adapter row must have produced a child, so no row was cut off by the screen
        // height.
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        return rows;
    }
}
