package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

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
        assertEquals(HomeActivity.class, home.getClass());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTriesLeft() {
        Activity screen = AppRun.logIn(AppRun.launch(), "12345678Z", "Mala");
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvLefttries)).getText().toString());
    }

    @Test
    public void rememberedSessionGoesStraightHome() {
        Activity login = AppRun.launch();
        ((CheckBox) login.findViewById(R.id.initialTokenCheckbox)).setChecked(true);
        AppRun.logIn(login, "12345678Z", "Clave2026");
        assertEquals(HomeActivity.class, AppRun.launch().getClass());
    }
}
