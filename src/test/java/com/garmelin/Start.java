package com.garmelin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.EpaperServer;

/**
 * The start: `mvn -q test -Dtest=Start` starts the stand-in service and launches Main, the launcher
 * activity, under Robolectric, then prints the state list as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        EpaperServer.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Idle.until("the state list", () -> main.mRecyclerView.getChildCount() > 0);
        RecyclerView list = main.mRecyclerView;
        System.out.println("Main shows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView state = row.findViewById(R.id.parent_list_item_crime_title_text_view);
            System.out.println(state != null ? state.getText() : "    " + ((TextView) row).getText());
        }
        EpaperServer.stop();
    }
}
