/*
 * Stand-in for the consultancy's server, which cannot be had. A small HTTP server on the loopback
 * address that answers the app's API from stubs/server/data/data.json and serves the branch web pages
 * (web/), images (images/), attachment files (files/) and document files (files/documents/). Device
 * tokens, messages, uploads, bookings, profile edits, passwords and sign-ups are stored in memory only.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConsultancyServer {

    public static final int PORT = 18089;

    private static final Path ROOT = Paths.get(System.getProperty("standin.root", "stubs/server"));
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<Route> ROUTES = new ArrayList<>();

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<Integer, String> deviceTokens = new HashMap<>();

    static {
        route("GET", "/api/clients/(\\d+)", false, ConsultancyServer::client);
        route("GET", "/api/clients/(\\d+)/services", false, ConsultancyServer::services);
        route("GET", "/api/clients/(\\d+)/abroad-sections", false, ConsultancyServer::abroadSections);
        route("POST", "/api/login", false, ConsultancyServer::login);
        route("POST", "/api/token", true, ConsultancyServer::newToken);
        route("POST", "/api/device-token", true, ConsultancyServer::deviceToken);
        route("GET", "/api/v2/applicants/(\\d+)", true, ConsultancyServer::applicant);
        route("GET", "/((?:web|images)/[\\w-]+\\.(?:html|png))", false, ConsultancyServer::staticFile);
        route("GET", "/api/notices", true, ConsultancyServer::notices);
        route("GET", "/(files/[\\w-]+\\.(?:png|pdf))", false, ConsultancyServer::staticFile);
        route("GET", "/api/messages", true, ConsultancyServer::messages);
        route("POST", "/api/messages", true, ConsultancyServer::sendMessage);
        route("GET", "/api/appointments", true, ConsultancyServer::appointments);
        route("POST", "/api/files", true, ConsultancyServer::uploadFile);
        route("POST", "/api/home-tuition", false, ConsultancyServer::bookHomeTuition);
        route("GET", "/api/visa", false, ConsultancyServer::visa);
        route("POST", "/api/verify", true, ConsultancyServer::verify);
        route("POST", "/api/register", false, ConsultancyServer::register);
        route("POST", "/api/v2/applicants/(\\d+)", true, ConsultancyServer::editApplicant);
        route("POST", "/api/v2/change-password", true, ConsultancyServer::changePassword);
        route("GET", "/api/v2/(payments|test-dates|test-scores|document-folders)", true, ConsultancyServer::records);
        route("GET", "/files/documents/([\\w-]+\\.pdf)", true, ConsultancyServer::documentFile);
    }

    private ConsultancyServer() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            reset();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.createContext("/", ConsultancyServer::dispatch);
            server.start();
        } catch (IOException e) {
            server = null;
            throw new IllegalStateException("server stand-in could not start", e);
        }
    }

    /** Reloads the data file and forgets every token: the state of a fresh server. */
    public static synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(ROOT.resolve("data/data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        tokens.clear();
        deviceTokens.clear();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Device tokens the app has sent, by student id. */
    public static synchronized Map<Integer, String> deviceTokens() {
        return new HashMap<>(deviceTokens);
    }

    // ---- endpoints ----

    private static Reply client(Request request) {
        JsonObject client = find("clients", request.intParam(1)).deepCopy();
        client.remove("services");
        JsonObject result = new JsonObject();
        result.add("client", client);
        return Reply.ok("Client detail", result);
    }

    private static Reply services(Request request) {
        return Reply.ok("Services", find("clients", request.intParam(1)).get("services"));
    }

    private static Reply login(Request request) {
        String email = request.form("email");
        String password = request.form("password");
        if (email.isEmpty() || password.isEmpty()) {
            throw new ApiError(422, "Email and password are required");
        }
        for (JsonElement element : data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("email").getAsString().equalsIgnoreCase(email)
                    && student.get("password").getAsString().equals(password)) {
                return tokenReply("Logged in", student.get("id").getAsInt());
            }
        }
        throw new ApiError(401, "Invalid email or password");
    }

    private static Reply newToken(Request request) {
        tokens.remove(request.token);
        return tokenReply("Token renewed", request.studentId);
    }

    private static Reply deviceToken(Request request) {
        String deviceToken = request.form("device_token");
        if (deviceToken.isEmpty()) {
            throw new ApiError(422, "device_token is required");
        }
        deviceTokens.put(request.studentId, deviceToken);
        return Reply.ok("Device token saved", null);
    }

    private static Reply applicant(Request request) {
        int id = request.intParam(1);
        if (id != request.studentId) {
            throw new ApiError(403, "You may only read your own record");
        }
        JsonObject applicant = find("students", id).deepCopy();
        applicant.remove("password");
        return Reply.ok("Applicant detail", applicant);
    }

    private static Reply staticFile(Request request) throws IOException {
        return file(request.param(1));
    }

    private static Reply notices(Request request) {
        String category = parseForm(request.exchange.getRequestURI().getRawQuery()).getOrDefault("category", "");
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (notice.getAsJsonArray("student_ids").contains(new JsonPrimitive(request.studentId))
                    && (category.isEmpty() || category.equals(notice.get("notice_category").getAsString()))) {
                JsonObject copy = notice.deepCopy();
                copy.remove("student_ids");
                result.add(copy);
            }
        }
        return Reply.ok("Notices", result);
    }

    private static Reply abroadSections(Request request) {
        int clientId = request.intParam(1);
        find("clients", clientId);
        JsonArray sections = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("abroad_sections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            if (section.remove("client_id").getAsInt() == clientId) {
                sections.add(section);
            }
        }
        return Reply.ok("Abroad sections", sections);
    }

    private static Reply messages(Request request) {
        JsonArray result = new JsonArray();
        ofStudent("messages", request.studentId).forEach(result::add);
        return Reply.ok("Messages", result);
    }

    private static Reply sendMessage(Request request) {
        String text = request.form("message");
        if (text.isEmpty()) {
            throw new ApiError(422, "message is required");
        }
        JsonObject student = new JsonObject();
        student.add("name", find("students", request.studentId).get("name"));
        JsonObject message = new JsonObject();
        message.addProperty("student_id", request.studentId);
        message.add("student", student);
        message.addProperty("message", text);
        message.addProperty("timestamp", System.currentTimeMillis());
        data.getAsJsonArray("messages").add(message);
        return Reply.ok("Message sent", message);
    }

    /** type=past: dates before today, latest first; otherwise today and later, soonest first. */
    private static Reply appointments(Request request) {
        boolean past = "past".equals(parseForm(request.exchange.getRequestURI().getRawQuery()).get("type"));
        String today = LocalDate.now().toString();
        List<JsonObject> list = ofStudent("appointments", request.studentId);
        list.removeIf(a -> (a.get("date").getAsString().compareTo(today) < 0) != past);
        list.sort((a, b) -> (past ? -1 : 1) * a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return Reply.ok("Appointments", result);
    }

    /** Keeps the "file" part of a multipart/form-data body under the student. */
    private static Reply uploadFile(Request request) throws IOException {
        String type = String.valueOf(request.exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new ApiError(415, "multipart/form-data expected");
        }
        String body = new String(request.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(start < 0 ? "" : part.substring(0, start));
            if (name.find() && part.endsWith("\r\n")) {
                byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                JsonObject file = new JsonObject();
                file.addProperty("name", name.group(1));
                file.addProperty("size", content.length);
                JsonObject upload = file.deepCopy();
                upload.addProperty("student_id", request.studentId);
                upload.addProperty("content", Base64.getEncoder().encodeToString(content));
                data.getAsJsonArray("uploads").add(upload);
                return Reply.ok(name.group(1) + " uploaded (" + content.length + " bytes)", file);
            }
        }
        throw new ApiError(422, "file is required");
    }

    private static Reply bookHomeTuition(Request request) {
        JsonObject booking = new JsonObject();
        for (String field : new String[]{"name", "phone", "address", "subject"}) {
            if (request.form(field).isEmpty()) {
                throw new ApiError(422, field + " is required");
            }
            booking.addProperty(field, request.form(field));
        }
        data.getAsJsonArray("tuition_bookings").add(booking);
        return Reply.ok("Thank you, " + request.form("name") + ". We will call you to arrange the tuition.", booking);
    }

    /** The student's applications, only when code and date of birth (year, month, day) both match. */
    private static Reply visa(Request request) {
        Map<String, String> query = parseForm(request.exchange.getRequestURI().getRawQuery());
        JsonObject student = studentWithCode(query.getOrDefault("code", "").trim());
        if (student == null || !dateParts(student.get("dob").getAsString()).equals(dateParts(query.getOrDefault("dob", "")))) {
            throw new ApiError(404, "Student code or date of birth is incorrect");
        }
        JsonArray result = new JsonArray();
        ofStudent("visas", student.get("id").getAsInt()).forEach(result::add);
        return Reply.ok("Visa detail", result);
    }

    /** Links the signed-in account to its student record; the old token ends. */
    private static Reply verify(Request request) {
        JsonObject student = studentWithCode(request.form("code"));
        if (student == null) {
            throw new ApiError(404, "No student has this code");
        }
        if (student.get("id").getAsInt() != request.studentId) {
            throw new ApiError(403, "This code belongs to another student");
        }
        student.addProperty("is_app_verified", true);
        tokens.remove(request.token);
        return tokenReply("Account linked and verified", request.studentId);
    }

    /** Creates the app account of a student who has none yet, already linked to the record. */
    private static Reply register(Request request) {
        String email = request.form("email");
        String password = request.form("password");
        JsonObject student = studentWithCode(request.form("code"));
        if (email.isEmpty() || password.isEmpty()) {
            throw new ApiError(422, "Email and password are required");
        }
        if (student == null) {
            throw new ApiError(404, "No student has this code");
        }
        if (!student.get("email").getAsString().isEmpty()) {
            throw new ApiError(409, "An account already exists for this code, please log in");
        }
        for (JsonElement element : data.getAsJsonArray("students")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                throw new ApiError(409, "This e-mail is already in use");
            }
        }
        student.addProperty("email", email);
        student.addProperty("password", password);
        student.addProperty("is_app_verified", true);
        return tokenReply("Account created", student.get("id").getAsInt());
    }

    private static final String[] EDITABLE = {"name", "phone", "address", "gender", "qualification", "father_name",
            "mother_name", "interested_country", "interested_course", "secondary_phone", "secondary_address"};

    private static Reply editApplicant(Request request) {
        if (request.intParam(1) != request.studentId) {
            throw new ApiError(403, "You may only edit your own record");
        }
        if (request.form("name").isEmpty()) {
            throw new ApiError(422, "Name is required");
        }
        JsonObject student = find("students", request.studentId);
        for (String field : EDITABLE) {
            if (request.form.containsKey(field)) {
                student.addProperty(field, request.form(field));
            }
        }
        return applicant(request);
    }

    /** The new password is needed from the next login on; tokens already issued stay valid. */
    private static Reply changePassword(Request request) {
        JsonObject student = find("students", request.studentId);
        if (!student.get("password").getAsString().equals(request.form("current_password"))) {
            throw new ApiError(422, "Your current password is incorrect");
        }
        if (request.form("new_password").length() < 6) {
            throw new ApiError(422, "The new password needs at least 6 characters");
        }
        student.addProperty("password", request.form("new_password"));
        return Reply.ok("Your password has been changed", null);
    }

    /** payments, test-dates, test-scores, document-folders: the signed-in student's rows. */
    private static Reply records(Request request) {
        JsonArray result = new JsonArray();
        ofStudent(request.param(1).replace('-', '_'), request.studentId).forEach(result::add);
        return Reply.ok("Records", result);
    }

    /** A document file, only for the student whose folders hold it. */
    private static Reply documentFile(Request request) throws IOException {
        String path = "files/documents/" + request.param(1);
        for (JsonObject folder : ofStudent("document_folders", request.studentId)) {
            for (JsonElement document : folder.getAsJsonArray("documents")) {
                if (document.getAsJsonObject().get("file").getAsString().equals(path)) {
                    return file(path);
                }
            }
        }
        throw new ApiError(404, "Not found");
    }

    // ---- helpers ----

    /** A stored collection (e.g. "messages", "uploads", "tuition_bookings") as JSON text, for tests. */
    public static synchronized String stored(String collection) {
        return GSON.toJson(data.get(collection));
    }

    private static List<JsonObject> ofStudent(String collection, int studentId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(collection)) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            if (copy.remove("student_id").getAsInt() == studentId) {
                result.add(copy);
            }
        }
        return result;
    }

    private static JsonObject studentWithCode(String code) {
        for (JsonElement element : data.getAsJsonArray("students")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** "1998-05-03" and "1998-5-3" give the same numbers; anything not year-month-day gives none. */
    private static List<Integer> dateParts(String date) {
        Matcher matcher = Pattern.compile("(\\d{1,4})-(\\d{1,2})-(\\d{1,2})").matcher(date.trim());
        if (!matcher.matches()) {
            return List.of();
        }
        return List.of(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)));
    }

    private static final Map<String, String> TYPES = Map.of(
            "html", "text/html; charset=utf-8", "png", "image/png", "pdf", "application/pdf");

    /** A file under the root (web page, image, attachment or document), typed by its extension. */
    private static Reply file(String relative) throws IOException {
        Path file = ROOT.resolve(relative);
        if (!Files.isRegularFile(file)) {
            throw new ApiError(404, "Not found");
        }
        return new Reply(200, TYPES.get(relative.substring(relative.lastIndexOf('.') + 1)), Files.readAllBytes(file));
    }

    private static Reply tokenReply(String message, int studentId) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, studentId);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("applicant_id", studentId);
        return Reply.ok(message, result);
    }

    private static JsonObject find(String collection, int id) {
        for (JsonElement element : data.getAsJsonArray(collection)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, "Not found");
    }

    /** Stored paths ("images/x.png", "files/x.pdf") are relative; answers carry them as absolute URLs. */
    private static JsonElement absolute(JsonElement element, String base) {
        if (element == null || element.isJsonNull()) {
            return element;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), base));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isString() && (primitive.getAsString().startsWith("images/")
                || primitive.getAsString().startsWith("files/"))) {
            return new JsonPrimitive(base + primitive.getAsString());
        }
        return element;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    // ---- routing ----

    private static void route(String method, String path, boolean auth, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (ConsultancyServer.class) {
            reply = answer(exchange);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply answer(HttpExchange exchange) {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        try {
            for (Route route : ROUTES) {
                Matcher matcher = route.path.matcher(path);
                if (!matcher.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(exchange.getRequestMethod())) {
                    continue;
                }
                Request request = new Request(exchange, matcher);
                if (route.auth) {
                    request.authenticate();
                }
                Reply reply = route.handler.handle(request);
                return reply.json == null ? reply : reply.render(base);
            }
            throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "Not found");
        } catch (ApiError e) {
            return Reply.fail(e.status, e.getMessage()).render(base);
        } catch (Exception e) {
            return Reply.fail(500, "Server error: " + e).render(base);
        }
    }

    private interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    private static final class Request {
        final HttpExchange exchange;
        final Matcher matcher;
        Map<String, String> form;
        String token;
        int studentId;

        Request(HttpExchange exchange, Matcher matcher) {
            this.exchange = exchange;
            this.matcher = matcher;
        }

        String param(int group) {
            return matcher.group(group);
        }

        int intParam(int group) {
            return Integer.parseInt(matcher.group(group));
        }

        String form(String name) {
            if (form == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new ApiError(400, "Unreadable request body");
                }
            }
            return form.getOrDefault(name, "").trim();
        }

        void authenticate() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
            Integer id = tokens.get(token);
            if (id == null) {
                throw new ApiError(401, "Unauthenticated");
            }
            studentId = id;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final JsonObject json;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.json = null;
        }

        private Reply(int status, JsonObject json) {
            this.status = status;
            this.contentType = "application/json; charset=utf-8";
            this.body = null;
            this.json = json;
        }

        static Reply ok(String message, JsonElement payload) {
            return envelope(200, true, message, payload);
        }

        static Reply fail(int status, String message) {
            return envelope(status, false, message, null);
        }

        static Reply envelope(int status, boolean success, String message, JsonElement payload) {
            JsonObject json = new JsonObject();
            json.addProperty("success", success);
            json.addProperty("message", message);
            json.add("data", payload);
            return new Reply(status, json);
        }

        Reply render(String base) {
            byte[] bytes = GSON.toJson(absolute(json, base)).getBytes(StandardCharsets.UTF_8);
            return new Reply(status, contentType, bytes);
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
