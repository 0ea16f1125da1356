/*
 * Drives Chapter3's network check through Robolectric's connectivity shadow. With no active
 * network the chapter opens an alert whose OK button finishes it, and with the default network
 * state no alert appears. isConnected is also probed directly against crafted network states.
 */
package com.veltetro.book.grade11.history.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltetro.book.grade11.history.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineWarningTest {

    /**
     * Shadow of the application's ConnectivityManager; the states set on it are what the chapter
     * sees when it checks.
     */
    private static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Builds network info of the given type, with matching detailed and coarse states, subtype 0,
     * and marked as available.
     */
    private static NetworkInfo info(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void offlineChapterWarnsAndOkClosesIt() {
        // Cleared before setup, so the chapter finds no network when it checks during setup.
        network().setActiveNetworkInfo(null);
        Chapter3 chapter = Robolectric.buildActivity(Chapter3.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("សូមមេត្តាជួយបើក អ៊ីនធឺណិត", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(chapter.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the chapter's looper so that work posted by the OK click runs before finishing is
        // checked.
        shadowOf(chapter.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void onlineChapterShowsNoWarning() {
        Chapter3 chapter = Robolectric.buildActivity(Chapter3.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(chapter.isFinishing());
    }

    @Test
    public void isConnectedNeedsAnActiveWifiOrMobileNetwork() {
        // get without setup builds the activity without running its lifecycle, so no dialog
        // appears while isConnected is probed.
        Chapter3 chapter = Robolectric.buildActivity(Chapter3.class).get();
        ShadowConnectivityManager network = network();

        network.setActiveNetworkInfo(null);
        assertFalse(chapter.isConnected(chapter));

        network.setActiveNetworkInfo(info(ConnectivityManager.TYPE_ETHERNET, true));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        // An active, connected Ethernet network still counts as offline, because the wifi and
        // mobile entries are both disconnected.
        assertFalse(chapter.isConnected(chapter));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, true));
        // One connected wifi entry is enough, with the active network left unchanged.
        assertTrue(chapter.isConnected(chapter));
    }
}
