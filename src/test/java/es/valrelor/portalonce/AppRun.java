/*
 * Drives the app end to end under Robolectric. startServers loads a seed into a fresh
 * StandInServer on a free local port, keeps its address in the static url and points every server
 * system property at it. launch, logIn, manage, tap and pick act on a screen and then hand over to
 * settle, which pumps the main looper and follows each newly started activity until the app goes
 * quiet. server calls the same server directly over HTTP, so startServers must have run first. The
 * view helpers walk the view tree depth first: find and collect skip hidden branches, while type
 * and first do not.
 */
package es.valrelor.portalonce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

/**
 * Test helper: starts the stand-in servers (stubs/server) on this machine, points the app's server
 * settings at them, launches the app from its launcher activity as a device would, and follows the
 * screens it opens.
 */
public final class AppRun {

    /** The address of the stand-in servers started last. */
    private static String url;

    /**
     * Only static helpers, so the private constructor stops any instance from being made.
     */
    private AppRun() { }

    /** Starts the stand-in servers and points every server setting at them. */
    public static String startServers() throws Exception {
        // Uses the shared seed unchanged; tests that need different data pass a file made by seed
        // instead.
        return startServers("stubs/server/seed.json");
    }

    /** Writes a copy of the shared seed changed by the given edit, for the servers of one test or class; returns its path. */
    public static String seed(java.util.function.Consumer<com.google.gson.JsonObject> edit) throws Exception {
        // Parses the shared seed as UTF-8 JSON into a mutable object, so the edit can change it in
        // place before it is written out.
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Whatever the edit leaves is what the servers will load; an exception from it propagates
        // before any file is created.
        edit.accept(seed);
        // Each call makes a new uniquely named temp file, so two classes' seeds never overwrite
        // each other; deleteOnExit removes it only when the JVM ends.
        java.io.File file = java.io.File.createTempFile("seed", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** The same, with the servers' state loaded from the given seed file; each call starts fresh servers. */
    public static synchronized String startServers(String seed) throws Exception {
        // The key-store provider is installed before the app can start and create device keys;
        // install adds it at most once per JVM.
        DeviceKeyStore.install();
        int port;
        // Binding port 0 makes the OS pick a free port, and the socket is closed at once so the
        // server can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // StandInServer sits in the unnamed package, which named packages reach only this way.
        Class.forName("StandInServer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {String.valueOf(port), seed});
        // The trailing slash lets server() append paths such as api/login directly.
        url = "http://127.0.0.1:" + port + "/";
        // All six properties get the same base URL, so every client built from them talks to this
        // one server.
        for (String key : new String[] {"mcmsdk.config.url", "mcmsdk.api.url", "portalonce.backend.url",
                "portalonce.mw.url", "passwordmanager.url", "portalonce.web.url"}) {
            System.setProperty(key, url);
        }
        // Koin, which holds the password-manager library's client of its server, outlives each
        // test's application: stopped here, the library starts afresh on these servers with the next one.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        return url;
    }

    /** Calls the stand-in server as the given user, with a session of its own, and returns the answer. */
    public static String server(String user, String password, String method, String path) throws Exception {
        // Logs in on a separate connection first; reading the Authorization response header is
        // what sends this request and waits for its answer.
        HttpURLConnection login = (HttpURLConnection) new URL(url + "api/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = login.getOutputStream()) {
            // The JSON body is built by concatenation, so user and password must not contain
            // quotes or backslashes.
            out.write(("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The token is passed on exactly as the server sent it, including any scheme prefix.
        String token = login.getHeaderField("Authorization");
        HttpURLConnection call = (HttpURLConnection) new URL(url + path).openConnection();
        call.setRequestMethod(method);
        call.setRequestProperty("Authorization", token);
        // HttpURLConnection throws IOException here for a status of 400 or more, so a failing call
        // surfaces as an exception rather than as an error body.
        try (InputStream in = call.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString("UTF-8");
        }
    }

    /** Starts the manifest's launcher activity and returns the screen the app settles on. */
    public static Activity launch() {
        // The application object Robolectric created for the current test.
        Context context = RuntimeEnvironment.getApplication();
        // androidx's FileProvider keeps each authority's roots in a static cache, which would still
        // point at an earlier test's folders; a device's roots never move, so start without it.
        try {
            // If the field cannot be found or read, launch fails with IllegalStateException
            // instead of running on stale roots.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The user allows notifications when the system asks (Android 13 and later).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Resolves the activity the manifest marks as launcher for this package; start then builds
        // that class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // settle follows a splash or redirect screen to wherever the app ends up.
        return settle(start(intent));
    }

    /**
     * Builds the activity named by the intent's explicit component and takes it through setup to
     * the resumed state. The intent must carry a component; settle checks this before calling.
     */
    static Activity start(Intent intent) {
        try {
            // Loaded by name because the intent only holds the class name; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper while the app's background calls finish, and follows each screen the
     * current one starts, until nothing changes for a while.
     */
    public static Activity settle(Activity current) {
        // Two clocks govern the loop. quietSince resets whenever work is seen, and the loop ends
        // after 600 ms with none, or after 20 s overall. Example: a request that keeps a worker
        // running for 2 s holds the loop to about 2.6 s.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 600) {
            // Runs every task already posted to the main looper, including results that background
            // work delivered there.
            shadowOf(Looper.getMainLooper()).idle();
            if (backgroundBusy()) {
                quietSince = System.currentTimeMillis();
            }
            // An activity started from a screen is queued on that screen's shadow, and one started
            // with the application context on the application's shadow, so both queues are
            // checked.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.getApplication()).getNextStartedActivity();
            }
            // getNextStartedActivity has already removed the intent, so one without a component is
            // simply dropped and the current screen stays.
            if (next != null && next.getComponent() != null) {
                // The new screen becomes current so that the screens it starts are followed next;
                // the previous one is not finished.
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
            try {
                // Gives background threads real time to progress between looper passes.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for callers; the loop itself still runs until one of
                // its clocks ends.
                Thread.currentThread().interrupt();
            }
        }
        return current;
    }

    /** Whether one of the app's coroutine workers is running (a request in flight) rather than parked. */
    private static boolean backgroundBusy() {
        // Inspects every live thread in the JVM by name; kotlinx coroutines name their
        // default-dispatcher threads DefaultDispatcher-worker-N.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Waiting or parked workers count as idle; only RUNNABLE counts as busy.
            if (thread.getName().startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Types the credentials into the login screen, taps its button and follows what opens. */
    public static Activity logIn(Activity login, String user, String password) {
        type(login.findViewById(R.id.edit_login_password), user);
        type(login.findViewById(R.id.edit_login_nickname), password);
        // performClick runs the listener synchronously; settle then waits for the request it
        // starts and follows whatever screen opens.
        login.findViewById(R.id.login).performClick();
        return settle(login);
    }

    /** Opens the manage tab of the home screen and gives the management key there. */
    public static Activity manage(Activity home, String key) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.tab_manage);
        // Lets the tab's content come up, and continues on whatever screen settle returns, before
        // the fields are looked up.
        home = settle(home);
        type(home.findViewById(R.id.etPassword), key);
        home.findViewById(R.id.btnNext).performClick();
        return settle(home);
    }

    /** Taps the last shown view with this text (or its clickable parent) and follows what opens. */
    public static Activity tap(Activity screen, String text) {
        // find keeps the last visible match in depth-first order, so when several views show the
        // same text, the one later in the tree is tapped.
        View view = find(screen.getWindow().getDecorView(), text, null);
        if (view == null) {
            // The message lists every text on the screen, to show what was there instead.
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ":\n" + shownText(screen));
        }
        // Climbs to the nearest clickable ancestor, such as the row around a label. If none is
        // clickable, the click goes to the topmost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle(screen);
    }

    /**
     * Depth-first search that carries the match so far in found. An invisible view hides its whole
     * subtree, a later match replaces an earlier one, and the result is null when nothing matches.
     */
    private static View find(View view, String text, View found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // contentEquals compares the exact characters of the CharSequence, so case and spacing
        // must match while styling spans do not matter.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
        return found;
    }

    /** Puts the text into the first text field inside the given view. */
    public static void type(View view, String text) {
        // Sets the text on each EditText in the subtree, hidden or not; the recursion does not
        // stop after the first one.
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                type(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The texts the screen shows, top to bottom, one line each. */
    public static String shownText(Activity activity) {
        // One line per visible, non-empty TextView in depth-first order; buttons and edit fields
        // are TextViews too, so their texts appear as well.
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts of the dialog shown last ("" when none is showing). */
    public static String dialogText() {
        // The latest dialog Robolectric recorded; a dismissed one gives an empty string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** Taps a list selector and picks the option with this name in the dialog it opens. */
    public static void pick(Activity screen, int selector, String name) {
        // The selector's click is expected to show an AlertDialog with a list; the cast below
        // fails otherwise.
        screen.findViewById(selector).performClick();
        // Lets the dialog be built and shown before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are cast to CharSequence, so the adapter must hold text; the first exact match
            // is clicked.
            if (name.contentEquals((CharSequence) list.getAdapter().getItem(i))) {
                // Clicking by position fires the list's item-click listener as a tap on that row
                // would.
                list.performItemClick(null, i, i);
                // settle's result is discarded, so a new screen opened by the choice is not handed
                // back to the caller.
                settle(screen);
                return;
            }
        }
        // Reached only when no item matches, with the dialog still open.
        throw new AssertionError("no option " + name);
    }

    /** The first view of this type in the tree under [view], or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        // Checks the view before its children, so the first match in pre-order is returned; unlike
        // find, hidden views are included.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same traversal as find: a hidden view skips its whole subtree, and an empty text adds no
     * line.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
