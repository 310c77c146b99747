/*
 * Checks the menu screen: building it syncs the music table with the bundled WAV files, and its
 * buttons open the player or close the app. rows() reads the table straight from TrackLoader's
 * database in ID order, as NAME|PATH|DURATION|FAVORITE strings, for exact comparison.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalravik.aldah_nboih_moroco.commen.admob.MyApplication;
import com.dalravik.aldah_nboih_moroco.modules.first_page.view.first_page;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import database.TrackLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public class MenuScreenTest extends AppTest {
    private final TrackLoader loader = new TrackLoader(RuntimeEnvironment.getApplication(), 0);

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = loader.getReadableDatabase().rawQuery("SELECT NAME, PATH, DURATION, FAVORITE FROM music ORDER BY ID", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getInt(3));
            }
        }
        return rows;
    }

    @Test
    public void musicTableFollowsTheBundledAudio() {
        // There is one row per bundled tone, with its duration in m:ss from the length Host
        // registered and a favourite of 0.
        List<String> bundled = List.of("Tone A|Tone_A.wav|0:03|0", "Tone C|Tone_C.wav|0:04|0", "Tone E|Tone_E.wav|0:05|0");
        Robolectric.buildActivity(first_page.class).setup();
        assertEquals(bundled, rows());

        // A row with no matching asset is gone after the next build, so the table is made to match
        // the bundled files again, not only added to.
        ContentValues gone = new ContentValues();
        gone.put("NAME", "Gone");
        gone.put("PATH", "Gone.wav");
        loader.getWritableDatabase().insert("music", null, gone);
        Robolectric.buildActivity(first_page.class).setup();
        assertEquals(bundled, rows());

        // With the table empty and the metadata shadow cleared, the rows come back but each
        // duration is 0:00, so a missing duration does not stop the load.
        loader.getWritableDatabase().delete("music", null, null);
        ShadowMediaMetadataRetriever.reset();
        Robolectric.buildActivity(first_page.class).setup();
        assertEquals(List.of("Tone A|Tone_A.wav|0:00|0", "Tone C|Tone_C.wav|0:00|0", "Tone E|Tone_E.wav|0:00|0"), rows());
    }

    @Test
    public void startsThroughTheApplicationAndTheButtonsOpenThePlayerOrExit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Both btnMenu and btnOptions start HomeActivity and finish the menu, while exit finishes
        // it without starting anything.
        for (int button : new int[]{R.id.btnMenu, R.id.btnOptions}) {
            first_page menu = Robolectric.buildActivity(first_page.class).setup().get();
            menu.findViewById(button).performClick();
            assertEquals(HomeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
        first_page menu = Robolectric.buildActivity(first_page.class).setup().get();
        menu.findViewById(R.id.exitBtn).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.isFinishing());
    }
}
