/*
 * Drives the logged-in app through its menu tab and the manage tab's account screens, checking
 * what each screen shows and, through direct HTTP calls, what the servers now accept. Helpers
 * chain AppRun steps: home logs in; menu, keyScreen and accessKeyOption open a tab or section;
 * tapLink, dialogButton and printedDuring reach links, dialogs and printed SMS text. Servers
 * restart after every test, so a password or key changed in one test never reaches the next. A
 * test that needs other data restarts them first from an edited seed and keeps the new address in
 * server.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.presentation.web.HomeWebFragment;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.features.OncePassActivity;
import es.valrelor.portalonce.presentation.login.LoginActivity;
import es.valrelor.portalonce.presentation.menu.WebInfoFragment;
import es.valrelor.portalonce.presentation.modifysecurequestion.SecureQuestionActivity;
import es.valrelor.portalonce.presentation.notificationInbox.NotificationInboxActivity;
import es.valrelor.portalonce.presentation.oncecard.OnceCardActivity;
import es.valrelor.portalonce.presentation.password.PasswordActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.requestpass.RequestPMActivity;
import es.valrelor.portalonce.presentation.personal.PersonalDataActivity;
import es.valrelor.portalonce.presentation.placeholder.SendChangeSecureKeyActivity;
import es.valrelor.portalonce.presentation.placeholder.SendChangeSecureQuestionActivity;
import es.valrelor.portalonce.presentation.placeholder.UserManagementExistsActivity;
import es.valrelor.portalonce.presentation.warningsonce.WarningsOnceActivity;
import es.valrelor.portalonce.presentation.whatsnew.WhatsNewActivity;

/**
 * The menu tab (card and wallet pass, notifications, what's new, web pages, password change,
 * logout) and the manage tab's account screens (password 801, security question 802, warnings and
 * the management key request, register and form).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the lists and forms are laid out whole.
@Config(qualifiers = "h1600dp")
public class MenuAccountTest {
    /**
     * Base address of the running servers, to which paths are appended directly, as in server +
     * "api/login". It is replaced on every restart, so a test's direct requests go to the same
     * servers its app uses.
     */
    private static String server;

    /**
     * Each test talks to fresh servers with the shared seed unless it says otherwise. They are
     * started before the test's application, which hands the password manager its address when it
     * is created.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = AppRun.startServers();
    }

    /**
     * Restarting after each test, not only before the class, undoes whatever a test changed on the
     * servers. The first test is covered by servers(), and a test that restarts with its own seed
     * replaces these servers anyway.
     */
    @After
    public void freshServers() throws Exception {
        server = AppRun.startServers();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the app and logs in. If the bottom navigation is not shown yet, the login gets one
     * more settle, and whatever is then in front is returned.
     */
    private static Activity home(String user, String password) {
        Activity home = AppRun.logIn(AppRun.launch(), user, password);
        if (home.findViewById(R.id.bottomNavigation) == null) {
            // The first login of a cold test machine can outlast one quiet spell of settle.
            home = AppRun.settle(home);
        }
        return home;
    }

    /** Logs the seller in and opens the menu tab. */
    private static Activity menu() {
        Activity home = home("12345678Z", "Clave2026");
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_menu);
        // Selecting the tab only starts the switch; settle lets it finish and returns the screen
        // now in front.
        return AppRun.settle(home);
    }

    /** Logs in and opens the manage tab, where the management key is asked. */
    private static Activity keyScreen(String user, String password) {
        Activity home = home(user, password);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_manage);
        return AppRun.settle(home);
    }

    /** The seller's manage-tab sections, then the access key section and its option. */
    private static Activity accessKeyOption(String option) {
        // Gestion1 is the seller's management key, the same one ManageTabTest uses to reach the
        // sections. Tapping the section and then its option returns the option's screen.
        Activity sections = AppRun.manage(home("12345678Z", "Clave2026"), "Gestion1");
        return AppRun.tap(AppRun.tap(sections, "Clave de acceso"), option);
    }

    /** Taps the link inside the text view (a clickable span) and follows what opens. */
    private static Activity tapLink(Activity screen, int textViewId) {
        TextView view = screen.findViewById(textViewId);
        Spanned text = (Spanned) view.getText();
        // Every clickable span in the text is clicked in turn, so a text with several links fires
        // all of them. A text without spans clicks nothing and only settles. The cast throws if
        // the text is not Spanned.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
        // The result is the screen settle finds in front after the clicks, which may be a newly
        // opened activity rather than screen.
        return AppRun.settle(screen);
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE. The latest dialog must
     * be an AppCompat AlertDialog, or the cast throws.
     */
    private static void dialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** The address the screen's web view was last asked to load. */
    private static String loadedUrl(View root) {
        WebView web = AppRun.first(root, WebView.class);
        // Null when the view tree holds no WebView; otherwise the last URL that Robolectric's
        // shadow recorded for a load.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static Fragment topFragment(Activity activity) {
        java.util.List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one on top. An activity with no
        // fragments throws here.
        return fragments.get(fragments.size() - 1);
    }

    /** Whether the portal's login (the stand-in server) takes this password now. */
    private boolean portalAccepts(String user, String password) throws Exception {
        // Posts a JSON body with username and password straight to the server's login path,
        // bypassing the app. Any status other than 200 counts as refused.
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "api/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("username", user);
        body.addProperty("password", password);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode() == 200;
    }

    /** The status the stand-in server answers the page with. */
    private static int pageStatus(String url) throws Exception {
        // A plain GET that reads only the status code, so a 200 shows that the server serves the
        // page the app loads.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    /** Runs the action while keeping what the app and the servers print (the stand-in's SMS). */
    private static String printedDuring(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream writes each byte both to the real output and to the buffer, so the test log
        // still shows everything. The array overload is overridden so that whole chunks are passed
        // on at once. Autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                printed.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                original.write(b, off, len);
                printed.write(b, off, len);
            }
        }, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        // Decoded as UTF-8. System.out is global, so text printed by other threads while the
        // action ran is captured too.
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A copy of the shared seed with the seller changed by the given edit, for one test. */
    private String seedWithSeller(java.util.function.Consumer<JsonObject> edit) throws Exception {
        // The edit runs on every user whose username is the seller's; if none matches, the seed
        // comes back unedited. The result is what AppRun.seed makes of the edited JSON, and
        // callers pass it to startServers.
        return AppRun.seed(seed -> {
            for (JsonElement user : seed.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("username").getAsString().equals("12345678Z")) {
                    edit.accept(user.getAsJsonObject());
                }
            }
        });
    }

    // ---------------------------------------------------------------- menu tab

    @Test
    public void onceCardShowsTheHoldersNumberAndName() {
        // The menu entry opens the card screen, which must show the holder's full name and the
        // card number from the seed.
        Activity card = AppRun.tap(menu(), "Tarjeta ONCE");
        assertEquals(OnceCardActivity.class, card.getClass());
        String shown = AppRun.shownText(card);
        assertTrue(shown, shown.contains("Ana García López"));
        assertTrue(shown, shown.contains("123456789012"));
    }

    @Test
    public void onceCardDownloadsTheWalletPass() throws Exception {
        Activity card = AppRun.tap(menu(), "Tarjeta ONCE");
        card.findViewById(R.id.download_once_card).performClick();
        // The pass is handed on through a chooser, which names no screen: wait for it here.
        Intent chooser = null;
        // Polls for up to 20 seconds. Each pass runs pending main-thread work, takes the next
        // started intent and sleeps 50 ms. If none appears in time, chooser stays null and the
        // next assertion throws.
        for (long deadline = System.currentTimeMillis() + 20000; chooser == null && System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(card).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT. Its data must be a content URI of
        // the app's file provider, not a file path.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("content", uri.getScheme());
        assertEquals("es.valrelor.portalonce.provider", uri.getAuthority());
        // The pass file itself lives in the app's external downloads folder. It is opened as a
        // zip, and its pass.json entry must hold the card number.
        File pass = new File(card.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "passbook.pkpass");
        assertTrue(pass.exists());
        try (ZipFile zip = new ZipFile(pass)) {
            String json = new String(zip.getInputStream(zip.getEntry("pass.json")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(json, json.contains("123456789012"));
        }
    }

    @Test
    public void notificationInboxListsTheUsersNotifications() {
        Activity inbox = AppRun.tap(menu(), "Notificaciones");
        assertEquals(NotificationInboxActivity.class, inbox.getClass());
        String shown = AppRun.shownText(inbox);
        assertTrue(shown, shown.contains("Su nómina de noviembre está disponible"));
        assertTrue(shown, shown.contains("Nuevo mensaje de su coordinador"));
        // The empty-list placeholder must not show when notifications exist.
        assertFalse(shown, shown.contains(app().getString(R.string.notification_inbox_empty)));
    }

    @Test
    public void emptyInboxShowsItsPlaceholder() throws Exception {
        // Restarts the servers with the seller's notifications replaced by an empty array before
        // logging in, so the inbox opens with nothing to list.
        server = AppRun.startServers(seedWithSeller(user -> user.add("notifications", new com.google.gson.JsonArray())));
        String shown = AppRun.shownText(AppRun.tap(menu(), "Notificaciones"));
        assertTrue(shown, shown.contains(app().getString(R.string.notification_inbox_empty)));
    }

    @Test
    public void versionEntryShowsWhatsNew() {
        Activity menu = menu();
        String version = null;
        // The version entry's text is not fixed, so it is found among the shown lines by its
        // prefix. The last match wins; with no match, version stays null and the tap gets null.
        for (String line : AppRun.shownText(menu).split("\n")) {
            if (line.startsWith("Versión ")) {
                version = line;
            }
        }
        Activity news = AppRun.tap(menu, version);
        assertEquals(WhatsNewActivity.class, news.getClass());
        String shown = AppRun.shownText(news);
        assertTrue(shown, shown.contains("2.19.0"));
        assertTrue(shown, shown.contains("Nuevo buzón de notificaciones y avisos de gestión."));
    }

    @Test
    public void websiteOpensThePortalFromTheServerSetting() throws Exception {
        Activity home = AppRun.tap(menu(), "Ir a la web");
        // The web page opens as a fragment inside the home activity, so the top fragment and its
        // WebView are checked rather than a new activity.
        assertEquals(HomeWebFragment.class, topFragment(home).getClass());
        // The loaded address is exactly the server base, so it comes from the servers' setting;
        // the server must also answer it with 200.
        assertEquals(server, loadedUrl(topFragment(home).requireView()));
        assertEquals(200, pageStatus(server));
    }

    @Test
    public void privacyPolicyOpensItsPageFromTheServerSetting() throws Exception {
        Activity home = AppRun.tap(menu(), "Política de privacidad");
        assertEquals(WebInfoFragment.class, topFragment(home).getClass());
        assertEquals(server + "empleado/politica-de-privacidad", loadedUrl(topFragment(home).requireView()));
        assertEquals(200, pageStatus(server + "empleado/politica-de-privacidad"));
        assertTrue(AppRun.shownText(home).contains("Política de privacidad"));
    }

    @Test
    public void commonZoneEntryOpensItsPageFromTheServer() {
        // The common zone lists the configuration stored by the management login.
        Activity home = AppRun.manage(home("12345678Z", "Clave2026"), "Gestion1");
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_common);
        home = AppRun.tap(AppRun.settle(home), "Convenio colectivo");
        assertEquals(HomeWebFragment.class, topFragment(home).getClass());
        // The entry's address is a path under the same server base as the other web pages.
        assertEquals(server + "portal/convenio", loadedUrl(topFragment(home).requireView()));
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        Activity home = AppRun.tap(menu(), "Cerrar sesión");
        // The confirmation dialog must be showing before its positive button is pressed.
        // Confirming must end on the login screen.
        assertTrue(AppRun.dialogText().contains(app().getString(R.string.menu_exit_confirm)));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, AppRun.settle(home).getClass());
    }

    @Test
    public void logoutCancelledStaysInTheMenu() {
        Activity home = AppRun.tap(menu(), "Cerrar sesión");
        // The negative button dismisses the dialog. The home activity must stay alive and still
        // list the menu entries.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        home = AppRun.settle(home);
        assertFalse(home.isFinishing());
        assertTrue(AppRun.shownText(home).contains("Tarjeta ONCE"));
    }

    @Test
    public void changePasswordFromTheMenuGoesThroughThePasswordManager() throws Exception {
        Activity home = menu();
        Activity change = AppRun.tap(home, "Cambiar contraseña");
        assertEquals(OncePassActivity.class, change.getClass());
        AppRun.type(change.findViewById(R.id.oldPasswordInput), "Clave2026");
        AppRun.type(change.findViewById(R.id.newPasswordInput), "Nueva2027");
        AppRun.type(change.findViewById(R.id.repeatPasswordInput), "Nueva2027");
        // The portal requires the security question, so it is chosen and answered too.
        ((es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList) change.findViewById(R.id.selector)).selectById("1");
        AppRun.type(change.findViewById(R.id.hintInput), "Toby");
        // The first button submits the change. After settling, R.id.button on the result screen
        // closes it, which must finish the activity.
        change.findViewById(R.id.changePasswordButton).performClick();
        change = AppRun.settle(change);
        change.findViewById(R.id.button).performClick();
        assertTrue(change.isFinishing());
        // The result goes back to the menu, which keeps the new password for the next login.
        shadowOf(home).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // Settling lets the menu handle the result before the servers are asked directly. The new
        // password must log in and the old one must be refused.
        AppRun.settle(home);
        assertTrue(portalAccepts("12345678Z", "Nueva2027"));
        assertFalse(portalAccepts("12345678Z", "Clave2026"));
    }

    // ---------------------------------------------------------------- manage tab: 801 and 802

    @Test
    public void passwordChangeIsStoredAndConfirmed() throws Exception {
        Activity screen = accessKeyOption("Cambiar contraseña");
        assertEquals(PasswordActivity.class, screen.getClass());
        AppRun.type(screen.findViewById(R.id.actualPasswordInput), "Clave2026");
        AppRun.type(screen.findViewById(R.id.newPasswordInput), "Nueva2027");
        AppRun.type(screen.findViewById(R.id.confirmPasswordInput), "Nueva2027");
        // Sending moves to the confirmation screen, and the server must then accept the new
        // password.
        Activity done = AppRun.tap(screen, "Enviar");
        assertEquals(SendChangeSecureKeyActivity.class, done.getClass());
        assertTrue(AppRun.shownText(done).contains(app().getString(R.string.passwordManagement_changePassword_passwordChanged)));
        assertTrue(portalAccepts("12345678Z", "Nueva2027"));
    }

    @Test
    public void passwordChangeWithEmptyFieldsSendsNothing() throws Exception {
        Activity screen = accessKeyOption("Cambiar contraseña");
        screen = AppRun.tap(screen, "Enviar");
        assertEquals(PasswordActivity.class, screen.getClass());
        // Each empty field is marked; the length rule, checked after, leaves its message last.
        assertEquals(app().getString(R.string.alert_size_passAct),
                String.valueOf(((TextInput) screen.findViewById(R.id.actualPasswordInput)).getError()));
        assertEquals(app().getString(R.string.alert_size_passNew),
                String.valueOf(((TextInput) screen.findViewById(R.id.newPasswordInput)).getError()));
        // The old password still logging in shows that nothing reached the server.
        assertTrue(portalAccepts("12345678Z", "Clave2026"));
    }

    @Test
    public void passwordChangeWithDifferentConfirmationIsMarked() {
        Activity screen = accessKeyOption("Cambiar contraseña");
        AppRun.type(screen.findViewById(R.id.actualPasswordInput), "Clave2026");
        AppRun.type(screen.findViewById(R.id.newPasswordInput), "Nueva2027");
        AppRun.type(screen.findViewById(R.id.confirmPasswordInput), "Nueva2028");
        screen = AppRun.tap(screen, "Enviar");
        assertEquals(PasswordActivity.class, screen.getClass());
        // The mismatch message is looked for in the shown text, not as a field error.
        assertTrue(AppRun.shownText(screen).contains(app().getString(R.string.equals_pass)));
    }

    @Test
    public void passwordChangeWithWrongCurrentPasswordShowsTheError() throws Exception {
        Activity screen = accessKeyOption("Cambiar contraseña");
        AppRun.type(screen.findViewById(R.id.actualPasswordInput), "Mala2026");
        AppRun.type(screen.findViewById(R.id.newPasswordInput), "Nueva2027");
        AppRun.type(screen.findViewById(R.id.confirmPasswordInput), "Nueva2027");
        screen = AppRun.tap(screen, "Enviar");
        assertEquals(PasswordActivity.class, screen.getClass());
        // The server's refusal appears as the default error dialog. The screen stays, and the old
        // password still works.
        assertTrue(AppRun.dialogText().contains(app().getString(R.string.default_error_message)));
        assertTrue(portalAccepts("12345678Z", "Clave2026"));
    }

    @Test
    public void securityQuestionShowsAndSavesTheAnswer() {
        // The sections screen is kept so it can be tapped again after the confirmation screen
        // finishes.
        Activity sections = AppRun.tap(AppRun.manage(home("12345678Z", "Clave2026"), "Gestion1"), "Clave de acceso");
        Activity screen = AppRun.tap(sections, "Pregunta de seguridad");
        assertEquals(SecureQuestionActivity.class, screen.getClass());
        String shown = AppRun.shownText(screen);
        assertTrue(shown, shown.contains("¿Nombre de su primera mascota?"));
        assertTrue(shown, shown.contains("Toby"));
        AppRun.type(screen.findViewById(R.id.inputAnswer), "Rex");
        Activity done = AppRun.tap(screen, "Guardar");
        assertEquals(SendChangeSecureQuestionActivity.class, done.getClass());
        // Accepting finishes the confirmation screen, leaving the sections screen to be tapped
        // again.
        AppRun.tap(done, "Aceptar");
        assertTrue(done.isFinishing());
        // Shown again, the screen reads the stored answer back from the server.
        Activity again = AppRun.tap(sections, "Pregunta de seguridad");
        assertTrue(AppRun.shownText(again).contains("Rex"));
    }

    @Test
    public void securityQuestionWithEmptyAnswerIsMarked() {
        Activity screen = accessKeyOption("Pregunta de seguridad");
        // The field is set to empty explicitly, since the screen loads the stored answer into it.
        AppRun.type(screen.findViewById(R.id.inputAnswer), "");
        screen = AppRun.tap(screen, "Guardar");
        assertEquals(SecureQuestionActivity.class, screen.getClass());
        assertTrue(AppRun.shownText(screen).contains(app().getString(R.string.error_emptyField)));
    }

    // ---------------------------------------------------------------- manage tab: warnings

    @Test
    public void warningsListOpensTheWarnedSection() {
        Activity sections = AppRun.manage(home("12345678Z", "Clave2026"), "Gestion1");
        // The warnings entry is clicked by its id rather than found by its text.
        sections.findViewById(R.id.warning_option).performClick();
        Activity warnings = AppRun.settle(sections);
        assertEquals(WarningsOnceActivity.class, warnings.getClass());
        String shown = AppRun.shownText(warnings);
        assertTrue(shown, shown.contains("Nómina disponible"));
        assertTrue(shown, shown.contains("Revise sus datos personales"));
        // Tapping a warning opens the section it refers to, here personal data.
        assertEquals(PersonalDataActivity.class, AppRun.tap(warnings, "Revise sus datos personales").getClass());
    }

    // ---------------------------------------------------------------- manage tab: management key

    @Test
    public void managementKeyIsRequestedByTextAndRegistered() {
        Activity home = keyScreen("12345678Z", "Clave2026");
        // The link in the manage tab's key text opens the request screen. That screen shows the
        // masked phone number from the seed, with only its last digits visible.
        Activity request = tapLink(home, R.id.tvSettingPassManagement);
        assertEquals(RequestPMActivity.class, request.getClass());
        String shown = AppRun.shownText(request);
        assertTrue(shown, shown.contains("Ana García López"));
        assertTrue(shown, shown.contains("*****1222"));

        // SMS is chosen as the method and the signature box is ticked. Sending runs under
        // printedDuring because the server only prints the SMS.
        request.findViewById(R.id.rbMethodsSMSRequestPM).performClick();
        request.findViewById(R.id.cbSignRequest).performClick();
        String printed = printedDuring(() -> AppRun.tap(request, "Enviar"));
        // The provisional key is the non-space token after the seller's username in the printed
        // line. find must succeed before group(1) is read for the register form.
        Matcher sent = Pattern.compile("Provisional management key for 12345678Z \\(movil\\): (\\S+)").matcher(printed);
        assertTrue(printed, sent.find());
        assertTrue(AppRun.dialogText().contains(app().getString(R.string.pass_manage_sent_phone, "*****1222")));
        // Confirming the sent-to-phone dialog moves on to the register screen.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity register = AppRun.settle(request);
        assertEquals(RegisterPMActivity.class, register.getClass());
        assertTrue(AppRun.shownText(register).contains("Registre su correo y su móvil."));

        // The register form takes the provisional key, the new key twice, and a security question
        // and answer.
        AppRun.type(register.findViewById(R.id.etActualPassRequest), sent.group(1));
        AppRun.type(register.findViewById(R.id.etNewPassRequest), "Gestion9");
        AppRun.type(register.findViewById(R.id.etNewPassRepeatRequest), "Gestion9");
        AppRun.type(register.findViewById(R.id.etQuestionRequest), "¿Nombre de su primera mascota?");
        AppRun.type(register.findViewById(R.id.etAnswerRequest), "Toby");
        Activity done = AppRun.tap(register, "Enviar");
        assertEquals(SendChangeSecureKeyActivity.class, done.getClass());

        // The new key opens the manage tab.
        String sections = AppRun.shownText(AppRun.manage(home, "Gestion9"));
        assertTrue(sections, sections.contains("Oficina virtual"));
    }

    @Test
    public void rememberedManagementKeyOffersTheFingerprintOnRelaunch() {
        Activity login = AppRun.launch();
        // The remember box is ticked before logging in and entering the key, and the app is then
        // launched again in the same test.
        login.findViewById(R.id.initialTokenCheckbox).performClick();
        AppRun.manage(AppRun.logIn(login, "12345678Z", "Clave2026"), "Gestion1");
        // The second launch must open on the home screen, since the next line reaches its bottom
        // navigation directly. Its manage tab must then show the fingerprint button and the
        // management-login description.
        Activity home = AppRun.launch();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_manage);
        home = AppRun.settle(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fingerprintButton).getVisibility());
        String description = String.valueOf(home.findViewById(R.id.headerDescription).getContentDescription());
        assertTrue(description, description.contains(app().getString(R.string.management_login_description)));
    }

    @Test
    public void managementKeyRequestWaitsForSignatureAndMethod() {
        Activity request = tapLink(keyScreen("12345678Z", "Clave2026"), R.id.tvSettingPassManagement);
        View send = request.findViewById(R.id.btnSendMethodRequestPM);
        request.findViewById(R.id.rbMethodsEmailRequestPM).performClick();
        // Choosing a method alone leaves send disabled. It is enabled only once the signature box
        // is ticked too.
        assertFalse(send.isEnabled());
        request.findViewById(R.id.cbSignRequest).performClick();
        assertTrue(send.isEnabled());
    }

    @Test
    public void managementKeyRegisterChecksItsFields() {
        Activity home = keyScreen("12345678Z", "Clave2026");
        Activity request = tapLink(home, R.id.tvSettingPassManagement);
        // E-mail is chosen as the method this time, so no printed key is read. The register screen
        // is reached with a made-up provisional key.
        request.findViewById(R.id.rbMethodsEmailRequestPM).performClick();
        request.findViewById(R.id.cbSignRequest).performClick();
        AppRun.tap(request, "Enviar");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity register = AppRun.settle(request);

        AppRun.type(register.findViewById(R.id.etActualPassRequest), "G0000000");
        AppRun.type(register.findViewById(R.id.etNewPassRequest), "Gestion9");
        // The new keys do not match and the question and answer are empty, so the must-match and
        // empty-field messages must both show at once.
        AppRun.type(register.findViewById(R.id.etNewPassRepeatRequest), "Gestion8");
        register = AppRun.tap(register, "Enviar");
        String shown = AppRun.shownText(register);
        assertTrue(shown, shown.contains(app().getString(R.string.passwordManagement_changePassword_mustMatch)));
        assertTrue(shown, shown.contains(app().getString(R.string.error_emptyField)));

        // A wrong provisional key: the server's message.
        AppRun.type(register.findViewById(R.id.etNewPassRepeatRequest), "Gestion9");
        AppRun.type(register.findViewById(R.id.etQuestionRequest), "¿Nombre de su primera mascota?");
        AppRun.type(register.findViewById(R.id.etAnswerRequest), "Toby");
        // Every local check now passes, so the request reaches the server, which rejects the
        // made-up provisional key. The screen stays on the register form.
        register = AppRun.tap(register, "Enviar");
        assertEquals(RegisterPMActivity.class, register.getClass());
        assertTrue(AppRun.dialogText().contains("La contraseña actual no es correcta"));
    }

    @Test
    public void managementKeyWithoutContactDataOffersTheForm() throws Exception {
        // With e-mail and phone empty, no key can be sent, so the link opens the downloadable
        // request form instead.
        server = AppRun.startServers(seedWithSeller(user -> {
            user.getAsJsonObject("personal").addProperty("Email", "");
            user.getAsJsonObject("personal").addProperty("Telefono", "");
        }));
        Activity form = tapLink(keyScreen("12345678Z", "Clave2026"), R.id.tvSettingPassManagement);
        assertEquals(DownloadFormPMActivity.class, form.getClass());
        assertTrue(AppRun.shownText(form).contains("Descargue el impreso de solicitud."));
        tapLink(form, R.id.tvDownloadForm);
        DownloadManager downloads = (DownloadManager) form.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download must be queued, for the form's PDF under the server base.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Download ids count from 0.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(server + "portal/impreso.pdf", shadowOf(request).getUri().toString());
    }

    @Test
    public void managementKeyAlreadyInUseShowsItsPlaceholder() {
        // Here the management key has already been entered, unlike in keyScreen, and the same link
        // then opens the key-already-exists screen.
        Activity home = AppRun.manage(home("12345678Z", "Clave2026"), "Gestion1");
        Activity exists = tapLink(home, R.id.tvSettingPassManagement);
        assertEquals(UserManagementExistsActivity.class, exists.getClass());
        assertTrue(AppRun.shownText(exists).contains(app().getString(R.string.error_title_user_management_exist)));
    }
}
