package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.valrelor.portalonce.presentation.home.HomeActivity;
import es.valrelor.portalonce.presentation.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers();
    }

    @Test
    public void launcherReachesLogin() {
        Activity screen = AppRun.launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void sellerLogsInToHome() {
        Activity home = AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026");
        System.out.println(AppRun.shownText(home));
        assertEquals(HomeActivity.class, home.getClass());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        Activity screen = AppRun.logIn(AppRun.launch(), "12345678Z", "Mala");
        System.out.println(AppRun.shownText(screen));
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
