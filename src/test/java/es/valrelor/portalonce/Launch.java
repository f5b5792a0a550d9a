/*
 * Starts the local servers through AppRun, launches the app as a device would, and prints the
 * servers' address and the first screen's class name and text. It asserts nothing, so it passes
 * whenever launching throws nothing.
 */
package es.valrelor.portalonce;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the stand-in servers, launches the app under Robolectric
 * through its Application and the manifest's launcher activity, as a device would, and prints what
 * the first screen shows. Run with {@code mvn -B test -Dtest=Launch}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        System.out.println("Stand-in servers: " + AppRun.startServers());
        Activity screen = AppRun.launch();
        System.out.println("First screen: " + screen.getClass().getName() + "\n" + AppRun.shownText(screen));
    }
}
