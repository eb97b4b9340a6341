package com.garmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.EpaperServer;

/** Main, the launcher activity, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void startServer() throws Exception {
        EpaperServer.start();
    }

    @After
    public void stopServer() {
        EpaperServer.stop();
    }

    private static Main launch() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /** The rows on screen once the state list is in: state titles and edition rows (id tv). */
    static List<TextView> rows(Main main) {
        Idle.until("the state list", () -> main.mRecyclerView.getChildCount() > 0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < main.mRecyclerView.getChildCount(); i++) {
            View row = main.mRecyclerView.getChildAt(i);
            View title = row.findViewById(R.id.parent_list_item_crime_title_text_view);
            rows.add((TextView) (title != null ? title : row));
        }
        return rows;
    }

    @Test
    public void showsEachStateExpandedWithItsEditions() {
        Main main = launch();
        List<String> texts = new ArrayList<>();
        for (TextView row : rows(main)) {
            texts.add((row.getId() == R.id.tv ? "  " : "") + row.getText());
        }
        assertEquals(List.of("Telangana", "  Hyderabad", "  Warangal", "Andhra Pradesh", "  Vijayawada", "Karnataka"), texts);
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void tappingAStateFoldsAndUnfoldsItsEditions() {
        Main main = launch();
        rows(main);
        assertTrue(main.mRecyclerView.getChildAt(0).performClick());
        Idle.until("the fold", () -> main.mRecyclerView.getChildCount() == 4);
        assertEquals("Andhra Pradesh", rows(main).get(1).getText().toString());
        assertTrue(main.mRecyclerView.getChildAt(0).performClick());
        Idle.until("the unfold", () -> main.mRecyclerView.getChildCount() == 6);
        assertEquals("Warangal", rows(main).get(2).getText().toString());
    }

    @Test
    public void noAnswerHidesTheProgressBarAndToasts() {
        EpaperServer.stop();
        Main main = launch();
        Idle.until("the failure", () -> main.progressBar.getVisibility() == View.GONE);
        assertEquals("Please Try Again Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnEditionOpensTheReader() {
        Main main = launch();
        rows(main).get(2).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticlesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("WGL", started.getStringExtra("ecode"));
        assertEquals("DC", started.getStringExtra("pcode"));
    }
}
