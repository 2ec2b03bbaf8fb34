/*
 * Drives the history tab of ActivityMain under Robolectric against the app database reached
 * through ThisApp.dao(). Rows are written straight into the database with save, and the tab is
 * made to reload through pause and resume. The main looper is then advanced before any view is
 * read, because the list only appears after queued work runs. layOut forces a fixed measure and
 * layout so the RecyclerView binds rows and rowText can read them. The second test follows one
 * entry from the list into ActivityHistoryDetails, checks its parsed rows and clipboard copy, and
 * deletes it through a confirmation dialog.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.qrcode_scan_bar.activity.ActivityHistoryDetails;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The type field comes before the SSID here, yet the details rows are expected in SSID, Type,
     * Password order, so the row order does not follow the field order in the string.
     */
    private static final String WIFI = "WIFI:T:WPA;S:Home;P:secret;;";

    @Test
    public void historyTabListsSavedScansNewestFirstOrShowsEmptyState() {
        // No rows have been saved yet, so the empty-state layout lyt_failed must be the one
        // showing.
        ActivityController<ActivityMain> main = openHistoryTab();
        View failed = main.get().findViewById(R.id.lyt_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // The row with the larger saved_date (2,000,000) is inserted first, so ordering by newest
        // insert would put "older" on top; the asserts expect "newer" at position 0.
        save("Text", "newer", "second", 2_000_000L);
        save("Text", "older", "first", 1_000_000L);
        // The rows were added after the tab was first shown, so pause and resume are what make the
        // fragment query the DAO again.
        main.pause().resume();
        // The shimmer is still visible right after resume, which shows the load finishes only once
        // loadedList advances the looper.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.shimmer).getVisibility());
        RecyclerView list = loadedList(main);
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.shimmer).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("newer", rowText(list, 0, R.id.title));
        assertEquals("older", rowText(list, 1, R.id.title));
    }

    @Test
    public void tappedWifiScanOpensDetailsWhoseRowsCopyAndDeleteRemovesIt() {
        // The WiFi row gets the later saved_date (2,000 against 1,000), so it sits at position 0
        // and is the row that gets tapped.
        save("Text", "note", "note", 1_000L);
        save("WiFi", "Home", WIFI, 2_000L);
        ActivityController<ActivityMain> main = openHistoryTab();
        RecyclerView list = loadedList(main);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        // Robolectric records the started Intent instead of launching it, so the details screen is
        // built from that Intent by hand below.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ActivityHistoryDetails.class.getName(), next.getComponent().getClassName());

        // The recorded Intent is replayed into a new activity, so the details screen reads exactly
        // the extras the list row put into it.
        ActivityHistoryDetails details = Robolectric.buildActivity(ActivityHistoryDetails.class, next).setup().get();
        assertEquals("WiFi", ((TextView) details.findViewById(R.id.type)).getText().toString());
        assertEquals(WIFI, ((TextView) details.findViewById(R.id.text_result)).getText().toString());
        // The details list needs the same forced layout as the main list before its rows can be
        // read.
        RecyclerView rows = layOut(details.findViewById(R.id.recycler_view));
        assertEquals(3, rows.getAdapter().getItemCount());
        String[][] wanted = {{"SSID", "Home"}, {"Type", "WPA"}, {"Password", "secret"}};
        for (int i = 0; i < wanted.length; i++) {
            assertEquals(wanted[i][0], rowText(rows, i, R.id.title));
            assertEquals(wanted[i][1], rowText(rows, i, R.id.data));
        }
        // Position 2 is the Password row; tapping it is expected to put that row's value,
        // "secret", on the clipboard.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lyt_parent).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping delete only opens an AlertDialog, so both rows must still exist until its
        // positive button is pressed.
        details.findViewById(R.id.bt_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(2, ThisApp.dao().getAllHistory().size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the deletion and the activity's finish, queued by the button,
        // take effect before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        assertEquals(1, ThisApp.dao().getAllHistory().size());
        assertEquals("note", ThisApp.dao().getAllHistory().get(0).title);

        // The main list still holds the deleted row until the tab reloads on resume.
        main.pause().resume();
        list = loadedList(main);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("note", rowText(list, 0, R.id.title));
    }

    /**
     * setup runs create, start and resume. Selecting nav_history swaps in the history screen, and
     * 400 ms of looper time lets its first load run, so callers find either the list or the empty
     * state.
     */
    private static ActivityController<ActivityMain> openHistoryTab() {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return main;
    }

    private static RecyclerView loadedList(ActivityController<ActivityMain> main) {
        // A further 400 ms lets a reload started by resume finish. Asserting the list is visible
        // makes the test fail when the empty state shows instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        return layOut(list);
    }

    /**
     * A fixed 480 by 2000 px measure and layout makes the RecyclerView bind rows. A row that lands
     * below 2000 px gets no holder, so rowText on it throws NullPointerException.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes one row through the DAO without going through the scan screen. type is the same
     * string the details screen shows as the type, for example "WiFi".
     */
    private static void save(String type, String title, String content, long date) {
        EntityHistory history = new EntityHistory();
        history.type = type;
        history.title = title;
        history.content = content;
        history.saved_date = date;
        ThisApp.dao().insertHistory(history);
    }
}
