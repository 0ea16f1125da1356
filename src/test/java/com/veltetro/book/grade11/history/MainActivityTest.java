/*
 * Starts the launcher under Robolectric and checks that it lists 32 titles, Chapter 0 to Chapter
 * 31. It also checks that tapping rows 0 and 17 sends an intent for the matching chapter class,
 * which then starts with a support action bar.
 */
package com.veltetro.book.grade11.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.book.grade11.history.chapter.Chapter0;
import com.veltetro.book.grade11.history.chapter.Chapter17;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheChaptersAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity passes its ListView straight to setContentView, so the list is the content
        // frame's only child.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        assertEquals(32, adapter.getCount());
        for (int i = 0; i < 32; i++) {
            assertEquals("Chapter " + i, adapter.getItem(i));
        }

        opens(activity, list, 0, Chapter0.class);
        opens(activity, list, 17, Chapter17.class);
    }

    private static void opens(MainActivity activity, ListView list, int row, Class<? extends AppCompatActivity> chapter) {
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // Robolectric records the started intent instead of launching it, and the chapter is then
        // built from that same intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(chapter.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(chapter, started).setup().get().getSupportActionBar());
    }
}
