/*
 * Checks that when the servers announce a whole-day maintenance for the current day, the app opens
 * on the login screen with the unavailability notice and the login forms hidden. The class setup
 * writes a dated copy of the seed to a temporary file and starts the servers from it once, before
 * the test launches the app.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.valrelor.portalonce.presentation.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceDayTest {
    /** The servers announce a whole-day portal maintenance for today (Madrid time). */
    @BeforeClass
    public static void servers() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        day.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
        // Only an exact match of the seed's date entry, spacing included, is rewritten to today.
        // If the seed's text differs, nothing is replaced and the maintenance keeps its fixed day,
        // so the test would fail.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replace("\"date\": \"25-12-2026\"", "\"date\": \"" + day.format(new Date()) + "\"");
        File file = File.createTempFile("seed-maintenance", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // The temporary file is removed when the JVM exits, so it must stay in place while the
        // servers run.
        AppRun.startServers(file.getPath());
    }

    @Test
    public void maintenanceDayHidesTheLoginForm() {
        Activity screen = AppRun.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(AppRun.shownText(screen).contains("El portal no está disponible"));
        assertEquals(View.GONE, screen.findViewById(R.id.login_forms).getVisibility());
    }
}
