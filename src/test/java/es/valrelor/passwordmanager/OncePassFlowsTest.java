/*
 * Drives the four OncePassActivity flows through the real fragments, each started the way
 * OncePassManager starts it, with the library initialised against a local HttpServer. serve
 * answers by path like the password API and logs each request. Tests therefore assert both the
 * screen reached and the exact request sent, picking requests by their order. A proxy captures the
 * tracking calls, and the link action sets passwordChanged. Screens are found through the nav host
 * and views are driven by id, while await pumps the main looper until the expected screen or
 * dialog appears.
 */
package es.valrelor.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import di.base.PassManagerTracking;
import es.valrelor.passwordmanager.core.OncePassManager;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;
import es.valrelor.passwordmanager.features.OncePassActivity;
import es.valrelor.passwordmanager.features.dataforgetpass.presentation.DataForgetPasswordFragment;
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassFragment;
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassSuccessFragment;
import es.valrelor.passwordmanager.features.portalchangepassword.presentation.PortalChangePasswordFragment;
import es.valrelor.passwordmanager.features.portalchangepassword.presentation.PortalChangePasswordSuccessFragment;
import es.valrelor.passwordmanager.features.questionforgetpass.presentation.QuestionForgetPassFragment;
import es.valrelor.passwordmanager.features.questionforgetpass.presentation.UnblockUserSuccessFragment;
import es.valrelor.passwordmanager.features.resetforgetpass.presentation.ResetForgetPassFragment;
import es.valrelor.passwordmanager.features.resetforgetpass.presentation.ResetForgetPassSuccessFragment;
import passwords.CoreComponent;
import passwords.DataComponent;

/**
 * The four password-manager flows, from the intent OncePassManager starts to the success screen,
 * against a local password API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OncePassFlowsTest {

    /**
     * The help-desk phone map shared by the data and question answers.
     */
    private static final String PHONES = "\"phones\":{\"CAU1\":\"900123456\"}";
    /**
     * %s fills the question's required flag: true for /password/method and false for
     * /password/questions, which decides whether a screen shows the question fields.
     */
    private static final String QUESTIONS = "{\"fields\":{\"ds_pregu_pers\":{\"value\":\"\",\"required\":\"%s\",\"disabled\":\"false\","
            + "\"label\":\"Pregunta\",\"options\":[{\"id\":\"1\",\"title\":\"¿Nombre de tu primera mascota?\"}]}}," + PHONES + "}";
    /**
     * Success body of the password update.
     */
    private static final String UPDATED = "{\"user\":{\"codigo_unico\":\"77\",\"fullname\":\"Ana Pérez\",\"lefttries\":\"3\"}}";

    private HttpServer server;
    /** Requests received, as "METHOD /path?query body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Names of the PassManagerTracking methods called, in call order.
     */
    private final List<String> tracked = new CopyOnWriteArrayList<>();
    private Application app;
    private FragmentActivity activity;
    /**
     * Set by the DataComponent link action; the forgotten-password flow expects it to be set after
     * the method step.
     */
    private boolean passwordChanged;
    /** Answer of the password update: the right answer "TOBY" and password "Nueva1234", else an error. */
    private int updateErrorCode = 400;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path goes to serve; the port chosen by the system is read back for the library's
        // base URL.
        server.createContext("/", this::serve);
        server.start();
        app = RuntimeEnvironment.getApplication();
        // A dynamic proxy records each tracking call by method name and returns null, so the whole
        // interface is covered without a written implementation.
        PassManagerTracking tracking = (PassManagerTracking) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassManagerTracking.class}, (proxy, method, args) -> {
                    tracked.add(method.getName());
                    return null;
                });
        DataComponent settings = new DataComponent();
        // This is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        settings.setOnLinkAction(() -> {
            passwordChanged = true;
            return kotlin.Unit.INSTANCE;
        });
        // Koin outlives each test's application: start the library on this test's server afresh.
        GlobalContext.INSTANCE.stopKoin();
        OncePassManager.INSTANCE.init(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                tracking, settings, new CoreComponent());
    }

    @After
    public void tearDown() {
        server.stop(0);
        GlobalContext.INSTANCE.stopKoin();
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The \A delimiter makes the scanner return the whole body as one token; an empty body has
        // no token, which gives an empty string.
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        String query = exchange.getRequestURI().getRawQuery();
        // The body is URL-decoded, so form fields appear as plain text, for example
        // ds_pregu_pers=1&ds_respu_pers=Toby.
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + (query == null ? "" : "?" + query) + " " + URLDecoder.decode(body, "UTF-8");
        requests.add(request);
        int code = 200;
        String response;
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/password/data")) {
            response = "{\"fields\":{\"email\":{\"value\":\"ana@correo.es\",\"required\":\"true\",\"disabled\":\"true\",\"label\":\"Correo\"},"
                    + "\"sms\":null},\"fullname\":\"Ana Pérez\"," + PHONES + "}";
        } else if (path.equals("/password/method") || path.equals("/password/questions")) {
            response = String.format(QUESTIONS, path.equals("/password/questions") ? "false" : "true");
        } else if (path.equals("/password/unlock/question")) {
            response = "{\"fields\":{\"ds_respu_pers\":{\"value\":\"\",\"required\":\"true\",\"disabled\":\"false\","
                    + "\"label\":\"¿Ciudad de nacimiento?\"}}," + PHONES + "}";
        } else if (path.equals("/password/unlock")) {
            // Matches the uppercase answer only, so a typed "madrid" passes just because the
            // request carries MADRID.
            boolean right = body.contains("\"ds_respu_pers\":\"MADRID\"");
            code = right ? 200 : 400;
            response = right ? "{}" : "{\"code\":\"E10\",\"msg\":\"La respuesta no es correcta\"}";
        } else if (path.equals("/password/update")) {
            // An update succeeds when the new password is Nueva1234 and the answer is not Gato.
            // Otherwise it fails with updateErrorCode, and codes of 500 or more carry the
            // server-error message.
            boolean right = request.contains("openpassword=Nueva1234") && !request.contains("ds_respu_pers=Gato");
            code = right ? 200 : updateErrorCode;
            response = right ? UPDATED : "{\"code\":\"E20\",\"msg\":\"" + (code >= 500 ? "Error del servidor" : "La respuesta no es correcta") + "\"}";
        } else {
            // Any other path gets a 404, which then shows in the request log if a wait times out.
            code = 404;
            response = "{}";
        }
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The screen (login, menu) that starts the library. */
    private Activity caller() {
        // A plain activity to start the library from; its shadow records the intents it launches.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the activity from the intent that the last start call sent. */
    private void openStarted(Activity caller) {
        // getNextStartedActivity consumes the intent, so the start call must come first, and each
        // intent opens only once.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        openActivity(intent);
    }

    private void openActivity(Intent intent) {
        // setup brings the activity to resumed, and the idle then lets its first navigation run.
        activity = Robolectric.buildActivity(OncePassActivity.class, intent).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the looper each time so answers posted to
     * the main thread are handled. If it times out, the last check reports the requests and the
     * current screen.
     */
    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out; requests: " + requests + ", screen: " + screen(), condition.getAsBoolean());
    }

    private Fragment screen() {
        // The nav host fragment keeps the current destination in its child manager, under the same
        // id.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host);
    }

    private void awaitScreen(Class<? extends Fragment> type) {
        // Requires resumed as well as the right type, so a screen still entering is not driven too
        // early.
        await(() -> type.isInstance(screen()) && screen().isResumed());
    }

    private <T extends View> T view(int id) {
        return screen().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        // Sets the text through the TextInput widget, not its inner EditText.
        this.<TextInput>view(id).setText(text);
    }

    private void click(int id) {
        // The click runs synchronously and the idle runs any queued work; answers from the server
        // still need await.
        view(id).performClick();
        idle();
    }

    private void awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is read from the platform's standard dialog message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forgottenPassword_dataMethodSuccessResetSuccess() {
        Activity caller = caller();
        OncePassManager.INSTANCE.startForgetPassActivity(caller);
        openStarted(caller);
        awaitScreen(DataForgetPasswordFragment.class);

        // Nothing filled in: both fields are marked and nothing is sent.
        click(R.id.dateButton);
        assertEquals(app.getString(R.string.error_empty_field), String.valueOf(this.<TextInput>view(R.id.textInput).getError()));
        assertTrue(requests.isEmpty());

        type(R.id.textInput, "12345678Z");
        this.<TextInput>view(R.id.dateSelector).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 4 is May; the request below carries the date as day, month
        // and year with no separators.
        picker.updateDate(1980, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(R.id.dateButton);
        awaitScreen(MethodForgetPassFragment.class);
        // The birth date travels as ddMMyyyy, matching the date picked above.
        assertTrue(requests.get(0), requests.get(0).startsWith("GET /password/data?userid=12345678Z&birthdate=03051980"));

        TextSelectorList methods = view(R.id.optionsList);
        // EMAIL is the option id, while the list displays its label.
        methods.selectById("EMAIL");
        assertEquals("Correo electrónico", methods.getText());
        click(R.id.forgetButton);
        awaitScreen(MethodForgetPassSuccessFragment.class);
        // The chosen method goes in the JSON body in lower case.
        assertTrue(requests.get(1).contains("\"sendmethod\":\"email\""));
        // By the time the success screen shows, the link action has already fired.
        assertTrue(passwordChanged);

        click(R.id.button);
        awaitScreen(ResetForgetPassFragment.class);
        type(R.id.codeInput, "Prov0001");
        type(R.id.passwordInput, "Nueva1234");
        type(R.id.repeatPasswordInput, "Nueva1234");
        // Question 1 comes from the questions served earlier. The reset screen sends no request of
        // its own, which is why the two updates below are requests 2 and 3.
        this.<TextSelectorList>view(R.id.selectorList).selectById("1");
        type(R.id.emailInput, "Gato");
        click(R.id.primaryButton);
        awaitDialog();
        // Wrong answer: the server's message is shown and the screen stays.
        assertEquals("La respuesta no es correcta", dialogMessage());
        assertTrue(screen() instanceof ResetForgetPassFragment);

        type(R.id.emailInput, "Toby");
        click(R.id.primaryButton);
        awaitScreen(ResetForgetPassSuccessFragment.class);
        // The fourth request carries the birth date from the first screen and the provisional code
        // as validadpassword.
        assertTrue(requests.get(3), requests.get(3).contains("userid=12345678Z&birthdate=03051980&validadpassword=Prov0001"));
        assertTrue(tracked.contains("trackChangePassResetSuccess"));
        click(R.id.button);
        // The final success button closes the library.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blockedUser_unblockThroughQuestion() {
        Activity caller = caller();
        // Starts the blocked-user flow with the flag true and the help-desk phone, which the info
        // text must show.
        OncePassManager.INSTANCE.startUserBlockedActivity(caller, true, "12345678Z", "900123456");
        openStarted(caller);
        awaitScreen(es.valrelor.passwordmanager.features.blockeduserportal.presentation.BlockedUserPortalFragment.class);
        assertTrue(this.<TextView>view(R.id.infoText).getText().toString().contains("900123456"));
        assertEquals(View.VISIBLE, view(R.id.helpButton).getVisibility());

        click(R.id.helpButton);
        awaitScreen(QuestionForgetPassFragment.class);
        TextSelectorList question = view(R.id.selector);
        // The question shows the unlock-question label and cannot be changed.
        assertEquals("¿Ciudad de nacimiento?", question.getText());
        assertFalse(question.isEnabled());

        // Empty answer: marked, nothing sent.
        click(R.id.selectorButton);
        assertEquals(app.getString(R.string.empty_answer_error), String.valueOf(this.<TextInput>view(R.id.newPasswordInput).getError()));
        // Still only one request: the question fetch.
        assertEquals(1, requests.size());

        // "sevilla" fails and "madrid" later passes, because the server compares against MADRID.
        type(R.id.newPasswordInput, "sevilla");
        click(R.id.selectorButton);
        awaitDialog();
        assertEquals("La respuesta no es correcta", dialogMessage());

        type(R.id.newPasswordInput, "madrid");
        click(R.id.selectorButton);
        awaitScreen(UnblockUserSuccessFragment.class);
        // The third request shows the answer uppercased in the JSON body.
        assertTrue(requests.get(2), requests.get(2).startsWith("PUT /password/unlock {\"userid\":\"12345678Z\",\"ds_respu_pers\":\"MADRID\"}"));
        assertTrue(tracked.contains("trackUnblockUserSuccess"));
    }

    @Test
    public void forcedFirstTimeChange_newPasswordQuestionSuccess() {
        Activity caller = caller();
        OncePassManager.INSTANCE.startForcedUserActivity(caller, "12345678Z");
        openStarted(caller);
        awaitScreen(ResetForgetPassFragment.class);
        // The screen shows before it asks for its questions.
        await(() -> !requests.isEmpty());
        // The first request fetches the questions for the user.
        assertTrue(requests.get(0).startsWith("GET /password/method?userid=12345678Z"));
        assertEquals(app.getString(R.string.password_rule_length), this.<TextView>view(R.id.ruleThreeText).getText().toString());
        // The list is visible because /password/method marks the question as required.
        assertTrue(view(R.id.selectorList).isShown());

        // Server failure: its message is shown.
        updateErrorCode = 500;
        // The server rejects Otra1234, and with updateErrorCode at 500 the server-error message
        // appears.
        type(R.id.codeInput, "Actual01");
        type(R.id.passwordInput, "Otra1234");
        type(R.id.repeatPasswordInput, "Otra1234");
        // The question is chosen once the list has come.
        await(() -> {
            // Selection is retried inside the wait until getElementSelected returns the chosen
            // question.
            TextSelectorList questions = view(R.id.selectorList);
            questions.selectById("1");
            return questions.getElementSelected() != null;
        });
        type(R.id.emailInput, "Toby");
        click(R.id.primaryButton);
        awaitDialog();
        assertEquals("Error del servidor", dialogMessage());

        // Only the passwords change; the code, question and answer typed earlier stay as they
        // were.
        type(R.id.passwordInput, "Nueva1234");
        type(R.id.repeatPasswordInput, "Nueva1234");
        click(R.id.primaryButton);
        awaitScreen(ResetForgetPassSuccessFragment.class);
        // The third request sends the question id and the answer as typed, not uppercased as in
        // the unlock flow.
        assertTrue(requests.get(2), requests.get(2).contains("ds_pregu_pers=1&ds_respu_pers=Toby"));
    }

    @Test
    public void changePasswordFromMenu_success() {
        // Opened directly with a session cookie and the CHANGEPASS type, with no caller activity.
        openActivity(OncePassActivity.Companion.createCookieIntent(app, "12345678Z", "ASP.NET_SessionId=abc",
                OncePassActivity.TypeProcess.CHANGEPASS));
        awaitScreen(PortalChangePasswordFragment.class);
        // The portal asks for no question, so its fields are hidden.
        assertFalse(view(R.id.selector).isShown());

        // Different confirmation: marked, nothing sent.
        type(R.id.oldPasswordInput, "Actual01");
        type(R.id.newPasswordInput, "Nueva1234");
        type(R.id.repeatPasswordInput, "Nueva9999");
        click(R.id.changePasswordButton);
        assertEquals(app.getString(R.string.passwords_different), String.valueOf(this.<TextInput>view(R.id.repeatPasswordInput).getError()));
        // Only one request so far, made when the screen opened; the mismatch was caught before
        // anything was sent.
        assertEquals(1, requests.size());

        type(R.id.repeatPasswordInput, "Nueva1234");
        click(R.id.changePasswordButton);
        awaitScreen(PortalChangePasswordSuccessFragment.class);
        // Neither the birthdate nor the question fields appear, since Retrofit leaves out null
        // form fields, so userid is followed directly by validadpassword.
        assertTrue(requests.get(1), requests.get(1).startsWith("POST /password/update userid=12345678Z&validadpassword=Actual01&openpassword=Nueva1234"));

        click(R.id.button);
        assertTrue(activity.isFinishing());
        // The library returns RESULT_OK with the new password in the result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Nueva1234", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
