/*
 * Robolectric tests that start the app from its launcher and walk it through login, each asserting
 * which activity class the AppRun helpers end on. The servers are started once for the class, so
 * every test shares them. Each account used here leads down a different path: straight to home, a
 * wrong-password retry, a remembered session, a blocked user who must unblock, and a provisional
 * password that must be changed before logging in.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;
import es.valrelor.passwordmanager.features.OncePassActivity;
import es.valrelor.portalonce.presentation.home.HomeActivity;
import es.valrelor.portalonce.presentation.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * JUnit runs this once before any test of the class, which is why it must be static.
     */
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
    public void homeShowsNoConnectionErrorAfterLoading() {
        Activity home = AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026");
        assertEquals(HomeActivity.class, home.getClass());
        // The failure message is the latest toast text, or "null" when no toast was shown. With no
        // toast the equals is false, so the test also passes then.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()),
                home.getString(R.string.default_connection_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTriesLeft() {
        Activity screen = AppRun.logIn(AppRun.launch(), "12345678Z", "Mala");
        assertEquals(LoginActivity.class, screen.getClass());
        // After a single wrong password the screen stays on login, and its tries-left label reads
        // 2.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvLefttries)).getText().toString());
    }

    @Test
    public void rememberedSessionGoesStraightHome() {
        Activity login = AppRun.launch();
        ((CheckBox) login.findViewById(R.id.initialTokenCheckbox)).setChecked(true);
        AppRun.logIn(login, "12345678Z", "Clave2026");
        assertEquals(HomeActivity.class, AppRun.launch().getClass());
    }

    @Test
    public void blockedUserUnblocksFromLoginThenLogsIn() {
        Activity login = AppRun.launch();
        Activity blocked = AppRun.logIn(login, "11111111H", "Bloqueado1");
        assertEquals(OncePassActivity.class, blocked.getClass());
        // The help line gives the help-desk phone of the 423 answer.
        assertTrue(AppRun.shownText(blocked), AppRun.shownText(blocked).contains("910000000"));
        // Keeping the password leads to a question screen. It is answered through newPasswordInput
        // and sent with selectorButton, and the "Aceptar" button shown after the screen settles is
        // then tapped.
        Activity question = AppRun.tap(blocked, "Mantener contraseña");
        AppRun.type(question.findViewById(R.id.newPasswordInput), "san josé");
        question.findViewById(R.id.selectorButton).performClick();
        AppRun.tap(AppRun.settle(question), "Aceptar");
        assertTrue(blocked.isFinishing());
        // The first login activity is reused. The same credentials now lead to HomeActivity, once
        // the blocked screen has finished.
        assertEquals(HomeActivity.class, AppRun.logIn(login, "11111111H", "Bloqueado1").getClass());
    }

    @Test
    public void provisionalPasswordIsChangedFromLoginThenLogsIn() {
        Activity login = AppRun.launch();
        Activity change = AppRun.logIn(login, "22222222J", "Prov2026");
        assertEquals(OncePassActivity.class, change.getClass());
        AppRun.type(change.findViewById(R.id.codeInput), "Prov2026");
        AppRun.type(change.findViewById(R.id.passwordInput), "Nueva2027");
        AppRun.type(change.findViewById(R.id.repeatPasswordInput), "Nueva2027");
        ((TextSelectorList) change.findViewById(R.id.selectorList)).selectById("2");
        AppRun.type(change.findViewById(R.id.emailInput), "Toledo");
        change.findViewById(R.id.primaryButton).performClick();
        AppRun.tap(AppRun.settle(change), "Aceptar");
        assertTrue(change.isFinishing());
        assertEquals(HomeActivity.class, AppRun.logIn(login, "22222222J", "Nueva2027").getClass());
    }
}
