package com.garmelin;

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
        System.out.println("Main shows:");
        for (TextView row : MainTest.rows(main)) {
            System.out.println((row.getId() == R.id.tv ? "    " : "") + row.getText());
        }
        EpaperServer.stop();
    }
}
