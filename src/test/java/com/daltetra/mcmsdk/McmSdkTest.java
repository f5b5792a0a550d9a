/*
 * Tests the SDK's network jobs and its push dialog with one local HttpServer answering both hosts.
 * The jobs are the config fetch with its version alert, push token registration, and listing and
 * reading the inbox. The server records every request URI in a queue and serves JSON only for the
 * config and inbox-list paths, so other calls get an empty 200. Callbacks are awaited through
 * latches while the test pumps the main looper, and requests are matched by URI prefix in
 * awaitRequest.
 */
package com.daltetra.mcmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltetra.mcmsdk.activities.TrackingActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.services.MCMFirebaseMessagingService;
import com.daltetra.mcmsdk.views.NotificationDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The SDK's jobs against a local server standing in for the config and push hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class McmSdkTest {

    private HttpServer server;
    /**
     * URIs are kept in arrival order. awaitRequest removes them as it searches, so a URI consumed
     * while looking for one prefix is gone for later lookups.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * The version the config reports, compared against the installed versionName pinned in setUp.
     */
    private volatile String configVersion = "2.19.0";
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            String body = "";
            if (uri.startsWith("/apps/config/")) {
                // The config reports an active alert at configVersion, with both the continue and
                // the update buttons enabled.
                body = "{\"app\":{\"appId\":\"portal\",\"alert\":{\"activeAlert\":1,\"appVersion\":\"" + configVersion
                        + "\",\"messageAlert\":\"Hay una nueva versión\",\"activeButtonContinue\":1,\"activeButtonUpdate\":1,"
                        + "\"urlUpdate\":\"https://play.google.com/store/apps/details?id=es.valrelor.portalonce\"}}}";
            } else if (uri.startsWith("/appPushNotifications/inbox/") && uri.contains("action=GET_NOTIFICATIONS")) {
                // The inbox list holds one notification with id 42, which the inbox test then
                // marks as read.
                body = "{\"data\":[{\"idstatsMobileAppsPushNotifications\":\"42\",\"alert\":\"Nómina disponible\"}]}";
            }
            requests.add(uri);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // For HttpServer, -1 means no response body and 0 would mean a chunked body of unknown
            // size, so empty answers send -1.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both SDK hosts point at this one server; tearDown clears the properties.
        System.setProperty("mcmsdk.api.url", url);
        System.setProperty("mcmsdk.config.url", url);
        app = RuntimeEnvironment.getApplication();
        // The installed version is pinned so the tests control the comparison: a config at 2.20.0
        // is newer and shows the alert, while 2.19.0 is equal and shows none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.19.0";
        // The Tracker is a process-wide singleton: each test starts from a fresh one on its own server.
        ReflectionHelpers.setStaticField(Tracker.class, "mInstance", null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("mcmsdk.api.url");
        System.clearProperty("mcmsdk.config.url");
        // Cleared again so no later test reuses a Tracker bound to this stopped server.
        ReflectionHelpers.setStaticField(Tracker.class, "mInstance", null);
    }

    @Test
    public void newerConfigVersionShowsTheAlert() throws Exception {
        configVersion = "2.20.0";
        assertTrue(alertShownAfterConfig());
        // A shown alert is also the latest dialog and is still on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void equalConfigVersionShowsNoAlert() throws Exception {
        configVersion = "2.19.0";
        assertFalse(alertShownAfterConfig());
    }

    @Test
    public void newTokenIsRegisteredOnTheServer() throws Exception {
        // The Tracker is built on this server first, and only then does the service receive the
        // token.
        Tracker.getInstance(app);
        Robolectric.setupService(MCMFirebaseMessagingService.class).onNewToken("token-123");
        // Registration is confirmed by its request, which carries the token in the query string.
        String uri = awaitRequest("/appPushNotifications/register-device.php");
        assertTrue(uri, uri.contains("token=token-123"));
    }

    @Test
    public void inboxIsListedAndReadOnTheServer() throws Exception {
        Tracker tracker = Tracker.getInstance(app);
        AtomicReference<ArrayList<InboxNotificationMo2o>> list = new AtomicReference<>();
        CountDownLatch listed = new CountDownLatch(1);
        // Both inbox calls answer asynchronously: each callback stores its result and then counts
        // down its latch.
        tracker.getInboxNotifications(l -> { list.set(l); listed.countDown(); }, 10);
        await(listed);
        assertEquals("42", list.get().get(0).getIdNotification());

        AtomicBoolean read = new AtomicBoolean();
        CountDownLatch done = new CountDownLatch(1);
        tracker.readInboxNotification(ok -> { read.set(ok); done.countDown(); }, "42");
        await(done);
        assertTrue(read.get());
        // Reading is confirmed twice, by the callback's true and by a READ_NOTIFICATION request
        // that names notifId 42.
        assertTrue(awaitRequest("/appPushNotifications/inbox/?action=READ_NOTIFICATION").contains("notifId=42"));
    }

    @Test
    public void receivedMessageIsShownInTheNotificationDialog() {
        // These extras are shaped like a received push; launching the activity with them is enough
        // to open the notification dialog.
        Intent push = new Intent(app, TrackingActivity.class)
                .putExtra("gcm", true)
                .putExtra("data.n", "7")
                .putExtra("title", "Portal ONCE")
                .putExtra("message", "Ya tienes tu nómina");
        Robolectric.buildActivity(TrackingActivity.class, push).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotificationDialog);
        assertTrue(dialog.isShowing());
        // The dialog's message view is looked up by resource name at run time.
        TextView message = dialog.findViewById(app.getResources().getIdentifier("dialog_message", "id", app.getPackageName()));
        assertEquals("Ya tienes tu nómina", message.getText().toString());
    }

    /** The splash's sequence: on a fetched config the SDK decides whether to show the version alert. */
    private boolean alertShownAfterConfig() throws Exception {
        // TrackingActivity is started first and the Tracker fetched afterwards, the same order the
        // splash follows.
        Robolectric.buildActivity(TrackingActivity.class).setup();
        Tracker tracker = Tracker.getInstance(app);
        CountDownLatch decided = new CountDownLatch(1);
        AtomicBoolean shown = new AtomicBoolean();
        // When the config call ends it must have succeeded, and only then is the alert decision
        // requested.
        tracker.setmIConfigurationWSFinish(ok -> {
            assertTrue(ok);
            tracker.doAlertVersionUpdate();
        });
        tracker.setmIAlertVersionAction(new IAlertVersionAction() {
            @Override public void onAlertVersionContinue() { }
            @Override public void onAlertVersionUpdate() { }
            // Only onAlertVersionShowed ends the wait; isShow is false when no alert is needed.
            @Override public void onAlertVersionShowed(boolean isShow) { shown.set(isShow); decided.countDown(); }
        });
        tracker.startConfig();
        await(decided);
        // The config request carries format=1 in its query.
        assertTrue(awaitRequest("/apps/config/").contains("format=1"));
        return shown.get();
    }

    /** Callbacks arrive through the main looper, which the test runs while it waits. */
    private static void await(CountDownLatch latch) throws InterruptedException {
        // Waits at most 10 s, idling the main looper every 20 ms; on timeout the final assertion
        // fails because the latch is still open.
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, latch.getCount());
    }

    private String awaitRequest(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        String uri;
        // Each poll waits only for the time that is left, and once that runs out poll returns null
        // and the loop ends. Non-matching URIs are discarded along the way.
        while ((uri = requests.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            if (uri.startsWith(prefix)) return uri;
        }
        throw new AssertionError("no request to " + prefix);
    }
}
