// Stand-in for the servers the app talks to (labor-portal backend, middleware API, password API and
// the SDK's config/push host), which cannot be had here: one small HTTP server on 127.0.0.1 that keeps
// its state in memory, seeded from seed.json. See stubs/server/README.md.
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the servers the app talks to (labor-portal backend, middleware, password manager,
 * SDK config/push API), all on one port. State lives in memory, loaded from seed.json at start;
 * requests change it and later queries read it back.
 * <p>
 * Start: java -cp gson.jar:classes StandInServer [port] [seed.json]
 */
public class StandInServer {

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler answers one path; it reads the exchange and writes the reply. */
    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** What a handler answers: status, content type, body bytes, extra headers. */
    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** One incoming request: path, parameters (query and form), JSON body, session user. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        String rawBody = "";
        final Map<String, String> cookies = new HashMap<>();
        String authorization;
        JsonObject user;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        JsonObject json() {
            return rawBody.isEmpty() ? new JsonObject() : JsonParser.parseString(rawBody).getAsJsonObject();
        }
    }

    /** Routes that need a signed-in user; the others answer without one. */
    enum Auth { NONE, USER }

    static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final JsonObject state;
    final Map<String, Route> routes = new HashMap<>();
    /** Session token (cookie value or Authorization header) -> user name. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Session token -> time of its last request (ms). */
    final Map<String, Long> lastUse = new ConcurrentHashMap<>();
    /** Devices registered for push: udid -> registration data. */
    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Metrics and exceptions the SDK sends. */
    final JsonArray metrics = new JsonArray();

    StandInServer(JsonObject seed) {
        this.state = seed;
        registerMiddleware();
        registerBackend();
        registerPasswordManager();
        registerSdk();
        registerLocalise();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seedPath = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        // The seed's page addresses name port 8089; they are pointed at the port this server takes.
        JsonObject seed = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)
                .replace("http://127.0.0.1:8089/", "http://127.0.0.1:" + port + "/")).getAsJsonObject();
        StandInServer server = new StandInServer(seed);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::serve);
        http.start();
        System.out.println("Stand-in servers on http://127.0.0.1:" + port + "/ (seed " + seedPath + ", "
                + server.routes.size() + " routes)");
    }

    // ------------------------------------------------------------------ plumbing

    void route(String method, String path, Auth auth, Handler handler) {
        routes.put(method + " " + trim(path), new Route(auth, handler));
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.path = trim(ex.getRequestURI().getPath());
            parseParams(ex.getRequestURI().getRawQuery(), r.params);
            r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("application/x-www-form-urlencoded")) parseParams(r.rawBody, r.params);
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) r.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim().replace("\"", ""));
                }
            }
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) {
                reply = error(404, "No existe " + r.method + " /" + r.path);
            } else {
                synchronized (state) {
                    r.user = sessionUser(r);
                    if (route.auth == Auth.USER && r.user == null) {
                        reply = noSession(r.path);
                    } else {
                        reply = route.handler.handle(r);
                    }
                }
            }
        } catch (com.google.gson.JsonParseException | IllegalStateException e) {
            reply = error(400, "Cuerpo JSON no válido");
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        System.out.println(r.method + " /" + r.path + " -> " + reply.status);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().put(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The user of the first cookie value or Authorization token that names an open session. */
    JsonObject sessionUser(Req r) {
        List<String> tokens = new ArrayList<>(r.cookies.values());
        if (r.authorization != null) tokens.add(r.authorization.replace("Bearer ", "").trim());
        long now = System.currentTimeMillis();
        long idle = (long) num(s(catalog(), "sessionMinutes")) * 60_000L;
        for (String t : tokens) {
            String name = sessions.get(t);
            if (name == null) continue;
            // A session left idle longer than catalog.sessionMinutes has ended.
            if (idle > 0 && now - lastUse.getOrDefault(t, now) > idle) {
                sessions.remove(t);
                continue;
            }
            lastUse.put(t, now);
            return user(name);
        }
        return null;
    }

    /** Ends the user's sessions after a password change, except those the request itself came with. */
    void endSessions(JsonObject u, Req keep) {
        Set<String> own = new java.util.HashSet<>();
        if (keep != null) {
            own.addAll(keep.cookies.values());
            if (keep.authorization != null) own.add(keep.authorization);
        }
        sessions.entrySet().removeIf(e -> e.getValue().equalsIgnoreCase(s(u, "username")) && !own.contains(e.getKey()));
    }

    /** 432 ends a management session; elsewhere a missing session is a 401. */
    static Reply noSession(String path) {
        if (path.startsWith("api/gestiona")) return error(432, "La sesión ha caducado");
        if (path.startsWith("GestionLaboralNomina")) {
            JsonObject o = new JsonObject();
            o.addProperty("Tipo", "Sesion");
            o.addProperty("Mensaje", "401");
            o.add("MensajeValidacion", list(new JsonPrimitive("Sesión no iniciada")));
            o.addProperty("message", "Sesión no iniciada");
            o.addProperty("code", "401");
            return json(401, o);
        }
        return error(401, "Sesión no iniciada");
    }

    static Reply json(int status, JsonElement body) {
        Reply r = new Reply();
        r.status = status;
        r.body = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Reply json(JsonElement body) {
        return json(200, body);
    }

    static Reply empty() {
        return new Reply();
    }

    /** Error body read by every mapper: "error" (MW), "msg" (password manager), "Mensaje"/"MensajeValidacion" (backend ServerError), "message"/"code". */
    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("msg", message);
        o.addProperty("message", message);
        o.addProperty("Mensaje", message);
        o.add("MensajeValidacion", list(new JsonPrimitive(message)));
        o.addProperty("code", String.valueOf(status));
        return json(status, o);
    }

    static Reply bytes(String type, byte[] body) {
        Reply r = new Reply();
        r.type = type;
        r.body = body;
        return r;
    }

    // ------------------------------------------------------------------ localise (translated strings for the Gradle plugin)

    /**
     * localise/export?key=..&filter=tag1,tag2 answers a zip with one values-LANG/strings.xml per
     * language, built from the seed's strings that carry one of the tags (all of them without a filter).
     */
    void registerLocalise() {
        route("GET", "localise/export", Auth.NONE, r -> {
            JsonObject localise = state.getAsJsonObject("localise");
            if (!r.p("key").equals(s(localise, "key"))) return error(401, "Clave no válida");
            List<String> tags = r.p("filter").isEmpty() ? List.of() : List.of(r.p("filter").split(","));
            Map<String, StringBuilder> files = new LinkedHashMap<>();
            for (JsonElement e : localise.getAsJsonArray("strings")) {
                JsonObject string = e.getAsJsonObject();
                boolean tagged = false;
                for (JsonElement tag : string.getAsJsonArray("tags")) tagged |= tags.contains(tag.getAsString());
                if (!tags.isEmpty() && !tagged) continue;
                for (Map.Entry<String, JsonElement> value : string.getAsJsonObject("values").entrySet()) {
                    String text = value.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'");
                    files.computeIfAbsent(value.getKey(), k -> new StringBuilder())
                            .append("    <string name=\"").append(s(string, "name")).append("\">").append(text).append("</string>\n");
                }
            }
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (Map.Entry<String, StringBuilder> file : files.entrySet()) {
                    out.putNextEntry(new ZipEntry("values-" + file.getKey() + "/strings.xml"));
                    out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources xmlns:xliff=\"urn:oasis:names:tc:xliff:document:1.2\">\n"
                            + file.getValue() + "</resources>\n").getBytes(StandardCharsets.UTF_8));
                    out.closeEntry();
                }
            }
            return bytes("application/zip", zip.toByteArray());
        });
    }

    // ------------------------------------------------------------------ state helpers

    JsonObject user(String name) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(u, "username").equalsIgnoreCase(name) || s(u, "uniqueCode").equals(name)) return u;
        }
        return null;
    }

    JsonObject catalog() {
        return state.getAsJsonObject("catalog");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonObject ok() {
        return errorObj(0, "");
    }

    /** The Error/ErrorMsgData/ErrorErteData shape; both id spellings are given. */
    static JsonObject errorObj(int id, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IdError", id);
        o.addProperty("idError", String.valueOf(id));
        o.addProperty("MsgError", msg);
        return o;
    }

    static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        o.add("Error", ok());
        return o;
    }

    static JsonObject fail(int id, String msg) {
        JsonObject o = new JsonObject();
        o.add("Data", JsonNull.INSTANCE);
        o.add("Error", errorObj(id, msg));
        return o;
    }

    static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static String today() {
        return LocalDate.now().format(DMY);
    }

    static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        String t = text.trim();
        try {
            if (t.matches("\\d{2}/\\d{2}/\\d{4}.*")) return LocalDate.parse(t.substring(0, 10), DMY);
            if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(t.substring(0, 10));
            if (t.matches("\\d{8}")) return LocalDate.parse(t, DateTimeFormatter.ofPattern("ddMMyyyy"));
        } catch (Exception ignored) {
        }
        try {
            // The app's compact dates (holiday ranges, hour days) are yyyyMMdd.
            if (t.matches("\\d{8}")) return LocalDate.parse(t, DateTimeFormatter.ofPattern("yyyyMMdd"));
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A date in the app's compact form yyyyMMdd (as the holiday modification screen reads it), "" when there is none. */
    static String compact(String text) {
        LocalDate d = date(text);
        return d == null ? "" : d.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    static double num(String text) {
        if (text == null || text.isBlank()) return 0;
        String t = text.trim().replace("€", "").trim();
        if (t.contains(",")) t = t.replace(".", "").replace(',', '.');
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v).replace('.', ',');
    }

    /** Appends a request to the user's history, so the request queries return it. */
    JsonObject addRequest(JsonObject user, String type, String description, JsonObject detail) {
        int next = state.has("nextRequestCode") ? state.get("nextRequestCode").getAsInt() : 1000;
        state.addProperty("nextRequestCode", next + 1);
        JsonObject req = new JsonObject();
        req.addProperty("CodSolicitud", String.valueOf(next));
        req.addProperty("TipoSolicitud", type);
        req.addProperty("TipoSolicitudDesc", description);
        req.addProperty("FechaSolicitudDate", LocalDate.now() + "T00:00:00");
        req.addProperty("FechaSolicitud", today());
        req.addProperty("EstadoSolicitud", "Pendiente");
        req.addProperty("Anio", String.valueOf(LocalDate.now().getYear()));
        req.add("detail", detail == null ? new JsonObject() : detail);
        arr(user, "requests").add(req);
        return req;
    }

    JsonObject findRequest(JsonObject user, String code) {
        for (JsonElement e : arr(user, "requests")) {
            if (s(e.getAsJsonObject(), "CodSolicitud").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A request's detail with its common fields (code, type, dates, state). */
    static JsonObject requestDetail(JsonObject req) {
        JsonObject d = copy(req.getAsJsonObject("detail"));
        for (String k : new String[]{"CodSolicitud", "TipoSolicitud", "FechaSolicitud", "EstadoSolicitud"}) {
            if (!d.has(k)) d.add(k, req.get(k));
        }
        if (!d.has("Observaciones")) d.addProperty("Observaciones", s(req, "Observaciones"));
        if (!d.has("anio")) d.add("anio", req.get("Anio"));
        return d;
    }

    static JsonObject detailFields(Req r, String... names) {
        JsonObject d = new JsonObject();
        for (String n : names) d.addProperty(n, r.p(n));
        return d;
    }

    // ------------------------------------------------------------------ PDF and files

    /** A small valid PDF (one page, Helvetica) showing the title and lines. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + esc(title) + ") Tj ET\n");
        int y = 760;
        for (String line : lines) {
            text.append("BT /F1 10 Tf 50 ").append(y).append(" Td (").append(esc(line)).append(") Tj ET\n");
            y -= 14;
        }
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objs = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objs.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    static String pdf64(String title, List<String> lines) {
        return Base64.getEncoder().encodeToString(pdf(title, lines));
    }

    /** The document's fields as PDF lines ("key: value"), skipping nested objects. */
    static List<String> lines(JsonObject o) {
        List<String> l = new ArrayList<>();
        if (o == null) return l;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && l.size() < 40) l.add(e.getKey() + ": " + e.getValue().getAsString());
        }
        return l;
    }

    // ------------------------------------------------------------------ middleware (api/...)

    void registerMiddleware() {
        route("POST", "api/login", Auth.NONE, this::login);
        route("GET", "api/info/login", Auth.NONE, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("text", s(catalog(), "loginInfo"));
            return json(o);
        });
        route("POST", "api/gestiona/login", Auth.NONE, this::loginManagement);
        route("GET", "api/configuration", Auth.NONE, r -> json(state.get("configuration")));

        // The app shows the answer as the web home tab's page: the seeded articles' titles and texts.
        route("GET", "api/articles", Auth.USER, r -> {
            StringBuilder html = new StringBuilder("<html><body>");
            for (JsonElement e : arr(catalog(), "articles")) {
                html.append("<h2>").append(s(e.getAsJsonObject(), "title")).append("</h2><p>").append(s(e.getAsJsonObject(), "body")).append("</p>");
            }
            return bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        route("GET", "api/notifications/history", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "notifications")) {
                JsonObject n = new JsonObject();
                n.add("alert", e.getAsJsonObject().get("alert"));
                n.add("dateTime", e.getAsJsonObject().get("dateTime"));
                out.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("data", out);
            return json(o);
        });
        route("GET", "api/avisos", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            o.add("ListaAvisos", arr(r.user, "warnings"));
            o.add("Error", ok());
            return json(o);
        });
        // The payer of the withholding certificate is the employer, the same for every user.
        route("GET", "api/info/certificado", Auth.USER, r -> json(catalog().get("payer")));

        // personal, bank and tax data
        route("GET", "api/gestiona/datospersonales", Auth.USER, r -> json(data(obj(r.user, "personal"))));
        route("POST", "api/gestiona/datospersonales", Auth.USER, this::editPersonalData);
        route("POST", "api/gestiona/traslado", Auth.USER, r -> {
            JsonObject body = r.json();
            // The move is requested only when the user confirms it; a refusal keeps the centre.
            if (body.has("Traslado") && body.get("Traslado").getAsBoolean()) addRequest(r.user, "TRA", "Traslado de centro", body);
            return json(ok());
        });
        route("GET", "api/gestiona/tiposvia", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("ListaTipoVias", catalog().get("roadTypes"));
            d.add("Error", ok());
            return json(data(d));
        });
        route("GET", "api/gestiona/provincias", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("ListaProvincias", catalog().get("provinces"));
            d.add("Error", ok());
            return json(data(d));
        });
        route("GET", "api/gestiona/poblaciones", Auth.USER, r -> {
            JsonArray towns = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("towns")) {
                if (s(e.getAsJsonObject(), "CodProvincia").equals(r.p("IdProvincia"))) {
                    JsonObject t = copy(e.getAsJsonObject());
                    t.remove("CodProvincia");
                    towns.add(t);
                }
            }
            JsonObject d = new JsonObject();
            d.add("ListaPoblaciones", towns);
            d.add("Error", ok());
            return json(data(d));
        });
        route("GET", "api/gestiona/datosbancarios", Auth.USER, r -> json(data(arr(r.user, "bank"))));
        route("GET", "api/gestiona/datosbancarios/oficina", Auth.USER, r -> {
            JsonObject bank = bank(r.p("Entidad"));
            JsonObject office = bank == null ? null : obj(bank, "offices").getAsJsonObject(r.p("Oficina"));
            if (office == null) return json(fail(1, "Entidad u oficina no encontrada"));
            JsonObject n = new JsonObject();
            n.add("NombreEntidad", bank.get("name"));
            n.add("NombreOficina", office.get("name"));
            return json(data(list(n)));
        });
        route("POST", "api/gestiona/datosbancarios", Auth.USER, this::changeBankAccount);
        route("GET", "api/gestiona/datosfiscales", Auth.USER, r -> json(data(obj(r.user, "tax"))));
        route("GET", "api/gestiona/datosprofesionales", Auth.USER, r -> json(data(obj(r.user, "professional"))));
        route("GET", "api/gestiona/vidalaboral", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            o.add("HistorialLaboral", arr(r.user, "employmentHistory"));
            o.add("Error", ok());
            return json(o);
        });
        route("GET", "api/gestiona/irpf", Auth.USER, r -> json(data(obj(r.user, "irpf"))));
        route("POST", "api/gestiona/irpf", Auth.USER, r -> {
            double value = num(r.p("NuevoIrpf"));
            double applied = num(s(obj(r.user, "irpf"), "IRPFCalculado"));
            if (value < applied) return json(errorObj(1, "El porcentaje no puede ser inferior al calculado (" + s(obj(r.user, "irpf"), "IRPFCalculado") + ")"));
            JsonObject d = new JsonObject();
            d.addProperty("IRPFSolicitado", r.p("NuevoIrpf"));
            addRequest(r.user, "VAN", "Cambio de porcentaje IRPF", d);
            return json(errorObj(0, "Solicitud registrada"));
        });

        // ONCE card and wallet pass (sent the "__ac" session cookie)
        route("GET", "api/tarjetaMas", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            o.add("tarjeta", obj(r.user, "onceCard"));
            o.add("Error", JsonNull.INSTANCE);
            return json(o);
        });
        route("GET", "api/wallet/app/pass", Auth.USER, r -> {
            JsonObject card = obj(r.user, "onceCard");
            JsonObject pass = new JsonObject();
            pass.addProperty("formatVersion", 1);
            pass.addProperty("passTypeIdentifier", r.p("PassTypeId"));
            pass.addProperty("serialNumber", r.p("SerialNumber"));
            pass.addProperty("description", "Tarjeta Más");
            pass.addProperty("organizationName", "ONCE");
            pass.add("barcode", card);
            // Only pass.json goes in; Wallet opens a .pkpass only when it also holds manifest.json
            // and a signature.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("pass.json"));
                zip.write(GSON.toJson(pass).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes("application/vnd.apple.pkpass", out.toByteArray());
        });

        // day records
        route("GET", "api/fichajes", Auth.USER, this::checkins);
        route("GET", "api/fichajes/filtros", Auth.USER, this::checkinFilters);

        // liquidations
        route("GET", "api/liquidaciones/diaria", Auth.USER, r -> {
            JsonElement day = dailyLiquidation(r.user, r.p("Fecha"));
            if (day == null) {
                JsonObject o = new JsonObject();
                o.add("Data", new JsonArray());
                o.add("Error", errorObj(1, "No hay liquidación para el " + r.p("Fecha")));
                return json(o);
            }
            JsonObject o = new JsonObject();
            o.add("Data", list(day));
            o.add("Error", ok());
            return json(o);
        });
        route("GET", "api/liquidaciones/diaria/pdf", Auth.USER, r -> {
            JsonElement day = dailyLiquidation(r.user, r.p("Fecha"));
            if (day == null) return json(fail(1, "No hay liquidación para el " + r.p("Fecha")));
            JsonObject pdf = new JsonObject();
            pdf.addProperty("pdfLiquidacionDiaria", pdf64("Liquidación diaria " + r.p("Fecha"), lines(day.getAsJsonObject().getAsJsonObject("datGeneral"))));
            return json(data(list(pdf)));
        });

        // express orders
        route("GET", "api/pedidos/historico", Auth.USER, r -> {
            JsonObject h = new JsonObject();
            h.add("ListaHistorico", arr(r.user, "orders"));
            h.add("Error", ok());
            JsonObject o = new JsonObject();
            o.add("DataHistorico", h);
            o.add("Error", ok());
            return json(o);
        });
        route("GET", "api/pedidos/validar", Auth.USER, this::validateOrder);
        route("POST", "api/pedidos", Auth.USER, this::updateOrder);
        route("GET", "api/pedidos/productos/instantanea", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("instantProducts")) list.add(instantForApp(s(e.getAsJsonObject(), "CdProd")));
            d.add("ListaInstantanea", list);
            JsonObject o = new JsonObject();
            o.add("DataInstantanea", d);
            o.add("Error", ok());
            return json(o);
        });
        route("GET", "api/pedidos/productos/consumibles", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("ListaConsumibles", catalog().get("consumableProducts"));
            JsonObject o = new JsonObject();
            o.add("DataConsumible", d);
            o.add("Error", ok());
            return json(o);
        });

        // packages and coupon returns
        route("GET", "api/paquetes/aviso", Auth.USER, r -> {
            String warning = s(r.user, "packageWarning");
            return json(warning.isEmpty() ? ok() : errorObj(1, warning));
        });
        route("GET", "api/paquetes/ventana", Auth.USER, r -> {
            JsonObject p = copy(obj(r.user, "packages"));
            p.addProperty("CodCent", r.p("Centro").isEmpty() ? s(r.user, "center") : r.p("Centro"));
            p.add("Error", ok());
            return json(p);
        });
        // The app also returns coupons from the login screen (emergency mode), without a session:
        // the seller is then the one of the centre the request names.
        route("GET", "api/devoluciones", Auth.NONE, this::couponsReturned);
        route("POST", "api/devoluciones", Auth.NONE, this::couponReturn);

        // municipality
        route("GET", "api/municipio/centros", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            JsonArray centers = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("municipalityCenters")) {
                JsonObject c = new JsonObject();
                c.add("IdCentro", e.getAsJsonObject().get("IdCentro"));
                c.add("Centro", e.getAsJsonObject().get("Centro"));
                centers.add(c);
            }
            o.add("Data", centers);
            o.add("Error", ok());
            o.addProperty("Text", "");
            return json(o);
        });
        route("GET", "api/municipio/lugares", Auth.USER, r -> {
            for (JsonElement e : catalog().getAsJsonArray("municipalityCenters")) {
                if (s(e.getAsJsonObject(), "IdCentro").equals(r.p("IdCentro"))) {
                    JsonObject d = new JsonObject();
                    d.add("ListaMunicipios", e.getAsJsonObject().get("ListaMunicipios"));
                    d.add("ListaAgencias", e.getAsJsonObject().get("ListaAgencias"));
                    return json(data(d));
                }
            }
            return json(fail(1, "Centro no encontrado"));
        });

        // password management inside the app
        route("POST", "api/gestiona/clave/pregunta", Auth.NONE, r -> {
            JsonObject body = r.json();
            JsonObject u = body.getAsJsonObject("Usuario");
            JsonObject user = user(s(u, "Usuario"));
            JsonObject o = new JsonObject();
            // The management key: the provisional one sent by clave/envio is replaced by the new one.
            if (user == null || !s(user, "managementPassword").equals(s(u, "PasswordActual"))) {
                o.addProperty("OK", false);
                o.add("Error", errorObj(1, "La contraseña actual no es correcta"));
                return json(o);
            }
            if (!s(u, "PasswordNueva").isEmpty()) user.addProperty("managementPassword", s(u, "PasswordNueva"));
            if (!s(u, "Pregunta").isEmpty()) user.addProperty("questionId", questionId(s(u, "Pregunta")));
            if (!s(u, "Respuesta").isEmpty()) user.addProperty("answer", s(u, "Respuesta"));
            o.addProperty("OK", true);
            o.add("Error", ok());
            return json(o);
        });
        route("GET", "api/gestiona/clave/textos", Auth.NONE, r -> json(catalog().get("secureKeyTexts")));
        route("GET", "api/gestiona/clave/usuario", Auth.NONE, r -> {
            JsonObject u = user(r.p("Usuario"));
            JsonObject o = new JsonObject();
            if (u == null) {
                o.add("Error", errorObj(1, "Usuario no encontrado"));
                return json(o);
            }
            JsonObject p = obj(u, "personal");
            o.addProperty("Nombre", s(p, "Nombre"));
            o.addProperty("Apellido1", s(p, "Apellido1"));
            o.addProperty("Apellido2", s(p, "Apellido2"));
            o.addProperty("CodigoUnico", s(u, "uniqueCode"));
            o.addProperty("Nif", s(u, "username"));
            o.addProperty("Email", s(p, "Email"));
            o.addProperty("EmailOculto", hide(s(p, "Email")));
            o.addProperty("TelefonoMovil", s(p, "Telefono"));
            o.addProperty("TelefonoMovilOculto", hide(s(p, "Telefono")));
            // Set once the management key has been used: the user already has one.
            o.addProperty("FechaUltimaConexion", s(u, "lastManagementLogin"));
            o.add("Error", ok());
            return json(o);
        });
        route("POST", "api/gestiona/clave/envio", Auth.NONE, r -> {
            JsonObject body = r.json();
            JsonObject u = user(s(body, "Usuario").isEmpty() ? s(body, "Nif") : s(body, "Usuario"));
            JsonObject o = new JsonObject();
            if (u == null) {
                o.addProperty("OK", false);
                o.add("Error", errorObj(1, "Usuario no encontrado"));
                return json(o);
            }
            sendProvisionalManagementKey(u, s(body, "Metodo"));
            o.addProperty("OK", true);
            o.add("Error", ok());
            return json(o);
        });

        registerRequests();
        registerQueries();
        registerWebPages();
    }

    static String hide(String v) {
        if (v.length() <= 4) return v;
        return "*".repeat(v.length() - 4) + v.substring(v.length() - 4);
    }

    JsonObject bank(String entity) {
        JsonElement b = obj(catalog(), "banks").get(entity);
        return b == null ? null : b.getAsJsonObject();
    }

    Reply login(Req r) {
        JsonObject body = r.json();
        JsonObject u = user(s(body, "username"));
        if (u == null) return loginFailed(401, "Usuario o contraseña incorrectos", null);
        if (u.has("blocked") && u.get("blocked").getAsBoolean()) return blocked(u);
        if (!s(u, "password").equals(s(body, "password"))) {
            int left = Math.max(0, u.get("triesLeft").getAsInt() - 1);
            u.addProperty("triesLeft", left);
            if (left == 0) {
                u.addProperty("blocked", true);
                return blocked(u);
            }
            return loginFailed(401, "Usuario o contraseña incorrectos", u);
        }
        u.addProperty("triesLeft", state.getAsJsonObject("catalog").get("maxTries").getAsInt());
        if (u.has("mustChangePassword") && u.get("mustChangePassword").getAsBoolean()) {
            return error(403, "Debe cambiar la contraseña");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "username"));
        lastUse.put(token, System.currentTimeMillis());
        u.addProperty("lastLogin", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
        Reply reply = json(loginBody(u));
        reply.header("Set-Cookie", "__ac=\"" + token + "\"; Path=/; HttpOnly");
        reply.header("Authorization", token);
        return reply;
    }

    static JsonObject loginBody(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("username", s(u, "username"));
        o.addProperty("fullname", s(u, "fullname"));
        o.addProperty("codigo_unico", s(u, "uniqueCode"));
        o.addProperty("lefttries", s(u, "triesLeft"));
        return o;
    }

    static Reply loginFailed(int status, String message, JsonObject u) {
        JsonObject o = u == null ? new JsonObject() : loginBody(u);
        o.addProperty("error", message);
        o.addProperty("code", String.valueOf(status));
        return json(status, o);
    }

    /** 423 with the unlock body (ServerUnlockUserErrorMW). */
    Reply blocked(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "423");
        o.addProperty("msg", "Usuario bloqueado");
        o.addProperty("error", "Usuario bloqueado");
        o.addProperty("unlockable", !s(u, "answer").isEmpty());
        o.add("phones", phones());
        return json(423, o);
    }

    JsonObject phones() {
        JsonObject p = new JsonObject();
        p.addProperty("CAU1", s(catalog(), "phoneCau"));
        return p;
    }

    Reply loginManagement(Req r) {
        JsonObject u = user(r.p("Nif"));
        if (u == null) return error(401, "Usuario no encontrado");
        if (u.has("blocked") && u.get("blocked").getAsBoolean()) return blocked(u);
        JsonObject o = new JsonObject();
        JsonObject usuario = new JsonObject();
        JsonObject validate = new JsonObject();
        if (!s(u, "managementPassword").equals(r.p("Clave"))) {
            validate.addProperty("Id", "2");
            validate.addProperty("Description", "La clave de gestión no es correcta");
            usuario.add("validateMessage", validate);
            o.add("Usuario", usuario);
            o.addProperty("Response", "KO");
            return json(o);
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        String auth = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, s(u, "username"));
        sessions.put(auth, s(u, "username"));
        lastUse.put(sessionId, System.currentTimeMillis());
        lastUse.put(auth, System.currentTimeMillis());
        u.addProperty("lastManagementLogin", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
        validate.addProperty("Id", "1");
        validate.addProperty("Description", "OK");
        usuario.addProperty("ClaveAcceso", s(u, "accessKey"));
        usuario.addProperty("CodigoUnico", s(u, "uniqueCode"));
        usuario.add("Error", ok());
        usuario.addProperty("Identificador", s(u, "username"));
        usuario.addProperty("NReintentos", 0);
        usuario.addProperty("Perfil", s(u, "profile"));
        usuario.addProperty("PreguntaPersonal", question(u));
        usuario.addProperty("RespuestaPersonal", "");
        usuario.addProperty("Vendedor", s(u, "seller"));
        usuario.addProperty("NombreTarjetaChaleco", s(obj(u, "personal"), "NombreTarjetaChaleco"));
        usuario.add("validateMessage", validate);
        o.addProperty("Antiguedad", s(u, "seniority"));
        o.addProperty("Centro", s(u, "center"));
        o.addProperty("Response", "OK");
        o.addProperty("TipoUsuario", s(u, "seller"));
        o.add("Usuario", usuario);
        Reply reply = json(o);
        reply.header("Set-Cookie", "ASP.NET_SessionId=" + sessionId + "; path=/; HttpOnly");
        reply.header("Set-Cookie", ".ASPXAUTH=" + auth + "; path=/; HttpOnly");
        return reply;
    }

    String question(JsonObject u) {
        for (JsonElement q : catalog().getAsJsonArray("securityQuestions")) {
            if (s(q.getAsJsonObject(), "id").equals(s(u, "questionId"))) return s(q.getAsJsonObject(), "title");
        }
        return "";
    }

    /** The name of a catalogue entry by its code, or the code itself when the catalogue lacks it. */
    String catalogName(String list, String codeKey, String nameKey, String code) {
        for (JsonElement e : catalog().getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), codeKey).equals(code)) return s(e.getAsJsonObject(), nameKey);
        }
        return code;
    }

    Reply editPersonalData(Req r) {
        // The confirmation comes only with a changed e-mail; when it comes, it must match.
        String confirm = r.p("ConfirmarEmail");
        boolean changed = !r.p("Email").equals(s(obj(r.user, "personal"), "Email"));
        if ((changed || !confirm.isEmpty()) && !r.p("Email").equals(confirm)) {
            JsonObject o = new JsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("traslado", false);
            o.add("Data", d);
            o.add("Error", errorObj(1, "Los correos electrónicos no coinciden"));
            return json(o);
        }
        JsonObject p = obj(r.user, "personal");
        JsonObject a = obj(p, "DireccionEmpleado");
        boolean moved = !r.p("Provincia").isEmpty() && !r.p("Provincia").equals(s(a, "CodigoProvincia")) && !r.p("Provincia").equals(s(a, "Provincia"));
        JsonObject detail = new JsonObject();
        p.addProperty("Telefono", r.p("Telefono"));
        p.addProperty("Email", r.p("Email"));
        if (!r.p("NombreTarjeta").isEmpty()) p.addProperty("NombreTarjetaChaleco", r.p("NombreTarjeta"));
        // The form sends codes; the address keeps each code and the catalogue name beside it.
        a.addProperty("CodigoTipoVia", r.p("TipoVia"));
        a.addProperty("TipoVia", catalogName("roadTypes", "CodigoTipoVia", "NombreTipoVia", r.p("TipoVia")));
        a.addProperty("NombreVia", r.p("NombreVia"));
        a.addProperty("Numero", r.p("Numero"));
        a.addProperty("CodigoPostal", r.p("CodigoPostal"));
        a.addProperty("CodigoProvincia", r.p("Provincia"));
        a.addProperty("Provincia", catalogName("provinces", "CodProvincia", "NombreProvincia", r.p("Provincia")));
        a.addProperty("CodigoPoblacion", r.p("Poblacion"));
        a.addProperty("Poblacion", catalogName("towns", "CodPoblacion", "NombrePoblacion", r.p("Poblacion")));
        a.addProperty("Portal", r.p("Portal"));
        a.addProperty("Escalera", r.p("Escalera"));
        a.addProperty("Piso", r.p("Piso"));
        a.addProperty("Telefono", r.p("Telefono"));
        a.addProperty("EMail", r.p("Email"));
        for (String k : new String[]{"Nombre", "Apellido1", "Apellido2", "NIF", "FechaNacimiento", "Nacionalidad", "NombreTarjetaChaleco"}) {
            detail.add(k, p.get(k));
        }
        detail.addProperty("NumAfiliacion", s(p, "NroAfiliacion"));
        detail.addProperty("MunicipioNacimiento", s(p, "MunicipioNacim"));
        detail.addProperty("ProvinciaNacimiento", s(p, "ProvinciaNacim"));
        for (String k : new String[]{"TipoVia", "NombreVia", "Numero", "Portal", "Piso", "Escalera", "CodigoPostal", "Provincia", "Poblacion", "Email", "Telefono"}) {
            detail.addProperty(k, r.p(k));
        }
        addRequest(r.user, "MDP", "Modificación de datos personales", detail);
        JsonObject o = new JsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("traslado", moved);
        o.add("Data", d);
        o.add("Error", ok());
        return json(o);
    }

    Reply changeBankAccount(Req r) {
        String iban = r.p("Iban").replace(" ", "").toUpperCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        if (!iban.matches("ES\\d{22}") || !ibanValid(iban)) {
            o.add("Error", errorObj(1, "El IBAN no es válido"));
            return json(o);
        }
        String entity = iban.substring(4, 8), office = iban.substring(8, 12);
        JsonObject bank = bank(entity);
        JsonObject acc = new JsonObject();
        acc.addProperty("IBAN", iban);
        acc.addProperty("NumEntidad", entity);
        acc.addProperty("NombreEntidad", bank == null ? "" : s(bank, "name"));
        acc.addProperty("NumOficina", office);
        JsonElement off = bank == null ? null : obj(bank, "offices").get(office);
        acc.addProperty("NombreOficina", off == null ? "" : s(off.getAsJsonObject(), "name"));
        acc.addProperty("DC", iban.substring(12, 14));
        acc.addProperty("Cuenta", iban.substring(14));
        acc.addProperty("FormaCobro", "Transferencia");
        JsonArray accounts = new JsonArray();
        accounts.add(acc);
        r.user.add("bank", accounts);
        JsonObject d = new JsonObject();
        d.addProperty("IBAN", iban);
        d.addProperty("Observaciones", "");
        addRequest(r.user, "MCB", "Modificación de datos bancarios", d).addProperty("EstadoSolicitud", "Aceptada");
        o.add("Error", ok());
        return json(o);
    }

    static boolean ibanValid(String iban) {
        String re = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : re.toCharArray()) digits.append(Character.isLetter(c) ? String.valueOf(c - 'A' + 10) : String.valueOf(c));
        return new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).intValue() == 1;
    }

    static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto",
            "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    /** Day records of a year (and month when given), with the worked time summed from entry/exit pairs. */
    Reply checkins(Req r) {
        int year = Integer.parseInt(r.p("Anio").isEmpty() ? String.valueOf(LocalDate.now().getYear()) : r.p("Anio"));
        Integer month = r.p("Mes").isEmpty() ? null : Integer.parseInt(r.p("Mes"));
        JsonArray days = new JsonArray();
        int total = 0, id = 1;
        LocalDate first = null, last = null;
        for (JsonElement e : arr(r.user, "dayRecords")) {
            JsonObject rec = e.getAsJsonObject();
            LocalDate d = date(s(rec, "date"));
            if (d == null || d.getYear() != year || (month != null && d.getMonthValue() != month)) continue;
            int minutes = 0;
            LocalTime in = null;
            JsonArray checks = new JsonArray();
            for (JsonElement c : rec.getAsJsonArray("checkIns")) {
                JsonObject ci = c.getAsJsonObject();
                LocalTime t = LocalTime.parse(s(ci, "time"));
                if (s(ci, "type").equalsIgnoreCase("Entrada")) in = t;
                else if (in != null) {
                    minutes += (t.toSecondOfDay() - in.toSecondOfDay()) / 60;
                    in = null;
                }
                JsonObject out = new JsonObject();
                out.addProperty("date", d + "T" + t + ":00");
                out.add("type", ci.get("type"));
                out.add("description", ci.get("description"));
                checks.add(out);
            }
            JsonObject day = new JsonObject();
            day.addProperty("id", id++);
            day.addProperty("date", d + "T00:00:00");
            day.addProperty("totalHours", minutes / 60);
            day.addProperty("totalMinutes", minutes % 60);
            day.add("checkIns", checks);
            days.add(day);
            total += minutes;
            if (first == null || d.isBefore(first)) first = d;
            if (last == null || d.isAfter(last)) last = d;
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", month == null ? "Año " + year : MONTHS[month - 1] + " " + year);
        o.addProperty("month", month == null ? 0 : month);
        o.addProperty("year", String.valueOf(year));
        o.addProperty("totalHours", total / 60);
        o.addProperty("totalMinutes", total % 60);
        o.addProperty("firstDay", first == null ? "" : first.format(DMY));
        o.addProperty("lastDay", last == null ? "" : last.format(DMY));
        o.add("days", days);
        return json(o);
    }

    /** One filter per year that has records, with one entry per month of that year that has records. */
    Reply checkinFilters(Req r) {
        Map<Integer, Set<Integer>> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonElement e : arr(r.user, "dayRecords")) {
            LocalDate d = date(s(e.getAsJsonObject(), "date"));
            if (d != null) months.computeIfAbsent(d.getYear(), k -> new java.util.TreeSet<>()).add(d.getMonthValue());
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Set<Integer>> y : months.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("id", y.getKey());
            f.addProperty("name", String.valueOf(y.getKey()));
            f.addProperty("year", String.valueOf(y.getKey()));
            f.addProperty("firstDay", LocalDate.of(y.getKey(), 1, 1).format(DMY));
            f.addProperty("lastDay", LocalDate.of(y.getKey(), 12, 31).format(DMY));
            JsonArray weeks = new JsonArray();
            for (int m : y.getValue()) {
                LocalDate start = LocalDate.of(y.getKey(), m, 1);
                JsonObject w = new JsonObject();
                w.addProperty("id", m);
                w.addProperty("name", MONTHS[m - 1]);
                w.addProperty("month", m);
                w.addProperty("firstDay", start.format(DMY));
                w.addProperty("lastDay", start.withDayOfMonth(start.lengthOfMonth()).format(DMY));
                weeks.add(w);
            }
            f.add("weeks", weeks);
            out.add(f);
        }
        return json(out);
    }

    /** An instant product's unit price; consumables carry none. */
    double price(String code) {
        for (JsonElement e : catalog().getAsJsonArray("instantProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "CdProd").equals(code)) return num(s(p, "price"));
        }
        return 0;
    }

    JsonObject currentOrder(JsonObject user) {
        for (JsonElement e : arr(user, "orders")) {
            if (s(e.getAsJsonObject(), "Estado").equals("En curso")) return e.getAsJsonObject();
        }
        return null;
    }

    Reply validateOrder(Req r) {
        JsonObject cfg = obj(catalog(), "expressOrder");
        JsonObject current = currentOrder(r.user);
        JsonObject info = new JsonObject();
        info.addProperty("CodUnico", s(r.user, "uniqueCode"));
        info.add("ImpMinimoPedido", cfg.get("ImpMinimoPedido"));
        info.add("ImpMaximoPedido", cfg.get("ImpMaximoPedido"));
        // the app reads FxEnvio as yyyyMMdd and HoSolic as HHmmss
        info.addProperty("FxEnvio", orderYmd(current == null ? LocalDate.now().plusDays(2).format(DMY) : s(current, "FxEnvio")));
        info.addProperty("FxSolic", current == null ? "" : orderYmd(s(current, "FechaPedido")));
        info.addProperty("HoSolic", current == null ? "" : s(current, "HoraPedido").replace(":", ""));
        info.addProperty("PedidoEnCurso", current != null);
        info.add("Error", ok());
        JsonArray instan = new JsonArray(), consum = new JsonArray();
        if (current != null) {
            for (JsonElement e : current.getAsJsonArray("ListaDetalle")) {
                JsonObject it = e.getAsJsonObject();
                if (s(it, "Tipo").equals("Instantanea")) {
                    JsonObject i = instantForApp(s(it, "CodProducto"));
                    i.add("CdProd", it.get("CodProducto"));
                    i.add("DsLargaProd", it.get("Producto"));
                    i.add("Cantidad", it.get("Cantidad"));
                    i.add("IndBloqueo", i.remove("IndBloq"));
                    instan.add(i);
                } else {
                    JsonObject c = new JsonObject();
                    c.add("CodProducto", it.get("CodProducto"));
                    c.add("Producto", it.get("Producto"));
                    c.add("Cantidad", it.get("Cantidad"));
                    consum.add(c);
                }
            }
        }
        info.add("ListaInstan", instan);
        info.add("ListaConsum", consum);
        JsonObject d = new JsonObject();
        d.add("PedidoExpres", info);
        JsonObject o = new JsonObject();
        o.add("DataPedido", d);
        o.add("Error", ok());
        return json(o);
    }

    Reply updateOrder(Req r) {
        JsonObject body = r.json();
        JsonObject cfg = obj(catalog(), "expressOrder");
        JsonArray detail = new JsonArray();
        double amount = 0;
        for (JsonElement e : arr(body, "ListaInstan")) {
            JsonObject i = e.getAsJsonObject();
            if (num(s(i, "Cantidad")) <= 0) continue;
            amount += price(s(i, "CdProd")) * num(s(i, "Cantidad"));
            detail.add(orderLine(s(i, "CdProd"), s(i, "DsLargaProd"), "Instantanea", s(i, "Cantidad")));
        }
        for (JsonElement e : arr(body, "ListaConsum")) {
            JsonObject c = e.getAsJsonObject();
            if (num(s(c, "Cantidad")) <= 0) continue;
            detail.add(orderLine(s(c, "CodProducto"), s(c, "Producto"), "Consumible", s(c, "Cantidad")));
        }
        JsonObject o = new JsonObject();
        if (amount < num(s(cfg, "ImpMinimoPedido")) || amount > num(s(cfg, "ImpMaximoPedido"))) {
            o.add("Error", errorObj(1, "El importe del pedido (" + money(amount) + ") debe estar entre "
                    + s(cfg, "ImpMinimoPedido") + " y " + s(cfg, "ImpMaximoPedido")));
            return json(o);
        }
        JsonObject order = currentOrder(r.user);
        if (order == null) {
            order = new JsonObject();
            int n = arr(r.user, "orders").size() + 1;
            order.addProperty("NumPedido", s(r.user, "uniqueCode") + "-" + n);
            order.addProperty("CodUnico", s(r.user, "uniqueCode"));
            order.addProperty("Estado", "En curso");
            arr(r.user, "orders").add(order);
        }
        order.addProperty("FechaPedido", today());
        order.addProperty("HoraPedido", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        order.addProperty("FxEnvio", s(body, "FxEnvio").isEmpty() ? LocalDate.now().plusDays(2).format(DMY) : orderDmy(s(body, "FxEnvio")));
        order.addProperty("Importe", money(amount));
        order.add("ListaDetalle", detail);
        o.add("Error", errorObj(0, "Pedido registrado"));
        return json(o);
    }

    /** The catalogue entry of an instant product as the app reads it: Importe is the unit price, with a decimal point. */
    JsonObject instantForApp(String code) {
        JsonObject p = new JsonObject();
        for (JsonElement e : catalog().getAsJsonArray("instantProducts")) {
            if (s(e.getAsJsonObject(), "CdProd").equals(code)) p = e.getAsJsonObject().deepCopy();
        }
        p.remove("price");
        p.addProperty("Importe", String.format(Locale.ROOT, "%.2f", price(code)));
        return p;
    }

    /** dd/MM/yyyy to the yyyyMMdd the order screens read; other text unchanged. */
    static String orderYmd(String dmy) {
        return dmy.matches("\\d{2}/\\d{2}/\\d{4}") ? LocalDate.parse(dmy, DMY).format(DateTimeFormatter.BASIC_ISO_DATE) : dmy;
    }

    static String orderDmy(String ymd) {
        return ymd.matches("\\d{8}") ? LocalDate.parse(ymd, DateTimeFormatter.BASIC_ISO_DATE).format(DMY) : ymd;
    }

    static JsonObject orderLine(String code, String name, String type, String qty) {
        JsonObject l = new JsonObject();
        l.addProperty("CodProducto", code);
        l.addProperty("Producto", name);
        l.addProperty("Tipo", type);
        l.addProperty("Cantidad", qty);
        l.add("Error", ok());
        return l;
    }

    /** The seller of the given centre, or null. */
    JsonObject centreSeller(String centre) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(u, "seller").equals("S") && !centre.isEmpty() && s(u, "center").equals(centre)) return u;
        }
        return null;
    }

    Reply couponsReturned(Req r) {
        if (r.user == null) r.user = centreSeller(r.p("Centro"));
        if (r.user == null) return error(404, "Centro desconocido");
        Map<String, JsonObject> grouped = new LinkedHashMap<>();
        for (JsonElement e : arr(r.user, "couponReturns")) {
            JsonObject c = e.getAsJsonObject();
            LocalDate day = date(r.p("Fecha"));
            if (day != null && !day.equals(date(s(c, "returnDate")))) continue;
            String key = s(c, "productType") + "|" + s(c, "productDate");
            JsonObject g = grouped.computeIfAbsent(key, k -> {
                JsonObject n = new JsonObject();
                n.add("productDate", c.get("productDate"));
                n.add("productType", c.get("productType"));
                n.add("productName", c.get("productName"));
                n.addProperty("returned", 0);
                return n;
            });
            g.addProperty("returned", g.get("returned").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        grouped.values().forEach(out::add);
        return json(out);
    }

    /**
     * Barcode: 3-digit product code, ddMMyyyy draw date, 5-digit number, 3-digit series, then
     * anything. An unknown product is refused (409); a coupon returned before is answered REJECTED.
     */
    Reply couponReturn(Req r) {
        JsonObject body = r.json();
        if (r.user == null) r.user = centreSeller(s(body, "agent"));
        if (r.user == null) return error(404, "Centro desconocido");
        String barcode = s(body, "barcode").replaceAll("\\D", "");
        JsonElement product = barcode.length() >= 16 ? obj(catalog(), "couponProducts").get(barcode.substring(0, 3)) : null;
        if (product == null) return error(417, "Código de barras no reconocido");
        JsonObject o = new JsonObject();
        o.addProperty("token", s(body, "token").isEmpty() ? UUID.randomUUID().toString() : s(body, "token"));
        LocalDate draw = date(barcode.substring(3, 11));
        String number = barcode.substring(11, 16);
        String serie = barcode.substring(16, Math.min(19, barcode.length()));
        JsonObject p = product.getAsJsonObject();
        JsonObject passive = new JsonObject();
        passive.add("productType", p.get("productType"));
        passive.addProperty("productDate", draw == null ? "" : draw.format(DateTimeFormatter.BASIC_ISO_DATE));
        passive.addProperty("sequenceNumber", serie);
        passive.add("productName", p.get("productName"));
        JsonObject sel = new JsonObject();
        sel.addProperty("passiveNumber", number + serie);
        JsonObject wager = new JsonObject();
        wager.add("passiveProduct", passive);
        wager.add("selections", list(sel));
        JsonObject ticket = new JsonObject();
        ticket.add("passiveWagers", list(wager));
        JsonObject t = new JsonObject();
        t.add("ticket", ticket);
        o.add("tickets", list(t));
        for (JsonElement e : arr(r.user, "couponReturns")) {
            if (s(e.getAsJsonObject(), "barcode").equals(barcode)) {
                o.addProperty("status", "REJECTED");
                o.addProperty("textResult", "Este cupón ya se había devuelto");
                return json(o);
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("barcode", barcode);
        rec.addProperty("productDate", draw == null ? barcode.substring(3, 11) : draw.format(DMY));
        rec.add("productType", p.get("productType"));
        rec.add("productName", p.get("productName"));
        rec.addProperty("number", number);
        rec.addProperty("returnDate", today());
        arr(r.user, "couponReturns").add(rec);
        o.addProperty("status", "OK");
        o.addProperty("textResult", "Cupón devuelto");
        return json(o);
    }

    /** Sends (prints) a provisional password and makes the next login ask for a new one. */
    void sendProvisionalPassword(JsonObject u, String method) {
        String provisional = "P" + Integer.toString((int) (Math.random() * 900000) + 100000);
        u.addProperty("password", provisional);
        endSessions(u, null);
        u.addProperty("mustChangePassword", true);
        u.addProperty("blocked", false);
        u.addProperty("triesLeft", catalog().get("maxTries").getAsInt());
        JsonObject sent = new JsonObject();
        sent.addProperty("method", method);
        sent.addProperty("password", provisional);
        sent.addProperty("date", LocalDateTime.now().toString());
        arr(u, "sentPasswords").add(sent);
        System.out.println("Provisional password for " + s(u, "username") + " (" + method + "): " + provisional);
    }

    /** A provisional management key of eight characters (the length the app asks for), standing in for the SMS or e-mail. */
    void sendProvisionalManagementKey(JsonObject u, String method) {
        String provisional = "G" + Integer.toString((int) (Math.random() * 9000000) + 1000000);
        u.addProperty("managementPassword", provisional);
        JsonObject sent = new JsonObject();
        sent.addProperty("method", method);
        sent.addProperty("managementKey", provisional);
        sent.addProperty("date", LocalDateTime.now().toString());
        arr(u, "sentPasswords").add(sent);
        System.out.println("Provisional management key for " + s(u, "username") + " (" + method + "): " + provisional);
    }

    // ------------------------------------------------------------------ middleware requests

    void registerRequests() {
        route("GET", "api/solicitudes/nomina/formaspago", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("paymentMethods")) {
                JsonObject m = e.getAsJsonObject();
                if (s(m, "seller").isEmpty() || s(m, "seller").equals(r.p("Vendedor"))) {
                    JsonObject i = new JsonObject();
                    i.add("Codigo", m.get("Codigo"));
                    i.add("Nombre", m.get("Nombre"));
                    out.add(i);
                }
            }
            return json(data(out));
        });
        route("GET", "api/solicitudes/nomina/tipos", Auth.USER, r -> json(data(catalog().get("paysheetTypes"))));
        route("GET", "api/solicitudes/nomina/devengado", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("importe", money(accrued(r.user, r.p("Fecha"))));
            return json(data(d));
        });
        route("POST", "api/solicitudes/nomina", Auth.USER, r -> {
            double accrued = accrued(r.user, r.p("Fecha"));
            if (num(r.p("Importe")) <= 0 || num(r.p("Importe")) > accrued) {
                return json(fail(1, "El importe solicitado supera el devengado (" + money(accrued) + ")"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("TipoNomina", r.p("DescripcionTipoNomina"));
            d.addProperty("FechaSolicNomina", today());
            d.addProperty("FechaAnticipo", r.p("Fecha"));
            d.addProperty("Devengo", r.p("Devengado"));
            d.addProperty("ImpSolicitado", r.p("Importe"));
            d.addProperty("ImpConcedido", "");
            d.addProperty("FormaPago", r.p("DescripcionFormaPago"));
            d.addProperty("IBAN", r.p("Iban"));
            JsonObject req = addRequest(r.user, "ANT", "Anticipo de nómina", d);
            JsonObject out = new JsonObject();
            out.add("Solicitud", req.get("CodSolicitud"));
            return json(data(out));
        });
        route("GET", "api/solicitudes/horas/texto", Auth.USER, r -> text(s(obj(catalog(), "texts"), "excessHours")));
        route("GET", "api/solicitudes/compensacion/texto", Auth.USER, r -> text(s(obj(catalog(), "texts"), "compensationHours")));
        route("POST", "api/solicitudes/horas", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            // The app sends each day as yyyyMMdd and its hours as HHmm; the detail shows them as stored.
            for (int i = 1; i <= 5; i++) {
                LocalDate day = date(r.p("Dia" + i));
                d.addProperty("Dia" + i, day == null ? r.p("Dia" + i) : day.format(DMY));
                d.addProperty("Hora" + i, r.p("Horas" + i).replaceFirst("^(\\d\\d)(\\d\\d)$", "$1:$2"));
            }
            d.addProperty("Observaciones", r.p("Motivo"));
            addRequest(r.user, "CHE", "Autorización de horas", d);
            JsonObject o = new JsonObject();
            o.add("Error", ok());
            return json(o);
        });
        route("POST", "api/solicitudes/vacaciones/vendedor", Auth.USER, r -> holidays(r, 9, "VC1", "Vacaciones vendedor"));
        route("POST", "api/solicitudes/vacaciones", Auth.USER, r -> holidays(r, 3, "VAC", "Vacaciones"));
        route("GET", "api/solicitudes/vacaciones/vendedor", Auth.USER, r -> {
            JsonObject m = copy(obj(catalog(), "holidaysVendorMessage"));
            m.addProperty("IdMostrar", s(r.user, "seller").equals("S") ? 1 : 0);
            return json(data(list(m)));
        });
        route("GET", "api/solicitudes/vacaciones/pendientes", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("DiasPendientes", String.valueOf(pendingHolidays(r.user, r.p("Anio"))));
            return json(data(list(d)));
        });
        route("GET", "api/solicitudes/vacaciones/contrato", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("TipoContrato", s(r.user, "contractType"));
            return json(data(list(d)));
        });
        route("GET", "api/solicitudes/vacaciones/modificar", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("DiasPendientes", String.valueOf(pendingHolidays(r.user, r.p("Anio"))));
            JsonObject last = null;
            for (JsonElement e : arr(r.user, "requests")) {
                JsonObject q = e.getAsJsonObject();
                if (s(q, "TipoSolicitud").matches("VAC|VC[123]") && s(q, "Anio").equals(r.p("Anio")) && !s(q, "EstadoSolicitud").equals("Anulada")) last = q;
            }
            for (int i = 1; i <= 3; i++) {
                d.addProperty("FechaDesde" + i, last == null ? "" : compact(s(last.getAsJsonObject("detail"), "FechaDesde" + i)));
                d.addProperty("FechaHasta" + i, last == null ? "" : compact(s(last.getAsJsonObject("detail"), "FechaHasta" + i)));
            }
            return json(data(list(d)));
        });
        route("GET", "api/solicitudes/asuntos/tipos", Auth.USER, r -> json(data(catalog().get("particularMatterTypes"))));
        route("POST", "api/solicitudes/asuntos", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("FechaInicio", r.p("FechaInicio"));
            d.addProperty("FechaFin", r.p("FechaFin"));
            d.addProperty("Tipo", r.p("Tipo"));
            JsonObject req = addRequest(r.user, "AP", "Asuntos propios", d);
            JsonObject pm = copy(d);
            pm.add("CodigoSolicitud", req.get("CodSolicitud"));
            d.add("CodigoSolicitud", req.get("CodSolicitud"));
            arr(r.user, "particularMatters").add(pm);
            JsonObject o = new JsonObject();
            o.add("Error", errorObj(0, "Solicitud registrada"));
            return json(o);
        });
        route("GET", "api/solicitudes/asuntos", Auth.USER, r -> {
            JsonObject l = new JsonObject();
            l.add("ListaAsuntosPropios", arr(r.user, "particularMatters"));
            JsonObject o = data(l);
            o.addProperty("Text", "");
            return json(o);
        });
        route("POST", "api/solicitudes/asuntos/anular", Auth.USER, r -> {
            JsonArray pms = arr(r.user, "particularMatters");
            for (int i = 0; i < pms.size(); i++) {
                JsonObject pm = pms.get(i).getAsJsonObject();
                if (s(pm, "CodigoSolicitud").equals(r.p("IdAsunto"))) {
                    pms.remove(i);
                    JsonObject orig = findRequest(r.user, r.p("IdAsunto"));
                    if (orig != null) orig.addProperty("EstadoSolicitud", "Anulada");
                    JsonObject d = new JsonObject();
                    d.add("DetalleSolicitud", pm);
                    addRequest(r.user, "SCP", "Anulación de asuntos propios", d);
                    return json(ok());
                }
            }
            return json(errorObj(1, "No se encuentra el asunto propio " + r.p("IdAsunto")));
        });
        route("GET", "api/solicitudes/certificados/tipos", Auth.USER, r -> json(catalog().get("certificateTypes")));
        route("POST", "api/solicitudes/certificados", Auth.USER, r -> {
            String desc = "";
            for (JsonElement e : catalog().getAsJsonArray("certificateTypes")) {
                if (s(e.getAsJsonObject(), "Tipo").equals(r.p("TipoCertificado"))) desc = s(e.getAsJsonObject(), "Descripcion");
            }
            JsonObject d = new JsonObject();
            d.addProperty("TipoCertificadoDescripcion", desc);
            d.addProperty("FechaDesde", r.p("FechaDesde"));
            d.addProperty("FechaHasta", r.p("FechaHasta"));
            d.addProperty("Pagas", r.p("Pagas"));
            d.addProperty("Variables", r.p("Variables"));
            addRequest(r.user, "SCE", "Certificado", d);
            return json(ok());
        });
        route("GET", "api/solicitudes/permisomayores/texto", Auth.USER, r -> json(obj(catalog(), "seniorPermitText")));
        route("POST", "api/solicitudes/permisomayores", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("FechaPermiso", r.p("Fecha"));
            addRequest(r.user, "PE1", "Permiso especial mayores", d);
            return json(ok());
        });
        route("GET", "api/solicitudes/permisos/tipos", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("ListaTipoSolicitud", catalog().get("permissionTypes"));
            return json(data(d));
        });
        route("GET", "api/solicitudes/documentos", Auth.USER, r -> {
            JsonArray docs = new JsonArray();
            for (JsonElement e : arr(r.user, "documents")) {
                JsonObject doc = copy(e.getAsJsonObject());
                doc.addProperty("DocPdf", pdf64(s(doc, "Descripcion"), List.of(s(r.user, "fullname"), s(doc, "Fichero"))));
                docs.add(doc);
            }
            JsonObject l = new JsonObject();
            l.addProperty("CodigoUnico", s(r.user, "uniqueCode"));
            l.add("lDocumentos", docs);
            JsonObject dl = new JsonObject();
            dl.add("ListaDocumento", l);
            JsonObject o = new JsonObject();
            o.add("DataDocumento", dl);
            o.add("Error", ok());
            o.addProperty("Texto", docs.size() == 0 ? "No tiene documentos" : "");
            return json(o);
        });
        route("GET", "api/solicitudes/puntoventa", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            JsonObject annex = r.user.has("pointOfSaleAnnex") ? r.user.getAsJsonObject("pointOfSaleAnnex") : null;
            d.addProperty("AnexoVendedorPDF", annex == null ? null : pdf64(s(annex, "title"), lines(annex)));
            d.addProperty("avisoAnexoVendedor", annex == null ? "No tiene anexo de punto de venta" : null);
            return json(data(d));
        });
        route("GET", "api/solicitudes/irpf/detalle", Auth.USER, r -> {
            JsonObject q = findRequest(r.user, r.p("CodSolicitud"));
            return json(q == null ? fail(1, "Solicitud no encontrada") : data(requestDetail(q)));
        });
    }

    static Reply text(String t) {
        JsonObject o = new JsonObject();
        o.addProperty("text", t);
        return json(o);
    }

    /** What the user has earned this month up to the given day (monthly salary pro rata). */
    static double accrued(JsonObject user, String date) {
        LocalDate d = date(date);
        if (d == null) d = LocalDate.now();
        return Math.round(num(s(user, "monthlySalary")) * d.getDayOfMonth() / d.lengthOfMonth() * 100) / 100.0;
    }

    Reply holidays(Req r, int periods, String type, String desc) {
        JsonObject d = new JsonObject();
        d.addProperty("anio", r.p("Anio"));
        long days = 0;
        String from = "", to = "";
        for (int i = 1; i <= periods; i++) {
            String f = r.p("Desde" + i), t = r.p("Hasta" + i);
            d.addProperty("FechaDesde" + i, f);
            d.addProperty("FechaHasta" + i, t);
            LocalDate df = date(f), dt = date(t);
            if (df != null && dt != null) {
                if (dt.isBefore(df)) return json(errorData(1, "La fecha fin del periodo " + i + " es anterior a la de inicio"));
                days += dt.toEpochDay() - df.toEpochDay() + 1;
                // The periods stay yyyyMMdd as sent (the period details read them so); the whole
                // range is shown as it comes, so it is dd/MM/yyyy.
                if (from.isEmpty()) from = df.format(DMY);
                to = dt.format(DMY);
            }
        }
        if (days == 0) return json(errorData(1, "Indique al menos un periodo"));
        // A modification (Tipo NM) replaces the year's last request, the one the modify screen shows.
        JsonObject old = null;
        for (JsonElement e : arr(r.user, "requests")) {
            JsonObject q = e.getAsJsonObject();
            if (r.p("Tipo").equals("NM") && s(q, "TipoSolicitud").matches("VAC|VC[123]") && s(q, "Anio").equals(r.p("Anio")) && !s(q, "EstadoSolicitud").equals("Anulada")) old = q;
        }
        long pending = pendingHolidays(r.user, r.p("Anio")) + (old == null ? 0 : (long) num(s(old.getAsJsonObject("detail"), "days")));
        if (days > pending) return json(errorData(1, "Solicita " + days + " días y le quedan " + pending));
        d.addProperty("days", days);
        d.addProperty("FechaInicio", from);
        d.addProperty("FechaFin", to);
        d.addProperty("TipoVacacionesDescripcion", r.p("Tipo").equals("NM") ? "Modificación de vacaciones" : desc);
        if (old != null) arr(r.user, "requests").remove(old);
        addRequest(r.user, type, desc, d).addProperty("Anio", r.p("Anio"));
        return json(errorData(0, ""));
    }

    static JsonObject errorData(int id, String msg) {
        JsonObject o = new JsonObject();
        o.add("Error", errorObj(id, msg));
        return o;
    }

    static long pendingHolidays(JsonObject user, String year) {
        long used = 0;
        for (JsonElement e : arr(user, "requests")) {
            JsonObject q = e.getAsJsonObject();
            if (s(q, "TipoSolicitud").matches("VAC|VC[123]") && s(q, "Anio").equals(year) && !s(q, "EstadoSolicitud").equals("Anulada")) {
                used += (long) num(s(q.getAsJsonObject("detail"), "days"));
            }
        }
        return (long) num(s(user, "holidayDaysPerYear")) - used;
    }

    // ------------------------------------------------------------------ middleware queries

    void registerQueries() {
        route("GET", "api/consultas", Auth.USER, r -> {
            LocalDate from = date(r.p("FechaDesde")), to = date(r.p("FechaHasta"));
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "requests")) {
                JsonObject q = e.getAsJsonObject();
                LocalDate d = date(s(q, "FechaSolicitud"));
                if (from != null && d != null && d.isBefore(from)) continue;
                if (to != null && d != null && d.isAfter(to)) continue;
                // The app filters by the permit type codes of api/solicitudes/permisos/tipos.
                if (!r.p("Tipo").isEmpty() && !r.p("Tipo").equals("-1") && !s(q, "TipoSolicitud").equals(r.p("Tipo"))
                        && !s(q.getAsJsonObject("detail"), "TipoPermiso").equals(r.p("Tipo"))) continue;
                if (!r.p("Subtipo").isEmpty() && !s(q.getAsJsonObject("detail"), "DetalleTipo").equals(r.p("Subtipo"))) continue;
                if (!r.p("Categoria").isEmpty() && !s(q.getAsJsonObject("detail"), "DetalleSubtipo").equals(r.p("Categoria"))) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"TipoSolicitudDesc", "TipoSolicitud", "CodSolicitud", "FechaSolicitudDate", "EstadoSolicitud", "Anio"}) {
                    item.add(k, q.get(k));
                }
                out.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("ListaSolicitudes", out);
            return json(data(d));
        });
        for (String path : new String[]{"api/consultas/nomina", "api/consultas/datospersonales", "api/consultas/datosbancarios", "api/consultas/asuntos"}) {
            route("GET", path, Auth.USER, r -> {
                JsonObject q = findRequest(r.user, r.p("CodSolicitud"));
                if (q == null) return json(fail(1, "Solicitud no encontrada"));
                JsonObject d = requestDetail(q);
                d.add("Estado", q.get("EstadoSolicitud"));
                return json(data(d));
            });
        }
        route("GET", "api/consultas/vacaciones/vendedor", Auth.USER, r -> {
            JsonObject q = findRequest(r.user, r.p("CodSolicitud"));
            return json(q == null ? fail(1, "Solicitud no encontrada") : data(list(requestDetail(q))));
        });
        route("GET", "api/consultas/permisomayores", Auth.USER, r -> {
            JsonObject q = findRequest(r.user, r.p("CodSolicitud"));
            JsonObject p = q == null ? new JsonObject() : requestDetail(q);
            p.add("Error", q == null ? errorObj(1, "Solicitud no encontrada") : ok());
            JsonObject o = new JsonObject();
            o.add("PermisoAntiguedad", p);
            return json(o);
        });
    }

    // ------------------------------------------------------------------ backend (GestionLaboralNomina/...)

    static final String B = "GestionLaboralNomina/";
    static final String REST = B + "RESTService/";

    void registerBackend() {
        // ERTE loan
        route("GET", REST + "AyudaErteService/getAyudaErte", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("AyudaErte", obj(obj(r.user, "erte"), "loan"));
            return json(data(d));
        });
        route("POST", REST + "AyudaErteService/solicitudAyudaErte", Auth.USER, r -> {
            JsonObject erte = obj(r.user, "erte");
            if (!s(obj(erte, "loan"), "Importe").isEmpty()) return json(errorData(1, "Ya tiene una ayuda solicitada"));
            if (num(r.p("Importe")) <= 0 || num(r.p("Importe")) > num(s(erte, "maxAmount"))) {
                return json(errorData(1, "El importe máximo es " + s(erte, "maxAmount")));
            }
            JsonObject loan = new JsonObject();
            loan.addProperty("Importe", r.p("Importe"));
            loan.addProperty("FechaSolicitud", today());
            loan.addProperty("TipoAyuda", r.p("TipoAyuda"));
            erte.add("loan", loan);
            addRequest(r.user, "ERTE", "Ayuda ERTE", copy(loan));
            return json(errorData(0, ""));
        });
        route("GET", REST + "AyudaErteService/visualizaAyudaErte", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("VisualizaDatos", obj(obj(r.user, "erte"), "info"));
            return json(data(d));
        });

        // notification channel
        route("GET", REST + "NotificacionSolicitudesService/getCanalNotificacion", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.add("Notificaciones", obj(r.user, "notificationChannel"));
            return json(data(d));
        });
        route("POST", REST + "NotificacionSolicitudesService/setCanalNotificacion", Auth.USER, r -> {
            JsonObject ch = obj(r.user, "notificationChannel");
            // The app sends one letter per enabled channel, in the order C, T, M, N (e-mail, phone
            // messages, TPV, push); "" turns every channel off.
            String t = r.p("tipoNotificacion").toUpperCase();
            if (!t.matches("[CTMN]*")) return json(errorObj(1, "Canal desconocido: " + t));
            String[][] channels = {{"C", "Correo"}, {"T", "Mensajeria"}, {"M", "TPV"}, {"N", "Push"}};
            for (String[] c : channels) {
                ch.addProperty(c[1], t.contains(c[0]) ? "1" : "0");
            }
            return json(ok());
        });

        // permits, flexible schedule, compensation hours
        route("POST", REST + "SolicitudPermisos/envioSolicitud", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("TipoPermiso", r.p("TipoPermiso"));
            d.addProperty("DetalleTipo", r.p("DetalleTipo"));
            d.addProperty("DetalleSubtipo", r.p("DetalleSubtipo"));
            d.addProperty("FechaInicio", r.p("fechaDesde"));
            d.addProperty("FechaFin", r.p("fechaHasta"));
            d.addProperty("Observaciones", r.p("observaciones"));
            // The leave detail reads "Si" as documentation given; anything else offers to attach it.
            d.addProperty("DocumentacionAdjunta", r.p("file").isEmpty() ? "No" : "Si");
            d.addProperty("fileName", r.p("fileName"));
            d.addProperty("indLactancia", r.p("indLactancia"));
            d.addProperty("fileSize", r.p("file").length());
            addRequest(r.user, "P15", permitName(r.p("TipoPermiso")), d);
            return json(ok());
        });
        route("POST", REST + "SolicitudPermisos/updateDocSolicitud", Auth.USER, r -> {
            JsonObject q = findRequest(r.user, r.p("CodSolicitud"));
            if (q == null) return json(errorObj(1, "Solicitud no encontrada"));
            q.getAsJsonObject("detail").addProperty("DocumentacionAdjunta", "Si");
            q.getAsJsonObject("detail").addProperty("fileName", r.p("fileName"));
            q.getAsJsonObject("detail").addProperty("fileSize", r.p("file").length());
            return json(errorObj(0, "La documentación se ha adjuntado a la solicitud " + r.p("CodSolicitud") + "."));
        });
        route("POST", REST + "FlexibilidadHoraria/envioSolicitud", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("FechaInicio", r.p("fechaDesde"));
            d.addProperty("FechaFin", r.p("fechaHasta"));
            d.addProperty("Observaciones", r.p("observaciones"));
            addRequest(r.user, "FLH", "Flexibilidad horaria", d);
            return json(ok());
        });
        route("POST", REST + "CompensacionService/setHorasCompensacion", Auth.USER, r -> {
            LocalTime from, to;
            try {
                from = LocalTime.parse(r.p("horaDesde"));
                to = LocalTime.parse(r.p("horaHasta"));
            } catch (Exception e) {
                return json(errorData(1, "Horas no válidas"));
            }
            if (!to.isAfter(from)) return json(errorData(1, "La hora fin debe ser posterior a la de inicio"));
            int minutes = (to.toSecondOfDay() - from.toSecondOfDay()) / 60;
            JsonObject d = new JsonObject();
            d.addProperty("FechaInicio", r.p("fechaDesde"));
            d.addProperty("FechaFin", r.p("fechaHasta"));
            d.addProperty("HoraInicio", r.p("horaDesde"));
            d.addProperty("HoraFin", r.p("horaHasta"));
            d.addProperty("Observaciones", "");
            d.addProperty("minutes", minutes);
            addRequest(r.user, "COMP", "Compensación de horas", d);
            return json(errorData(0, ""));
        });
        route("GET", REST + "CompensacionService/getHorasCompensacion", Auth.USER, r -> {
            LocalDate day = date(r.p("Fecha"));
            int minutes = 0;
            for (JsonElement e : arr(r.user, "requests")) {
                JsonObject q = e.getAsJsonObject();
                if (!s(q, "TipoSolicitud").equals("COMP")) continue;
                JsonObject d = q.getAsJsonObject("detail");
                LocalDate f = date(s(d, "FechaInicio")), t = date(s(d, "FechaFin"));
                if (day == null || f == null || t == null || (!day.isBefore(f) && !day.isAfter(t))) minutes += (int) num(s(d, "minutes"));
            }
            JsonObject h = new JsonObject();
            h.addProperty("HorasCompensacion", String.format("%02d:%02d", minutes / 60, minutes % 60));
            return json(data(list(h)));
        });
        route("GET", REST + "CertificadoFormacionService/getCertficadoFormacion", Auth.USER, r -> {
            for (JsonElement e : arr(r.user, "formativeHistory")) {
                JsonObject f = e.getAsJsonObject();
                if (s(f, "IdDoc").equals(r.p("IdDoc"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("CertificadoFormacion", pdf64("Certificado de formación", lines(f)));
                    return json(data(list(c)));
                }
            }
            return json(fail(1, "Certificado no encontrado"));
        });
        route("GET", REST + "ModalidadesService/getModalidadesMovil", Auth.USER, r -> json(data(list(obj(r.user, "mobileMode")))));
        route("POST", REST + "ModalidadesService/updateModalidadVendedor", Auth.USER, r -> {
            JsonObject m = obj(r.user, "mobileMode");
            m.addProperty("modalidad", r.p("modalidad"));
            m.addProperty("TelfParticular", r.p("modalidad").equalsIgnoreCase("P") ? "S" : "N");
            m.addProperty("DesTelfParticular", r.p("DesTelfParticular"));
            return json(ok());
        });

        // products and liquidation report
        route("GET", REST + "Productos/realizarIngresos", Auth.USER, r -> {
            String name = productName(r.p("codProducto"));
            if (name == null) return json(errorObj(1, "Producto no autorizado"));
            if (num(r.p("importe")) <= 0) return json(errorObj(1, "Importe no válido"));
            JsonObject in = new JsonObject();
            in.addProperty("codProducto", r.p("codProducto"));
            in.addProperty("fechaDeProducto", r.p("fechaDeProducto"));
            in.addProperty("fecha", today());
            in.addProperty("importe", r.p("importe"));
            arr(r.user, "incomes").add(in);
            return json(ok());
        });
        route("GET", REST + "Productos/getInformeProductoFecha", Auth.USER, r ->
                json(incomeReport(r.user, in -> s(in, "codProducto").equals(r.p("codProducto")) && s(in, "fechaDeProducto").equals(r.p("fechaDeProducto")))));
        route("GET", REST + "Productos/getInformePorFecha", Auth.USER, r -> json(incomeReport(r.user, in -> {
            LocalDate d = date(s(in, "fecha"));
            return d != null && String.valueOf(d.getYear()).equals(r.p("P_Anio")) && d.getMonthValue() == (int) num(r.p("P_Mes"));
        })));
        route("GET", REST + "Productos/getFechasProductoAutorizado", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "authorizedProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "Code").equals(r.p("codProducto"))) continue;
                for (JsonElement d : p.getAsJsonArray("dates")) {
                    JsonObject o = new JsonObject();
                    o.add("Code", d);
                    o.add("Value", d);
                    o.addProperty("mostrar", "S");
                    out.add(o);
                }
            }
            return json(data(out));
        });
        route("GET", REST + "Productos/getProductosAutorizados", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "authorizedProducts")) {
                JsonObject o = new JsonObject();
                o.add("Code", e.getAsJsonObject().get("Code"));
                o.add("Value", e.getAsJsonObject().get("Value"));
                o.addProperty("mostrar", "S");
                out.add(o);
            }
            return json(data(out));
        });

        // commission simulation (identifier and access key checked)
        route("GET", REST + "SimulacionComisiones/getSimulacionVenta", Auth.USER, r -> simulation(r, "sale", "ListaSimulacion"));
        route("GET", REST + "SimulacionComisiones/getGruposSimulacion", Auth.USER, r -> simulation(r, "groups", "ListaDetalle"));
        route("GET", REST + "SimulacionComisiones/getJornadasSimulacion", Auth.USER, r -> simulation(r, "journeys", "ListaJornadas"));
        route("POST", B + "Vendedores/ConsultaSimulacion.aspx", Auth.USER, r -> {
            // Without a centre: the centres the seller has a simulation for; with one: that centre's table.
            JsonObject sim = obj(r.user, "simulation");
            JsonArray places = new JsonArray(), table = new JsonArray();
            for (JsonElement e : arr(sim, "Tabla")) {
                JsonObject c = obj(e.getAsJsonObject(), "Centro");
                if (r.p("Centro").isEmpty()) {
                    JsonObject i = new JsonObject();
                    i.add("code", c.get("CodCentro"));
                    i.add("name", c.get("NombreCentro"));
                    places.add(i);
                } else if (s(c, "CodCentro").equals(r.p("Centro"))) table.add(e);
            }
            if (r.p("Centro").isEmpty()) return json(places);
            JsonObject o = new JsonObject();
            o.add("Tabla", table);
            return json(o);
        });

        // paysheets
        route("POST", B + "Nominas/Recibo_CambioMayo14.aspx", Auth.USER, r -> {
            JsonObject p = paysheet(r.user, r.p("msAnio"), r.p("msMes"), r.p("msOrden"));
            return p == null ? notFound("Nómina no encontrada") : json(paysheetBody(p));
        });
        route("POST", B + "Nominas/Recibo_Convenio2018.aspx", Auth.USER, r -> {
            JsonObject p = paysheet(r.user, r.p("msAnio"), r.p("msMes"), r.p("msOrden"));
            if (p == null) return notFound("Nómina no encontrada");
            JsonObject o = new JsonObject();
            o.add("Nomina", paysheetBody(p));
            if (p.get("hoursAnnex") instanceof JsonObject) {
                JsonObject annex = copy(p.getAsJsonObject("hoursAnnex"));
                annex.addProperty("PDFAH", pdf64("Anexo de horas " + s(annex, "AnioMesAH"), lines(annex)));
                o.add("AnexoHoras", annex);
            }
            return json(o);
        });
        route("POST", B + "Nominas/SeleccionRecibo.aspx", Auth.USER, r -> {
            if ("True".equals(r.p("nompapelModificar"))) {
                r.user.addProperty("paperPaysheet", "True".equals(r.p("nompapelSi")) ? "S" : "N");
                JsonObject o = new JsonObject();
                o.addProperty("Response", "OK");
                return json(o);
            }
            if ("True".equals(r.p("nominapapel"))) {
                // "OK" when the user receives the pay sheet on paper, which is what the app reads.
                JsonObject o = new JsonObject();
                o.addProperty("Response", "S".equals(s(r.user, "paperPaysheet")) ? "OK" : "NO");
                return json(o);
            }
            // One level per call: no year gives the years, a year alone its months, year and
            // month the pay sheets of that month, coded "centre|type|order" as the app splits them.
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : arr(r.user, "paysheets")) {
                JsonObject p = e.getAsJsonObject();
                if (!r.p("hanio").isEmpty() && !s(p, "year").equals(r.p("hanio"))) continue;
                if (!r.p("hmes").isEmpty() && num(s(p, "month")) != num(r.p("hmes"))) continue;
                if (!r.p("hcentro").isEmpty() && !s(p, "center").equals(r.p("hcentro"))) continue;
                JsonObject i = new JsonObject();
                if (r.p("hanio").isEmpty()) {
                    i.addProperty("code", s(p, "year"));
                    i.addProperty("name", s(p, "year"));
                } else if (r.p("hmes").isEmpty()) {
                    i.addProperty("code", s(p, "month"));
                    i.addProperty("name", MONTHS[(int) num(s(p, "month")) - 1]);
                } else {
                    i.addProperty("code", s(p, "center") + "|" + s(p, "payrollType") + "|" + s(p, "order"));
                    i.add("name", p.get("title"));
                }
                if (seen.add(s(i, "code"))) out.add(i);
            }
            return json(out);
        });
        route("GET", REST + "AnexoNominaICService/getAnexoIC", Auth.USER, r -> {
            for (JsonElement e : arr(r.user, "annexIC")) {
                JsonObject a = e.getAsJsonObject();
                if (s(a, "AnioMes").equals(r.p("AnioMes")) && (r.p("sOrden").isEmpty() || s(a, "Orden").equals(r.p("sOrden")))) {
                    JsonObject item = copy(a);
                    item.addProperty("PDFAnexoIC", pdf64("Anexo IC " + s(a, "AnioMes"), lines(a)));
                    JsonObject d = new JsonObject();
                    d.add("AnexoNominaIC", item);
                    JsonObject o = new JsonObject();
                    o.add("DataAnexo", d);
                    return json(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("DataAnexo", new JsonObject());
            return json(o);
        });

        // withholding (IRPF) certificates
        route("POST", B + "Nominas/SeleccionIRPF.aspx", Auth.USER, r -> {
            // No year gives the years, a year alone its order numbers, and year with order number
            // the certificate's form page ("v5.aspx"), which the app reads to pick the call.
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "certificates")) {
                JsonObject c = e.getAsJsonObject();
                if (!r.p("hanio").isEmpty() && !s(c, "year").equals(r.p("hanio"))) continue;
                if (!r.p("hnumorden").isEmpty() && !s(c, "order").equals(r.p("hnumorden"))) continue;
                if (!r.p("hnumorden").isEmpty()) return json(new JsonPrimitive(s(c, "type").toLowerCase(Locale.ROOT) + ".aspx"));
                JsonObject i = new JsonObject();
                String key = r.p("hanio").isEmpty() ? "year" : "order";
                i.addProperty("code", s(c, key));
                i.addProperty("name", s(c, key));
                out.add(i);
            }
            return r.p("hnumorden").isEmpty() ? json(out) : json(new JsonPrimitive(""));
        });
        for (String page : new String[]{"wfor_v5", "wfor_v4", "wfor_n4", "Wfor_c4"}) {
            String type = page.substring(5).toUpperCase(Locale.ROOT);
            route("POST", B + "Nominas/" + page + ".aspx", Auth.USER, r -> {
                for (JsonElement e : arr(r.user, "certificates")) {
                    JsonObject c = e.getAsJsonObject();
                    if (s(c, "year").equals(r.p("msAnio")) && s(c, "order").equals(r.p("msOrden")) && s(c, "type").equals(type)) {
                        JsonObject body = copy(c.getAsJsonObject("data"));
                        body.addProperty("PDFIRPF", pdf64(s(c, "title"), lines(c.getAsJsonObject("data"))));
                        JsonObject o = copy(body);
                        o.add("Certificado", body);
                        o.addProperty("text", s(c, "text"));
                        return json(o);
                    }
                }
                return notFound("Certificado no encontrado");
            });
        }

        // security question, password, special permit
        route("POST", B + "Seguridad/PreguntaSeguridad.aspx", Auth.USER, r -> {
            if (!r.p("txtPregunta").isEmpty() || !r.p("txtRespuesta").isEmpty()) {
                if (r.p("txtRespuesta").isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Response", "Debe indicar una respuesta");
                    return json(o);
                }
                r.user.addProperty("questionId", questionId(r.p("txtPregunta")));
                r.user.addProperty("answer", r.p("txtRespuesta"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("PreguntaPersonal", question(r.user));
            o.addProperty("RespuestaPersonal", s(r.user, "answer"));
            o.addProperty("Response", "OK");
            return json(o);
        });
        route("POST", B + "Seguridad/CambioContrasenia.aspx", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            if (!s(r.user, "password").equals(r.p("txtPassActual"))) o.addProperty("Response", "La contraseña actual no es correcta");
            else if (!r.p("txtPassNuevo").equals(r.p("txtPassNuevoRe"))) o.addProperty("Response", "Las contraseñas nuevas no coinciden");
            else if (r.p("txtPassNuevo").length() < 6) o.addProperty("Response", "La contraseña nueva debe tener al menos 6 caracteres");
            else {
                r.user.addProperty("password", r.p("txtPassNuevo"));
                endSessions(r.user, r);
                o.addProperty("Response", "OK");
            }
            return json(o);
        });
        route("POST", B + "Tramites/retribuidoEspecial.aspx", Auth.USER, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("FechaPermiso", r.p("txtFecha"));
            // A one-day leave: the leave detail reads its range.
            d.addProperty("FechaInicio", r.p("txtFecha"));
            d.addProperty("FechaFin", r.p("txtFecha"));
            addRequest(r.user, "P15", "Permiso retribuido especial", d);
            JsonObject o = new JsonObject();
            o.addProperty("Response", "OK");
            return json(o);
        });

        // request details
        route("POST", B + "Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx", Auth.USER, r -> backendDetail(r));
        route("POST", B + "Consultas/DetalleSolicitudes/DetalleVacaciones.aspx", Auth.USER, r -> backendDetail(r));
        route("POST", B + "Consultas/DetalleSolicitudes/DetalleCertificado.aspx", Auth.USER, r -> backendDetail(r));
        route("GET", REST + "VacacionesService/getVacacionesNoVendedor", Auth.USER, r -> {
            JsonObject q = findRequest(r.user, r.p("codSolicitud"));
            return json(q == null ? fail(1, "Solicitud no encontrada") : data(list(requestDetail(q))));
        });

        // training, warehouse, incidents
        route("POST", B + "Curriculum/consultacurriculum.aspx", Auth.USER, r -> json(new JsonPrimitive(s(r.user, "curriculumId"))));
        route("POST", B + "Datos Personales/HistorialFormativo.aspx", Auth.USER, r -> json(arr(r.user, "formativeHistory")));
        route("POST", B + "JuegosONCE/Almacen.aspx", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("CodVendedor", s(r.user, "sellerCode"));
            o.add("ControlAlmacen", arr(r.user, "warehouse"));
            return json(o);
        });
        route("POST", B + "Consultas/resumenincidencias.aspx", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "incidents")) {
                LocalDate d = date(s(e.getAsJsonObject(), "FechaInicio"));
                if (r.p("ddlAnio").isEmpty() || (d != null && String.valueOf(d.getYear()).equals(r.p("ddlAnio")))) out.add(e);
            }
            return json(out);
        });

        // sellers: sales, statistics, commissions
        route("POST", B + "Vendedores/venta.aspx", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sale : sales(r.user, r.p("ano"), r.p("mes"), r.p("centro_periodo"))) out.add(sale);
            return json(out);
        });
        route("POST", B + "Vendedores/estadisticasventa.aspx", Auth.USER, this::salesStatistics);
        route("POST", B + "Vendedores/comisiones.aspx", Auth.USER, r -> {
            // Month 13 asks for its calculation with the period its selector lists (the year) as month and no centre.
            if (!r.p("Año").isEmpty() && r.p("Mes").equals(r.p("Año"))) return json(annualCommission(r.user, r.p("Año")));
            if (r.p("Año").isEmpty() || r.p("Mes").isEmpty() || r.p("Mes").equals("13") || r.p("Centro").isEmpty()) return json(commissionSelector(r.user, r.p("Año"), r.p("Mes")));
            JsonObject c = commission(r.user, r.p("Año"), r.p("Mes"), r.p("Centro"));
            if (c == null) return notFound("No hay comisiones para el periodo");
            JsonObject o = copy(c.getAsJsonObject("data"));
            o.addProperty("Ano", s(c, "year"));
            o.addProperty("Mes", s(c, "month"));
            o.addProperty("Centro_Periodo", s(c, "center"));
            return json(o);
        });
        route("POST", B + "Vendedores/comisionesVariables.aspx", Auth.USER, r -> {
            JsonObject c = commission(r.user, r.p("Año"), r.p("Mes"), r.p("Centro"));
            return c == null ? notFound("No hay comisiones para el periodo") : json(c.get("variable"));
        });
        route("POST", B + "Vendedores/comisionesVariablesAnuales.aspx", Auth.USER, r -> {
            JsonObject o = new JsonObject();
            JsonArray annual = new JsonArray();
            for (JsonElement e : arr(r.user, "commissions")) {
                JsonObject c = e.getAsJsonObject();
                if (!s(c, "year").equals(r.p("Año"))) continue;
                for (JsonElement t : arr(obj(c, "variable"), "TablaNominaMes")) annual.add(t);
            }
            o.add("TablaComisionesAnuales", annual);
            return json(o);
        });
        route("POST", B + "Vendedores/comisionesDetalle.aspx", Auth.USER, r -> commissionDetail(r, "detail"));
        route("POST", B + "Vendedores/comisionesDetalleGeneral.aspx", Auth.USER, r -> commissionDetail(r, "detail2018"));
        route("POST", B + "Vendedores/comisionesDetalleAnual.aspx", Auth.USER, r -> commissionDetail(r, "detail"));

        route("POST", B + "JuegosONCE/Premios.aspx", Auth.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("prizes")) {
                if (r.p("tipoLot").isEmpty() || s(e.getAsJsonObject(), "TipoLoteria").equals(r.p("tipoLot")) || s(e.getAsJsonObject(), "Producto").equals(r.p("tipoLot"))) out.add(e);
            }
            return json(out);
        });
        route("GET", B + "Controladores/CrearDocumentoPDF.ashx", Auth.USER, r -> {
            // The curriculum id from Curriculum/consultacurriculum.aspx names the user's CV.
            if (s(r.user, "curriculumId").equals(r.p("cv"))) {
                return bytes("application/pdf", pdf("Currículum " + s(r.user, "fullname"), lines(r.user.getAsJsonObject("professional"))));
            }
            for (JsonElement e : arr(r.user, "documents")) {
                JsonObject d = e.getAsJsonObject();
                if (s(d, "cv").equals(r.p("cv")) || s(d, "Fichero").equals(r.p("cv"))) {
                    return bytes("application/pdf", pdf(s(d, "Descripcion"), List.of(s(r.user, "fullname"), s(d, "Fichero"))));
                }
            }
            return notFound("Documento no encontrado");
        });
        route("GET", B + "Controladores/VentasPDF.ashx", Auth.USER, r -> {
            if (!r.p("pidentificador").equalsIgnoreCase(s(r.user, "username")) || !r.p("pclave").equals(s(r.user, "accessKey"))) {
                return error(401, "Identificador o clave no válidos");
            }
            List<String> l = new ArrayList<>();
            for (JsonObject sale : sales(r.user, r.p("panno"), r.p("pmes"), r.p("pcentro"))) {
                l.add(s(sale, "DescProducto") + ": " + money(saleAmount(sale)));
            }
            return bytes("application/pdf", pdf("Ventas " + r.p("pmes") + "/" + r.p("panno"), l));
        });
    }

    Reply backendDetail(Req r) {
        JsonObject q = findRequest(r.user, r.p("hCod"));
        if (q == null) return notFound("Solicitud no encontrada");
        return json(requestDetail(q));
    }

    /** 417 is read by ApiErrorMapper as a message for the user. */
    static Reply notFound(String message) {
        return error(417, message);
    }

    String permitName(String code) {
        for (JsonElement e : catalog().getAsJsonArray("permissionTypes")) {
            if (s(e.getAsJsonObject(), "CodTipoPermiso").equals(code)) return s(e.getAsJsonObject(), "DesTipoPermiso");
        }
        return "Permiso";
    }

    String questionId(String text) {
        for (JsonElement q : catalog().getAsJsonArray("securityQuestions")) {
            JsonObject o = q.getAsJsonObject();
            if (s(o, "id").equals(text) || s(o, "title").equalsIgnoreCase(text)) return s(o, "id");
        }
        return text;
    }

    String productName(String code) {
        for (JsonElement e : catalog().getAsJsonArray("liquidationProducts")) {
            if (s(e.getAsJsonObject(), "Code").equals(code)) return s(e.getAsJsonObject(), "Value");
        }
        return null;
    }

    JsonObject incomeReport(JsonObject user, java.util.function.Predicate<JsonObject> filter) {
        JsonArray informe = new JsonArray();
        double total = 0;
        for (JsonElement e : arr(user, "incomes")) {
            JsonObject in = e.getAsJsonObject();
            if (!filter.test(in)) continue;
            total += num(s(in, "importe"));
            JsonObject p = new JsonObject();
            p.add("CodProductoAutorizado", in.get("codProducto"));
            p.add("DateProductoAutorizado", in.get("fechaDeProducto"));
            p.addProperty("DescProductoAutorizado", productName(s(in, "codProducto")));
            p.add("Error", ok());
            JsonObject i = new JsonObject();
            i.add("Error", ok());
            i.add("FechaIngresoCuenta", in.get("fecha"));
            i.add("ImporteIngresoCuenta", in.get("importe"));
            i.add("ProductoIngreso", p);
            i.addProperty("TotalIngresoCuenta", money(total));
            informe.add(i);
        }
        // Error id 1 tells the app there is nothing to report (it shows the message instead).
        if (informe.size() == 0) return fail(1, "No hay ingresos para los datos seleccionados.");
        JsonObject d = new JsonObject();
        d.add("Informe", informe);
        return data(d);
    }

    Reply simulation(Req r, String key, String listName) {
        JsonObject o = new JsonObject();
        if (!r.p("Identificador").equalsIgnoreCase(s(r.user, "username")) || !r.p("Clave").equals(s(r.user, "accessKey"))) {
            o.addProperty("idError", 1);
            o.addProperty("MsgError", "Identificador o clave no válidos");
            return json(o);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(r.user, "simulation"), key)) {
            String center = s(e.getAsJsonObject(), "Centro");
            if (r.p("Centro").isEmpty() || center.isEmpty() || center.equals(r.p("Centro"))) out.add(e);
        }
        o.add(listName, out);
        o.addProperty("idError", 0);
        o.addProperty("MsgError", "");
        return json(o);
    }

    static JsonObject paysheet(JsonObject user, String year, String month, String order) {
        for (JsonElement e : arr(user, "paysheets")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "year").equals(year) && num(s(p, "month")) == num(month) && (order.isEmpty() || s(p, "order").equals(order))) return p;
        }
        return null;
    }

    static JsonObject paysheetBody(JsonObject p) {
        JsonObject body = copy(p.getAsJsonObject("data"));
        body.addProperty("PDFNomina", pdf64(s(p, "title"), lines(p.getAsJsonObject("data"))));
        JsonObject type = new JsonObject();
        type.addProperty("IdTipoNomina", s(p, "payrollType"));
        body.add("Tipo", type);
        return body;
    }

    static List<JsonObject> sales(JsonObject user, String year, String month, String center) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(user, "sales")) {
            JsonObject period = e.getAsJsonObject();
            if (!year.isEmpty() && !s(period, "year").equals(year)) continue;
            if (!month.isEmpty() && num(s(period, "month")) != num(month)) continue;
            if (!center.isEmpty() && !s(period, "center").equals(center)) continue;
            for (JsonElement i : period.getAsJsonArray("items")) out.add(i.getAsJsonObject());
        }
        return out;
    }

    static double saleAmount(JsonObject sale) {
        return num(s(sale, "ImporteVentaPreImpresa")) + num(s(sale, "ImporteVentaElectronica")) + num(s(sale, "ImporteVentaSuscripcion"));
    }

    /** Selector lists (years, months, centers, product types) plus the statistics of the chosen period. */
    Reply salesStatistics(Req r) {
        Set<String> years = new LinkedHashSet<>(), months = new LinkedHashSet<>(), centers = new LinkedHashSet<>();
        Map<String, String> products = new LinkedHashMap<>();
        for (JsonElement e : arr(r.user, "sales")) {
            JsonObject p = e.getAsJsonObject();
            years.add(s(p, "year"));
            months.add(s(p, "month"));
            centers.add(s(p, "center"));
            for (JsonElement i : p.getAsJsonArray("items")) products.put(s(i.getAsJsonObject(), "CodTipoProducto"), s(i.getAsJsonObject(), "DescProducto"));
        }
        JsonObject o = new JsonObject();
        o.add("Ano", items(years, null));
        o.add("Mes", items(months, null));
        o.add("Centro", items(centers, null));
        o.add("Producto", items(products.keySet(), products));
        Map<String, JsonObject> stats = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject sale : sales(r.user, r.p("Año"), r.p("Mes"), r.p("Centro"))) {
            if (!r.p("Producto").isEmpty() && !s(sale, "CodTipoProducto").equals(r.p("Producto"))) continue;
            double amount = saleAmount(sale);
            total += amount;
            JsonObject st = stats.computeIfAbsent(s(sale, "CodTipoProducto"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("CodCentro", r.p("Centro"));
                n.add("CodTipoProducto", sale.get("CodTipoProducto"));
                n.add("DescTipoProducto", sale.get("DescProducto"));
                n.addProperty("CodVendedor", s(r.user, "sellerCode"));
                n.addProperty("FechaCalculoEst", today());
                n.addProperty("ImporteVenta", 0.0);
                return n;
            });
            st.addProperty("ImporteVenta", st.get("ImporteVenta").getAsDouble() + amount);
            st.addProperty("Total", st.get("ImporteVenta").getAsDouble());
        }
        JsonArray list = new JsonArray();
        stats.values().forEach(list::add);
        o.add("Estadisticas", list);
        o.addProperty("Total", total);
        return json(o);
    }

    static JsonArray items(Set<String> codes, Map<String, String> names) {
        JsonArray a = new JsonArray();
        for (String c : codes) {
            JsonObject i = new JsonObject();
            i.addProperty("code", c);
            i.addProperty("name", names == null ? c : names.get(c));
            a.add(i);
        }
        return a;
    }

    /** Centro_Periodo lists the centres of a month, or for month 13 (the whole year) the year's period, coded by the year. */
    JsonObject commissionSelector(JsonObject user, String year, String month) {
        Set<String> years = new LinkedHashSet<>(), months = new LinkedHashSet<>(), centers = new LinkedHashSet<>();
        for (JsonElement e : arr(user, "commissions")) {
            years.add(s(e.getAsJsonObject(), "year"));
            months.add(s(e.getAsJsonObject(), "month"));
            centers.add(s(e.getAsJsonObject(), "center"));
        }
        if (!months.isEmpty()) months.add("13");
        JsonObject o = new JsonObject();
        o.add("Ano", items(years, null));
        o.add("Mes", items(months, null));
        o.add("Centro", items(centers, null));
        o.add("Centro_Periodo", !month.equals("13") ? items(centers, null)
                : items(years.contains(year) ? Set.of(year) : Set.of(), Map.of(year, "01/01/" + year + " - 31/12/" + year)));
        return o;
    }

    static final String[] ANNUAL_AMOUNTS = {"ImpComisionRealAltoPo", "ImpComisionEquivAltoPo", "ImpComisionTotalAltoPo", "ImporteIngresoRealAltoPorc",
            "ImporteIngresoEquivalenteAltoPorc", "ImpComisionReal", "ImpComisionEquiv", "ImpComisionTotal", "ImporteIngresoRealResto",
            "ImporteIngresoEquivalenteResto", "ImporteRetencionVacac", "ImporteIngresoVacac"};

    /** Month 13: the year's commissions, each amount the sum of the year's seeded months (none gives 0). */
    static JsonObject annualCommission(JsonObject user, String year) {
        JsonObject total = new JsonObject();
        double dSum = 0;
        for (String k : ANNUAL_AMOUNTS) total.addProperty(k, 0.0);
        for (JsonElement e : arr(user, "commissions")) {
            JsonObject data = e.getAsJsonObject().getAsJsonObject("data");
            if (!s(e.getAsJsonObject(), "year").equals(year)) continue;
            dSum += num(s(data, "DSum"));
            JsonObject month = data == null ? null : data.getAsJsonObject("TotalComisionVariable");
            for (String k : ANNUAL_AMOUNTS) total.addProperty(k, total.get(k).getAsDouble() + num(s(month, k)));
        }
        total.addProperty("FechaIni", "01/01/" + year);
        total.addProperty("FechaFin", "31/12/" + year);
        JsonObject o = new JsonObject();
        o.addProperty("Ano", year);
        o.addProperty("Mes", "13");
        o.addProperty("Centro_Periodo", year);
        o.addProperty("DSum", dSum);
        o.add("TotalComisionVariable", total);
        return o;
    }

    static JsonObject commission(JsonObject user, String year, String month, String center) {
        for (JsonElement e : arr(user, "commissions")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "year").equals(year) && (month.isEmpty() || num(s(c, "month")) == num(month)) && (center.isEmpty() || s(c, "center").equals(center))) return c;
        }
        return null;
    }

    Reply commissionDetail(Req r, String key) {
        LocalDate from = date(r.p("hFini"));
        for (JsonElement e : arr(r.user, "commissions")) {
            JsonObject c = e.getAsJsonObject();
            // A row (a regularisation too) asks for the period of its own dates.
            boolean match = from == null
                    ? s(c, "year").equals(r.p("Año")) && num(s(c, "month")) == num(r.p("Mes"))
                    : s(c, "year").equals(String.valueOf(from.getYear())) && num(s(c, "month")) == from.getMonthValue();
            if (match && c.has(key)) return json(c.get(key));
        }
        return notFound("No hay detalle de comisiones para el periodo");
    }

    /** The daily liquidation of the day the app names, in whichever date form it sends (it sends yyyyMMdd). */
    static JsonElement dailyLiquidation(JsonObject user, String day) {
        LocalDate wanted = date(day);
        for (Map.Entry<String, JsonElement> e : obj(user, "dailyLiquidations").entrySet()) {
            if (e.getKey().equals(day) || (wanted != null && wanted.equals(date(e.getKey())))) return e.getValue();
        }
        return null;
    }

    // ------------------------------------------------------------------ password manager (password/...)

    void registerPasswordManager() {
        route("GET", "password/unlock/question", Auth.NONE, r -> {
            JsonObject u = user(r.p("userid"));
            if (u == null) return error(404, "Usuario no encontrado");
            if (s(u, "answer").isEmpty()) return blocked(u);
            JsonObject o = new JsonObject();
            JsonObject fields = new JsonObject();
            fields.add("ds_respu_pers", field("", question(u), null));
            o.add("fields", fields);
            o.add("phones", phones());
            return json(o);
        });
        route("PUT", "password/unlock", Auth.NONE, r -> {
            JsonObject body = r.json();
            JsonObject u = user(s(body, "userid"));
            if (u == null) return error(404, "Usuario no encontrado");
            if (!s(u, "answer").equalsIgnoreCase(s(body, "ds_respu_pers").trim())) return error(400, "La respuesta no es correcta");
            u.addProperty("blocked", false);
            u.addProperty("triesLeft", catalog().get("maxTries").getAsInt());
            return empty();
        });
        route("GET", "password/data", Auth.NONE, r -> {
            JsonObject u = user(r.p("userid"));
            if (u == null || !s(u, "birthdate").equals(r.p("birthdate"))) return error(404, "Los datos no corresponden a ningún usuario");
            JsonObject p = obj(u, "personal");
            JsonObject fields = new JsonObject();
            fields.add("email", field(hide(s(p, "Email")), "Correo electrónico", null));
            fields.add("sms", field(hide(s(p, "Telefono")), "SMS", null));
            JsonObject o = new JsonObject();
            o.add("fields", fields);
            o.addProperty("fullname", s(u, "fullname"));
            o.add("phones", phones());
            return json(o);
        });
        route("GET", "password/method", Auth.NONE, r -> questions(r.p("userid")));
        route("GET", "password/questions", Auth.NONE, r -> questions(r.p("userid")));
        route("POST", "password/method", Auth.NONE, r -> {
            JsonObject body = r.json();
            JsonObject u = user(s(body, "userid"));
            if (u == null || !s(u, "birthdate").equals(s(body, "birthdate"))) return error(404, "Los datos no corresponden a ningún usuario");
            sendProvisionalPassword(u, s(body, "sendmethod"));
            return questions(s(body, "userid"));
        });
        route("POST", "password/update", Auth.NONE, r -> {
            JsonObject u = user(r.p("userid"));
            if (u == null) return error(404, "Usuario no encontrado");
            if (!r.p("birthdate").isEmpty() && !s(u, "birthdate").equals(r.p("birthdate"))) return error(400, "La fecha de nacimiento no es correcta");
            if (!s(u, "password").equals(r.p("validadpassword"))) return error(401, "La contraseña actual no es correcta");
            if (r.p("openpassword").length() < 6) return error(400, "La contraseña nueva debe tener al menos 6 caracteres");
            if (r.p("openpassword").equals(r.p("validadpassword"))) return error(400, "La contraseña nueva debe ser distinta de la actual");
            u.addProperty("password", r.p("openpassword"));
            u.addProperty("mustChangePassword", false);
            if (!r.p("ds_pregu_pers").isEmpty()) u.addProperty("questionId", r.p("ds_pregu_pers"));
            if (!r.p("ds_respu_pers").isEmpty()) u.addProperty("answer", r.p("ds_respu_pers"));
            JsonObject o = new JsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("codigo_unico", s(u, "uniqueCode"));
            user.addProperty("fullname", s(u, "fullname"));
            user.addProperty("lefttries", s(u, "triesLeft"));
            o.add("user", user);
            return json(o);
        });
    }

    static JsonObject field(String value, String label, JsonArray options) {
        JsonObject f = new JsonObject();
        f.addProperty("value", value);
        f.addProperty("required", "true");
        f.addProperty("disabled", "false");
        f.addProperty("label", label);
        if (options != null) f.add("options", options);
        return f;
    }

    Reply questions(String userid) {
        JsonObject u = user(userid);
        if (u == null) return error(404, "Usuario no encontrado");
        JsonObject fields = new JsonObject();
        fields.add("ds_pregu_pers", field(s(u, "questionId"), "Pregunta de seguridad", catalog().getAsJsonArray("securityQuestions")));
        JsonObject o = new JsonObject();
        o.add("fields", fields);
        o.add("phones", phones());
        return json(o);
    }

    // ------------------------------------------------------------------ SDK (apps/config, push, metrics)

    void registerSdk() {
        route("GET", "apps/config", Auth.NONE, r -> {
            JsonObject apps = state.getAsJsonObject("sdkConfig");
            // An app id without its own entry gets the "default" one.
            JsonElement app = apps.has(r.p("id")) ? apps.get(r.p("id")) : apps.get("default");
            if (app == null) return error(404, "Aplicación desconocida: " + r.p("id"));
            JsonObject a = copy(app.getAsJsonObject());
            a.addProperty("appId", r.p("id"));
            a.addProperty("language", r.p("language"));
            a.addProperty("date", LocalDateTime.now().withNano(0).toString());
            JsonObject o = new JsonObject();
            o.add("app", a);
            return json(o);
        });
        route("GET", "appPushNotifications/register-device.php", Auth.NONE, r -> {
            JsonObject d = new JsonObject();
            r.params.forEach(d::addProperty);
            d.addProperty("active", true);
            JsonObject old = devices.get(r.p("udid"));
            if (old != null && old.has("active")) d.add("active", old.get("active"));
            devices.put(r.p("udid"), d);
            return empty();
        });
        route("PUT", "appPushNotifications/service", Auth.NONE, r -> {
            JsonObject body = r.json();
            JsonObject d = devices.computeIfAbsent(s(body, "udid"), k -> new JsonObject());
            d.addProperty("appId", s(body, "appId"));
            d.addProperty("active", body.has("active") && body.get("active").getAsBoolean());
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            return json(o);
        });
        route("GET", "appPushNotifications/service", Auth.NONE, r -> {
            JsonObject d = devices.get(r.p("udid"));
            JsonObject resp = new JsonObject();
            resp.addProperty("active", d != null && d.has("active") && d.get("active").getAsBoolean());
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("response", resp);
            return json(o);
        });
        route("POST", "mobilemetrics/app/v2", Auth.NONE, r -> {
            metrics.add(r.rawBody.isEmpty() ? new JsonObject() : JsonParser.parseString(r.rawBody));
            return empty();
        });
        route("GET", "apps/exceptions", Auth.NONE, r -> {
            JsonObject e = new JsonObject();
            e.addProperty("exception", r.p("e"));
            metrics.add(e);
            return empty();
        });
        route("GET", "appPushNotifications/inbox", Auth.NONE, this::inbox);
    }

    /** Inbox of the device's user (by the document it registered with) plus messages for everyone. */
    Reply inbox(Req r) {
        JsonObject device = devices.get(r.p("udid"));
        JsonObject u = device == null ? null : user(s(device, "userDoc"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(state, "broadcastNotifications")) all.add(e.getAsJsonObject());
        if (u != null) for (JsonElement e : arr(u, "notifications")) all.add(e.getAsJsonObject());
        Set<String> read = new java.util.HashSet<>();
        if (device != null) for (JsonElement e : arr(device, "read")) read.add(e.getAsString());
        if ("READ_NOTIFICATION".equals(r.p("action"))) {
            if (device == null) return error(404, "Dispositivo no registrado");
            for (String id : r.p("notifId").split(",")) {
                if (!read.contains(id.trim())) arr(device, "read").add(id.trim());
            }
            return empty();
        }
        JsonArray out = new JsonArray();
        int limit = r.p("limit").isEmpty() ? Integer.MAX_VALUE : (int) num(r.p("limit"));
        for (JsonObject n : all) {
            if (out.size() >= limit) break;
            if (!r.p("filterByFlagNotSet").isEmpty() && arr(n, "flags").contains(new JsonPrimitive(r.p("filterByFlagNotSet")))) continue;
            JsonObject i = new JsonObject();
            String id = s(n, "id");
            i.addProperty("idstatsMobileAppsPushNotifications", id);
            i.addProperty("idglobalContent", id);
            i.addProperty("idcampaign", s(n, "campaign"));
            i.addProperty("udid", r.p("udid"));
            i.addProperty("alert", s(n, "alert"));
            i.addProperty("badge", "1");
            i.addProperty("sound", "default");
            i.addProperty("readOnDevice", read.contains(id) ? "1" : "0");
            i.addProperty("openedOnDevice", read.contains(id) ? "1" : "0");
            i.addProperty("dateTime", s(n, "dateTime"));
            i.addProperty("dateTimeReadOnDevice", "");
            i.add("appPushNotificationsParameters", n.has("parameters") ? n.get("parameters") : new JsonObject());
            out.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return json(o);
    }

    // ------------------------------------------------------------------ intranet web pages

    /** The intranet pages the app shows in its web views (portalonce.web.url) and the seed's page addresses. */
    void registerWebPages() {
        String[][] pages = {{"", "Portal del Empleado"}, {"empleado/ayuda_APP", "Ayuda"},
                {"empleado/politica-de-privacidad", "Política de privacidad"}, {"portal", "Portal del Empleado"},
                {"portal/convenio", "Convenio colectivo"}, {"portal/consentimiento", "Consentimiento"}};
        for (String[] page : pages) {
            route("GET", page[0], Auth.NONE, r -> bytes("text/html; charset=utf-8", ("<html><head><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
        route("GET", "portal/impreso.pdf", Auth.NONE, r -> bytes("application/pdf",
                "%PDF-1.4\n% Impreso de solicitud de clave\n%%EOF\n".getBytes(StandardCharsets.UTF_8)));
    }
}
