/*
 * Builds PortalApi with NetworkModule's own providers and drives LoginServiceImpl and
 * LoginManagementServiceImpl through it. The server answers every /api/ path with the test's
 * current status and body, so each test sets those two fields before making a call. A single
 * SessionManager, backed by DiskDataStore with pass-through encryption, is shared by the
 * interceptors and the services, which is how the assertions can read what a login stored.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.service.PortalApi;
import app.di3.NetworkModule;
import app.domain.request.LoginCredentials;
import encryption.EncryptData;
import es.valrelor.portalonce.data.exceptions.ApiException;
import es.valrelor.portalonce.data.exceptions.BlockUserException;
import es.valrelor.portalonce.data.exceptions.ForcedChangePassException;
import es.valrelor.portalonce.data.exceptions.SessionExpiredException;
import es.valrelor.portalonce.domain.model.UserLogin;
import okhttp3.OkHttpClient;
import storage.DiskDataStore;
import storage.PortalSharedPreferencesEncrypted;

/**
 * The middleware client as NetworkModule builds it (interceptors included), against a local
 * HttpServer: login, session cookie/token capture and MwErrorMapper's error codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryTest {

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread for each request, hence
     * volatile; a test sets status before the call it should answer.
     */
    private volatile int status = 200;
    private volatile String body = "";
    private SessionManager sessionManager;
    private PortalApi api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to form the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // Only a 200 on the login path carries the cookie and the token, so failed logins
            // receive neither header.
            if (status == 200 && exchange.getRequestURI().getPath().equals("/api/login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "__ac=%22abc123%22; Path=/");
                exchange.getResponseHeaders().add("Authorization", "Bearer tok-1");
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The middleware address is given through this property before the module builds the
        // client; tearDown clears it so no later test inherits this port.
        System.setProperty("portalonce.mw.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Application app = RuntimeEnvironment.getApplication();
        // EncryptDataImpl needs the AndroidKeyStore, which Robolectric lacks: values are kept as given.
        EncryptData plain = new EncryptData() {
            @Override public String encrypt(String value) { return value; }
            @Override public String decrypt(String value) { return value; }
        };
        sessionManager = new SessionManager(new DiskDataStore(plain, app, new PortalSharedPreferencesEncrypted(app)));

        NetworkModule module = new NetworkModule();
        OkHttpClient base = module.provideUnsafeOkHttpClient();
        // Every call passes through the same interceptor chain the providers build, so cookie and
        // token capture are exercised and not just the Retrofit interface.
        api = module.provideApiServiceMW(base,
                module.provideSocketTimeout(app), module.provideConnectionTimeout(app),
                module.provideHttpLoggingInterceptor(),
                module.provideAddCookiesInterceptor(sessionManager, app),
                module.provideReceivedCookiesInterceptor(sessionManager),
                module.provideTokenInterceptor(sessionManager),
                module.provideAddTokenInterceptor(sessionManager, app), app);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("portalonce.mw.url");
    }

    @Test
    public void loginStoresCookieAndTokenAndReturnsUser() throws Exception {
        // The login body supplies fullname, the unique code as codigo_unico, and lefttries.
        body = "{\"username\":\"12345678Z\",\"fullname\":\"Ana Pérez\",\"codigo_unico\":\"U42\",\"lefttries\":\"3\"}";
        LoginServiceImpl service = new LoginServiceImpl(sessionManager, api);

        UserLogin user = service.loginUser(new LoginCredentials("12345678Z", "secreto", "true"));

        assertEquals("Ana Pérez", user.getFullname());
        // The unique code is stored in the session on its own and also inside the stored user
        // login.
        assertEquals("U42", sessionManager.getUserCode());
        assertEquals("U42", sessionManager.getUserLogin().getUniqueCode());
        // The token comes from the Authorization response header and keeps its scheme prefix.
        assertEquals("Bearer tok-1", sessionManager.getToken());
        // Set-Cookie was sent percent-encoded, and the stored middleware cookie has the quotes
        // decoded.
        assertEquals("__ac=\"abc123\"", sessionManager.getCookiesMw());
        assertTrue(sessionManager.getCookies().contains("__ac=\"abc123\""));
        // getStoredUserName gives the same cookie pair with the quotes dropped.
        assertEquals("__ac=abc123", service.getStoredUserName());
    }

    @Test
    public void errorCodesBecomeTheirExceptions() {
        LoginServiceImpl login = new LoginServiceImpl(sessionManager, api);
        LoginCredentials credentials = new LoginCredentials("12345678Z", "mala", "false");

        // Each case sets status, then body; both take effect on the next request, so the cases run
        // in this order.
        status = 401;
        body = "{\"error\":\"Credenciales incorrectas\",\"username\":\"12345678Z\",\"lefttries\":\"2\"}";
        // A 401 gives an ApiException whose message is the body's error and whose optional data is
        // the body read as a UserLogin, left tries included.
        ApiException api401 = assertThrows(ApiException.class, () -> login.loginUser(credentials));
        assertEquals("Credenciales incorrectas", api401.getMessage());
        assertEquals("2", ((UserLogin) api401.getOptionalData()).getLefttries());

        status = 403;
        body = "{}";
        // A 403 alone selects ForcedChangePassException; the empty JSON shows that no body field
        // is needed.
        assertThrows(ForcedChangePassException.class, () -> login.loginUser(credentials));

        status = 423;
        body = "{\"msg\":\"Usuario bloqueado\",\"unlockable\":true,\"phones\":{\"CAU1\":\"900100200\"}}";
        // A 423 gives a BlockUserException that carries the unlockable flag and the CAU1 phone
        // from the phones map.
        BlockUserException blocked = assertThrows(BlockUserException.class, () -> login.loginUser(credentials));
        assertTrue(blocked.getUnlockable());
        assertEquals("900100200", blocked.getPhoneCau());

        status = 432;
        body = "{\"error\":\"Sesión caducada\"}";
        LoginManagementServiceImpl management = new LoginManagementServiceImpl(sessionManager, api);
        // The 432 mapping is checked through refreshLogin, a different service that shares the
        // same session and client.
        assertThrows(SessionExpiredException.class, management::refreshLogin);
    }
}
