/*
 * Drives the app from launch through the account login and then the key-protected second login of
 * the manage tab, against test servers started once for the class. It checks which sections each
 * account sees and that a wrong key leaves the sections hidden. It also checks that the key typed
 * on the manage tab never appears in the HTTP lines logged for that login request.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole sections list is laid out.
@Config(qualifiers = "h1600dp")
public class ManageTabTest {
    /**
     * Every test talks to these servers, so they must be up before the first test runs.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

    @Test
    public void secondLoginReachesSellerSections() {
        // Each call takes the activity returned by the call nested inside it: launch, then account
        // login, then the manage key.
        String shown = AppRun.shownText(AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1"));
        assertTrue(shown.contains("Datos personales"));
        assertTrue(shown.contains("Oficina virtual"));
    }

    @Test
    public void secondLoginKeepsTheKeyOutOfTheLoggedUrl() {
        StringBuilder logged = new StringBuilder();
        // Messages logged under this logger name are appended to the buffer while the handler is
        // attached.
        java.util.logging.Logger log = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord record) { logged.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        log.addHandler(handler);
        try {
            AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1");
        } finally {
            // Removed in finally so that a failing login does not leave the handler capturing
            // output in later tests.
            log.removeHandler(handler);
        }
        // This proves the login request was logged at all, so the next assertion cannot pass on an
        // empty log.
        assertTrue(logged.toString().contains("api/gestiona/login"));
        assertFalse(logged.toString().contains("Gestion1"));
    }

    @Test
    public void nonSellerSeesOtherSections() {
        String shown = AppRun.shownText(AppRun.manage(AppRun.logIn(AppRun.launch(), "87654321X", "Portal2026"), "Gestion2"));
        assertTrue(shown.contains("Datos personales"));
        assertFalse(shown.contains("Oficina virtual"));
    }

    @Test
    public void wrongKeyKeepsTheKeyScreen() {
        // The account credentials are right and only the manage key is wrong, so only the second
        // login fails.
        String shown = AppRun.shownText(AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Mala"));
        assertFalse(shown.contains("Datos personales"));
    }
}
