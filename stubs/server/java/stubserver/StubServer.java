/*
 * Stands in for the app's own API servers (https://service.example/v1/{users,user-center,lives,payments,config}/),
 * which can't be had. Serves the same paths under http://localhost:<port>/v1/..., answers in the app's
 * {code,msg,data} envelope, and keeps its state in memory, seeded from stubs/server/data.json.
 * Also stands in for the SaaS classroom's room service (https://api.example/sdk_api/...): a student logs
 * into a lesson's room with the password attend-param gave, under /sdk_api/....
 * And for the CC classroom's room service (https://api.example/api/...): a student's room login, under /api/....
 * SMS codes are "sent" by printing them to the log. No pay service stands behind it: an order that
 * costs money stays unpaid.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    static final long MINUTE = 60000L, DAY = 86400000L, PAY_TIME_LIMIT = 30 * MINUTE;
    static final int NOT_LOGGED_IN = 1005, UNREGISTERED = 1006, WRONG_VCODE = 1007, PHONE_REGISTERED = 1008,
            FAILED = -1, NOT_FOUND = -2;
    static final int PENDING = 2, PAID = 3, CANCELLED = 4, ONE_TO_ONE = 1002;

    private static HttpServer http;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final byte[] secret = new byte[32];
    final String accessKey;
    final ZoneId zone = ZoneId.systemDefault();
    final long today = LocalDate.now().atStartOfDay(zone).toInstant().toEpochMilli();

    final Map<Integer, String> grades = new HashMap<>(), subjects = new HashMap<>();
    final Map<Integer, Integer> tabs = new HashMap<>();
    final Map<String, JsonObject> teachers = new HashMap<>(), courses = new LinkedHashMap<>(), sessions = new HashMap<>(),
            replays = new HashMap<>(), contracts = new HashMap<>(), users = new LinkedHashMap<>(), comments = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, String> logins = new HashMap<>(), vcodes = new HashMap<>(), fileTypes = new HashMap<>();
    /** Classroom sessions by their token: the user's room login. */
    final Map<String, JsonObject> roomLogins = new HashMap<>();
    /** CC classroom sessions by their session id: the user's room login. */
    final Map<String, JsonObject> ccLogins = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final CcReplay ccReplay;
    final CcMedia ccMedia;
    int nextId = 1000;
    final SaasRoom room = new SaasRoom(this);

    /** Starts the server on localhost (0 = a free port), seeded afresh; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String dataFile = System.getProperty("stubserver.data", "stubs/server/data.json");
        StubServer state = new StubServer(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v1/", state::handle);
        http.createContext("/sdk_api/", state::handle);
        http.createContext("/api/", state::handle);
        http.createContext("/checkupdate/", new VersionService(dataFile));
        DocService.register(http, state, dataFile);
        http.createContext("/log/", ClassLogServer::upload);
        http.start();
        ClassLogServer.start();
        SaasGate.start(state);
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        CcRoom.stop();
        SaasGate.stop();
        if (http != null) {
            http.stop(0);
            http = null;
        }
        ClassLogServer.stop();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on http://localhost:" + port + "/v1/");
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    StubServer(String json) {
        random.nextBytes(secret);
        accessKey = "AK" + hex(sign("access-key")).substring(0, 14).toUpperCase();
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("grades")) grades.put(i(e, "code"), s(e, "name"));
        for (JsonElement e : data.getAsJsonArray("subjects")) subjects.put(i(e, "code"), s(e, "name"));
        for (JsonElement e : data.getAsJsonArray("tabs")) tabs.put(i(e, "code"), i(e, "subject"));
        for (JsonElement e : data.getAsJsonArray("teachers")) teachers.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("contracts")) contracts.put(s(e, "goodType"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("replays")) replays.put(s(e, "mtgKey"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("courses")) {
            int no = 0;
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("sessions")) {
                JsonObject session = se.getAsJsonObject();
                long start = at(i(session, "day"), s(session, "at"));
                put(session, "start", start, "end", start + i(session, "minutes") * MINUTE, "no", ++no, "course", s(e, "id"));
                sessions.put(s(session, "mtgKey"), session);
            }
            courses.put(s(e, "id"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "id"), u);
            for (JsonElement seed : u.remove("orders").getAsJsonArray()) {
                JsonObject order = newOrder(s(seed, "id"), u, courses.get(s(seed, "course")), at(i(seed, "day"), "10:00"));
                put(order, "status", i(seed, "status"), "payThrough", i(seed, "payThrough"),
                        "payTime", i(seed, "status") == PAID ? l(order, "createTime") + 5 * MINUTE : 0);
                orders.add(order);
            }
            for (JsonElement r : u.getAsJsonArray("coinRecords")) {
                long time = at(r.getAsJsonObject().remove("day").getAsInt(), "09:00");
                put(r.getAsJsonObject(), "createTime", time, "time", time);
            }
        }
        ccReplay = new CcReplay(this, data);
        ccMedia = new CcMedia(this, data);
        room.seed(data);
    }

    long at(int day, String time) {
        return today + day * DAY + LocalTime.parse(time).toSecondOfDay() * 1000L;
    }

    // ---- HTTP plumbing

    static final class Req {
        String method, path, host, sid, contentType;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        JsonObject user;
        HttpExchange ex;
    }

    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Raw text(int status, String text) {
        return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void handle(HttpExchange ex) throws IOException {
        Object answer;
        Req q = new Req();
        q.ex = ex;
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getRawPath().replaceFirst("^/(v1/)?", "");
        q.host = ex.getRequestHeaders().getFirst("Host");
        q.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String rawQuery = ex.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
        q.raw = in.toByteArray();
        try {
            if (q.contentType.contains("json") && q.raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(q.raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) q.body = body.getAsJsonObject();
            }
            synchronized (this) {
                q.user = currentUser(q);
                answer = route(q);
            }
        } catch (RuntimeException e) {
            answer = fail(FAILED, "bad request: " + e);
        }
        Raw out = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        log(q.method + " " + ex.getRequestURI().getRawPath() + " -> " + (answer instanceof Raw ? "HTTP " + out.status : "code " + ((JsonObject) answer).get("code")));
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        if (out.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body);
            }
        }
        ex.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The session comes back as the "sid" cookie that login set, or as a "token" header. */
    JsonObject currentUser(Req q) {
        q.sid = q.ex.getRequestHeaders().getFirst("token");
        for (String header : q.ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String c : header.split(";")) if (c.trim().startsWith("sid=")) q.sid = c.trim().substring(4);
        }
        String userId = q.sid == null ? null : logins.get(q.sid);
        return userId == null ? null : users.get(userId);
    }

    Object route(Req q) {
        String r = q.method + " " + q.path;
        if (q.path.startsWith("sdk_api/")) return classroom(q, r);
        if (q.path.startsWith("api/")) return ccRoom(q, r);
        boolean open = q.path.startsWith("users/") || q.path.startsWith("files/")
                || r.matches("GET (lives/(courses-tab/.*|teachers/[^/]+|courses/[^/]+(/outline)?)|payments/[^/]+/h5)");
        if (!open && q.user == null) return fail(NOT_LOGGED_IN, "请先登录");
        switch (r) {
            case "POST users/sessions": return login(q);
            case "DELETE users/sessions": return logout(q);
            case "POST users/register": return register(q);
            case "POST users/sign-up-vcodes": return sendVCode(q, true);
            case "POST users/retrieving-vcodes": return sendVCode(q, false);
            case "POST users/retrieving-password": return resetPassword(q);
            case "GET user-center/basic-info": return ok(o("avatar", s(q.user, "avatar"), "name", s(q.user, "name"),
                    "sex", i(q.user, "sex"), "grade", i(q.user, "grade"), "loginAccount", s(q.user, "phone")));
            case "PUT user-center/basic-info": return updateBasicInfo(q);
            case "PUT user-center/avatar": return updateAvatar(q);
            case "PUT user-center/password": return updatePassword(q);
            case "GET user-center/extend-stat-info": return extendInfo(q);
            case "GET lives/courses/my-courses/closest-session": return closestSession(q);
            case "GET lives/courses/my-courses/course-record-subject": return historySubjects(q);
            case "GET lives/courses/my-courses/list": return myCourses(q);
            case "GET lives/courses/my-one-by-one/history-session": return history(q, true);
            case "GET lives/courses/my-courses/history-session": return history(q, false);
            case "GET lives/calendar/period-courses-detail": return calendar(q);
            case "POST lives/courses/one-by-one-lesson/course-comment": return postComment(q);
            case "GET lives/courses/one-by-one-lesson/course-comment": return getComment(q);
            case "POST lives/courses/students/up-down": return upDown(q);
            case "POST payments/": return createOrder(q);
            case "GET payments/courses-orders": return listOrders(q);
            case "GET payments/study-coin-records": return coinRecords(q);
            case "GET payments/contracts": return listContracts(q);
            case "GET config/ks3/authorization/post-policy": return uploadPolicy(q);
            default:
        }
        Matcher m;
        if ((m = match(r, "GET lives/courses-tab/(-?\\d+)/courses-list")) != null) return courseList(q, Integer.parseInt(m.group(1)));
        if ((m = match(r, "GET lives/courses/([^/]+)/sessions/([^/]+)/attend-param")) != null) return attendParams(q, m.group(1), m.group(2));
        if ((m = match(r, "GET lives/courses/([^/]+)/sessions/([^/]+)/replay-params")) != null) return replayParams(q, m.group(1), m.group(2));
        if ((m = match(r, "GET lives/courses/([^/]+)/outline")) != null) return outline(m.group(1));
        if ((m = match(r, "GET lives/courses/([^/]+)")) != null) return courseDetail(q, m.group(1));
        if ((m = match(r, "GET lives/teachers/([^/]+)")) != null) return teacherIntro(m.group(1));
        if ((m = match(r, "GET payments/courses-charge-records/([^/]+)")) != null) return orderDetail(q, m.group(1));
        if ((m = match(r, "POST payments/([^/]+)/third-party-pay-params")) != null) return payParams(q, m.group(1));
        if ((m = match(r, "GET payments/([^/]+)/h5")) != null) return h5Page(m.group(1));
        if ((m = match(r, "DELETE payments/([^/]+)")) != null) return cancelOrder(q, m.group(1));
        if ((m = match(r, "POST files/([^/]+)")) != null) return upload(q, m.group(1));
        if ((m = match(r, "GET files/(.+)")) != null) return download(decode(m.group(1)));
        return text(404, "no such endpoint: " + r);
    }

    static Matcher match(String r, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(r);
        return m.matches() ? m : null;
    }

    JsonObject ok(Object data) {
        return o("code", 0, "msg", "", "data", data == null ? new JsonObject() : data);
    }

    JsonObject fail(int code, String msg) {
        return o("code", code, "msg", msg, "data", null);
    }

    JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets name/value pairs on obj. */
    JsonObject put(JsonObject obj, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            obj.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : gson.toJsonTree(kv[k + 1]));
        }
        return obj;
    }

    /** Copies the named fields of a seed entry as they stand. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject obj = new JsonObject();
        for (String key : keys) if (from.has(key)) obj.add(key, from.get(key).deepCopy());
        return obj;
    }

    static JsonElement get(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v;
    }

    /** A file of stubs/server/files/ served under /v1/files/ by its path there, as that type. */
    void serveFile(String path, String type) {
        try {
            files.put(path, Files.readAllBytes(Paths.get("stubs/server/files").resolve(path)));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        fileTypes.put(path, type);
    }

    static String s(JsonElement e, String key) {
        return get(e, key) == null ? "" : get(e, key).getAsString();
    }

    static int i(JsonElement e, String key) {
        return get(e, key) == null ? 0 : get(e, key).getAsInt();
    }

    static long l(JsonElement e, String key) {
        return get(e, key) == null ? 0 : get(e, key).getAsLong();
    }

    static int qi(Req q, String key, int dflt) {
        String v = q.query.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    static <T> List<T> page(Req q, List<T> all, int limit) {
        int from = Math.min(Math.max(qi(q, "start", 0), 0), all.size());
        limit = qi(q, "limit", limit);
        return all.subList(from, Math.min(all.size(), from + (limit > 0 ? limit : 20)));
    }

    byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    String baseUrl(Req q) {
        return "http://" + (q.host != null ? q.host : "localhost:" + http.getAddress().getPort()) + "/v1/";
    }

    // ---- users/

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    JsonObject startSession(Req q, JsonObject u, boolean remember) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String sid = hex(bytes);
        logins.put(sid, s(u, "id"));
        q.ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly" + (remember ? "; Max-Age=2592000" : ""));
        return o("id", s(u, "id"), "sid", sid, "username", s(u, "phone"), "name", s(u, "name"), "avatar", s(u, "avatar"), "token", sid);
    }

    Object login(Req q) {
        JsonObject u = userByPhone(s(q.body, "username"));
        if (u == null) return fail(UNREGISTERED, "该手机号未注册");
        if (!s(u, "password").equals(s(q.body, "password"))) return fail(FAILED, "密码错误");
        return ok(startSession(q, u, get(q.body, "rememberMe") == null || q.body.get("rememberMe").getAsBoolean()));
    }

    Object logout(Req q) {
        if (q.sid != null) logins.remove(q.sid);
        q.ex.getResponseHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
        return ok(null);
    }

    Object sendVCode(Req q, boolean signUp) {
        String phone = s(q.body, "phone");
        if (!phone.matches("1\\d{10}")) return fail(FAILED, "手机号格式不正确");
        boolean registered = userByPhone(phone) != null;
        if (signUp && registered) return fail(PHONE_REGISTERED, "该手机号已注册");
        if (!signUp && !registered) return fail(UNREGISTERED, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        vcodes.put((signUp ? "sign-up:" : "retrieve:") + phone, code);
        log("SMS to " + phone + ": verification code " + code + (signUp ? " (sign-up)" : " (password reset)"));
        return ok(null);
    }

    boolean takeVCode(String purpose, String phone, String code) {
        if (!code.equals(vcodes.get(purpose + phone))) return false;
        vcodes.remove(purpose + phone);
        return true;
    }

    Object register(Req q) {
        String phone = s(q.body, "phone"), password = s(q.body, "password"), name = s(q.body, "studentName");
        int grade = i(q.body, "grade");
        if (userByPhone(phone) != null) return fail(PHONE_REGISTERED, "该手机号已注册");
        if (password.isEmpty()) return fail(FAILED, "密码不能为空");
        if (grade != 0 && !grades.containsKey(grade)) return fail(FAILED, "年级不存在");
        if (!takeVCode("sign-up:", phone, s(q.body, "vCode"))) return fail(WRONG_VCODE, "验证码错误");
        JsonObject u = o("id", "u" + nextId++, "phone", phone, "password", password, "name", name.isEmpty() ? phone : name,
                "sex", 0, "grade", grade, "avatar", "", "studyCoins", 0, "oneToOneLessons", 0, "coinRecords", new JsonArray());
        users.put(s(u, "id"), u);
        return ok(get(q.body, "autoLogin") != null && q.body.get("autoLogin").getAsBoolean() ? startSession(q, u, true) : null);
    }

    Object resetPassword(Req q) {
        JsonObject u = userByPhone(s(q.body, "phone"));
        if (u == null) return fail(UNREGISTERED, "该手机号未注册");
        if (s(q.body, "password").isEmpty()) return fail(FAILED, "密码不能为空");
        if (!takeVCode("retrieve:", s(u, "phone"), s(q.body, "vCode"))) return fail(WRONG_VCODE, "验证码错误");
        u.addProperty("password", s(q.body, "password"));
        logins.values().removeIf(s(u, "id")::equals);
        return ok(null);
    }

    // ---- user-center/

    Object updateBasicInfo(Req q) {
        int grade = i(q.body, "grade");
        if (grade != 0 && !grades.containsKey(grade)) return fail(FAILED, "年级不存在");
        if (!s(q.body, "name").isEmpty()) q.user.addProperty("name", s(q.body, "name"));
        if (q.body.has("sex")) q.user.addProperty("sex", i(q.body, "sex"));
        if (q.body.has("grade")) q.user.addProperty("grade", grade);
        return ok(null);
    }

    /** Takes a full URL, or "/bucket/key" of a file uploaded here (what the app sends after its upload). */
    Object updateAvatar(Req q) {
        String avatar = s(q.body, "avatar");
        if (avatar.startsWith("/")) {
            if (!files.containsKey(avatar.substring(1))) return fail(FAILED, "文件不存在");
            avatar = baseUrl(q) + "files" + avatar;
        }
        q.user.addProperty("avatar", avatar);
        return ok(null);
    }

    Object updatePassword(Req q) {
        if (!s(q.user, "password").equals(s(q.body, "oldPassword"))) return fail(FAILED, "原密码错误");
        if (s(q.body, "newPassword").isEmpty()) return fail(FAILED, "密码不能为空");
        q.user.addProperty("password", s(q.body, "newPassword"));
        return ok(null);
    }

    Object extendInfo(Req q) {
        int classLeft = 0, oneToOneBooked = 0;
        for (JsonObject session : mySessions(q.user)) {
            if (l(session, "end") < System.currentTimeMillis()) continue;
            if (oneToOne(course(session))) oneToOneBooked++;
            else classLeft++;
        }
        return ok(o("sessionCount", classLeft, "studyCoins", i(q.user, "studyCoins"),
                "oneToOnelessonCount", i(q.user, "oneToOneLessons"), "oneToOnefreezingLessionCount", oneToOneBooked));
    }

    // ---- lives/

    static boolean oneToOne(JsonObject course) {
        return i(course, "goodType") == ONE_TO_ONE;
    }

    JsonObject course(JsonObject session) {
        return courses.get(s(session, "course"));
    }

    String subject(JsonObject course) {
        return subjects.get(i(course, "subject"));
    }

    static JsonArray sessionsOf(JsonObject course) {
        return course.getAsJsonArray("sessions");
    }

    List<JsonObject> enrolled(JsonObject u) {
        Set<JsonObject> list = new LinkedHashSet<>();
        for (JsonObject order : orders) {
            if (s(order, "userId").equals(s(u, "id")) && i(order, "status") == PAID) list.add(courses.get(s(order, "courseId")));
        }
        return new ArrayList<>(list);
    }

    boolean isEnrolled(JsonObject u, JsonObject course) {
        return u != null && enrolled(u).contains(course);
    }

    List<JsonObject> mySessions(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : enrolled(u)) for (JsonElement e : sessionsOf(c)) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong(e -> l(e, "start")));
        return list;
    }

    String teacherName(String id) {
        return teachers.containsKey(id) ? s(teachers.get(id), "name") : "";
    }

    int studentNumber(JsonObject course) {
        Set<String> students = new HashSet<>();
        for (JsonObject order : orders) {
            if (s(order, "courseId").equals(s(course, "id")) && i(order, "status") == PAID) students.add(s(order, "userId"));
        }
        return i(course, "studentNumber") + students.size();
    }

    long courseStart(JsonObject c) {
        return l(sessionsOf(c).get(0), "start");
    }

    long courseEnd(JsonObject c) {
        return l(sessionsOf(c).get(sessionsOf(c).size() - 1), "end");
    }

    boolean replayReady(JsonObject session) {
        return l(session, "end") < System.currentTimeMillis() && replays.containsKey(s(session, "mtgKey"));
    }

    /** One session of one course, with the fields the app's lesson, closest-session and timetable entries share. */
    JsonObject lesson(JsonObject session) {
        JsonObject c = course(session);
        return o("id", s(c, "id"), "courseId", s(c, "id"), "courseName", s(c, "name"), "goodType", i(c, "goodType"),
                "subject", subject(c), "subjectCode", i(c, "subject"), "name", s(session, "name"), "mtgKey", s(session, "mtgKey"),
                "currentSessionNo", i(session, "no"), "totalSessionCount", sessionsOf(c).size(),
                "currentSessionStartTime", l(session, "start"), "currentSessionEndTime", l(session, "end"),
                "replayReady", replayReady(session), "isSignedUp", 1, "teacherName", teacherName(s(c, "teacher")));
    }

    Object closestSession(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject session : mySessions(q.user)) {
            if (l(session, "end") >= System.currentTimeMillis() && out.isEmpty()) out.add(lesson(session));
        }
        return ok(out);
    }

    Object myCourses(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : enrolled(q.user)) {
            if (oneToOne(c)) continue;
            JsonObject next = null;
            int left = 0;
            for (JsonElement e : sessionsOf(c)) {
                if (l(e, "end") < System.currentTimeMillis()) continue;
                if (left++ == 0) next = e.getAsJsonObject();
            }
            JsonObject item = lesson(next != null ? next : sessionsOf(c).get(sessionsOf(c).size() - 1).getAsJsonObject());
            out.add(put(item, "type", c.get("type"), "name", s(c, "name"), "cover", s(c, "cover"), "startTime", courseStart(c),
                    "endTime", courseEnd(c), "sessionCount", sessionsOf(c).size(), "surplusSessionCount", left,
                    "teacher", teacherName(s(c, "teacher"))));
        }
        return ok(page(q, out, 20));
    }

    /** Ended sessions of the user's one-to-one or class courses, newest first. */
    List<JsonObject> historySessions(JsonObject u, boolean oneToOne) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject session : mySessions(u)) {
            if (l(session, "end") < System.currentTimeMillis() && oneToOne(course(session)) == oneToOne) out.add(0, session);
        }
        return out;
    }

    Object historySubjects(Req q) {
        Map<Integer, JsonObject> found = new TreeMap<>();
        for (JsonObject session : historySessions(q.user, qi(q, "type", 0) == ONE_TO_ONE)) {
            JsonObject c = course(session);
            found.put(i(c, "subject"), o("subject", subject(c), "id", i(c, "subject")));
        }
        return ok(o("subjects", new ArrayList<>(found.values())));
    }

    Object history(Req q, boolean oneToOne) {
        String subject = q.query.get("subject");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject session : historySessions(q.user, oneToOne)) {
            if (subject != null && !subject.isEmpty() && !subject.equals(subject(course(session)))) continue;
            out.add(put(lesson(session), "teacherReport", session.has("teacherReport"), "type", 2,
                    "studentReport", comments.containsKey(s(q.user, "id") + "/" + s(session, "course"))));
        }
        return ok(o("sessions", page(q, out, 20)));
    }

    Object calendar(Req q) {
        long from = Long.parseLong(q.query.get("startTime")), to = Long.parseLong(q.query.get("endTime"));
        TreeMap<Long, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject session : mySessions(q.user)) {
            long start = l(session, "start");
            if (start < from || start > to) continue;
            long day = Instant.ofEpochMilli(start).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
            JsonObject teacher = teachers.get(s(course(session), "teacher"));
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(put(lesson(session), "type", oneToOne(course(session)) ? 1 : 2,
                    "teacher", o("liveTeacherName", s(teacher, "name"), "avatar", s(teacher, "avatar")), "replayUrl", ""));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> e : days.entrySet()) out.add(o("dateBeginTimestamp", e.getKey(), "sessions", e.getValue()));
        return ok(out);
    }

    /** A one-to-one lesson report, one per student and lesson, once the lesson has begun. */
    Object postComment(Req q) {
        JsonObject c = courses.get(s(q.body, "courseId"));
        if (c == null || !isEnrolled(q.user, c) || !oneToOne(c)) return fail(FAILED, "没有这节一对一课");
        if (courseStart(c) > System.currentTimeMillis()) return fail(FAILED, "课程尚未开始");
        String key = s(q.user, "id") + "/" + s(c, "id");
        if (comments.containsKey(key)) return fail(FAILED, "已评价过这节课");
        JsonObject student = q.body.has("student") ? q.body.getAsJsonObject("student") : new JsonObject();
        comments.put(key, o("content", i(student, "content"), "teacher", i(student, "teacher"), "comments", s(student, "comments")));
        return ok(null);
    }

    Object getComment(Req q) {
        JsonObject c = courses.get(String.valueOf(q.query.get("courseId"))), teacher = null;
        if (c == null || !isEnrolled(q.user, c)) return fail(NOT_FOUND, "没有这节课");
        JsonObject student = comments.get(s(q.user, "id") + "/" + s(c, "id"));
        for (JsonElement session : sessionsOf(c)) {
            if (get(session, "teacherReport") != null) teacher = session.getAsJsonObject().getAsJsonObject("teacherReport");
        }
        return ok(o("student", student != null ? student : o("content", 0, "teacher", 0, "comments", ""),
                "teacher", teacher != null ? teacher : o("discipline", 0, "attitude", 0, "knowledge", 0, "evaluate", 0, "comments", "")));
    }

    Object upDown(Req q) {
        JsonObject c = courses.get(s(q.body, "courseId"));
        if (c == null || !isEnrolled(q.user, c)) return fail(FAILED, "没有这门课");
        log(s(q.user, "id") + (i(q.body, "type") == 1 ? " up in " : " down from ") + s(q.body, "sessionId"));
        return ok(null);
    }

    JsonObject sessionOf(JsonObject user, String courseId, String mtgKey) {
        JsonObject session = sessions.get(mtgKey);
        return session != null && s(session, "course").equals(courseId) && isEnrolled(user, course(session)) ? session : null;
    }

    JsonObject viewer(JsonObject u, String room) {
        return o("userId", s(u, "id"), "viewerName", s(u, "name"), "nickname", s(u, "name"),
                "viewerToken", hex(sign(s(u, "id") + ":" + room)).substring(0, 16));
    }

    /** Room parameters, from half an hour before the lesson until its end. */
    Object attendParams(Req q, String courseId, String mtgKey) {
        JsonObject session = sessionOf(q.user, courseId, mtgKey);
        if (session == null) return fail(FAILED, "没有这节课");
        long now = System.currentTimeMillis();
        if (now < l(session, "start") - 30 * MINUTE) return fail(FAILED, "还没到上课时间");
        if (now > l(session, "end")) return fail(FAILED, "这节课已经结束");
        JsonObject param = put(viewer(q.user, s(session, "room")), "roomId", s(session, "room"), "liveId", mtgKey,
                "name", s(session, "name"), "customerId", s(q.user, "id"), "duration", l(session, "end") - l(session, "start"),
                "password", hex(sign(s(q.user, "id") + "/" + mtgKey)).substring(0, 8));
        return ok(o("serviceProvider", i(course(session), "provider"), "param", param, "courseId", courseId, "mtgKey", mtgKey));
    }

    /** The session's replay entries, once it has ended; a relative URL in them is taken from this server. */
    Object replayParams(Req q, String courseId, String mtgKey) {
        JsonObject session = sessionOf(q.user, courseId, mtgKey), replay = replays.get(mtgKey);
        if (session == null) return fail(FAILED, "没有这节课");
        if (l(session, "end") > System.currentTimeMillis()) return fail(FAILED, "这节课还没有结束");
        List<JsonObject> params = new ArrayList<>();
        for (JsonElement e : replay != null ? replay.getAsJsonArray("param") : new JsonArray()) {
            JsonObject p = viewer(q.user, s(e, "roomId"));
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String v = f.getValue().getAsString();
                p.add(f.getKey(), f.getKey().endsWith("Url") && !v.startsWith("http") ? new JsonPrimitive(baseUrl(q) + v) : f.getValue());
            }
            params.add(p);
        }
        return ok(o("serviceProvider", i(replay != null ? replay : course(session), replay != null ? "serviceProvider" : "provider"), "param", params));
    }

    Object teacherIntro(String id) {
        JsonObject t = teachers.get(id);
        if (t == null) return fail(NOT_FOUND, "没有这位老师");
        JsonObject intro = pick(t, "name", "avatar", "phase", "grades", "teachingExp", "selfIntro");
        JsonArray names = new JsonArray();
        for (JsonElement code : t.getAsJsonArray("subjects")) names.add(subjects.get(code.getAsInt()));
        int count = 0;
        long taught = 0;
        for (JsonObject c : courses.values()) {
            if (!id.equals(s(c, "teacher"))) continue;
            count++;
            for (JsonElement e : sessionsOf(c)) if (l(e, "end") < System.currentTimeMillis()) taught += l(e, "end") - l(e, "start");
        }
        return ok(put(intro, "subjects", names, "teachingTimeCount", taught, "status", 0, "courseCount", count));
    }

    JsonObject teacherInfo(String id, boolean full) {
        JsonObject t = teachers.get(id);
        if (t == null) return null;
        JsonObject info = o("teacherId", id, "liveTeacherName", s(t, "name"), "avatar", s(t, "avatar"));
        if (full) info.addProperty("selfIntro", s(t, "selfIntro"));
        return info;
    }

    /** A course as the course list (detail = false) or the course page (detail = true) shows it. */
    JsonObject courseInfo(JsonObject c, JsonObject user, boolean detail) {
        long now = System.currentTimeMillis();
        JsonObject info = pick(c, "id", "productType", "goodType", "type", "form", "name", "cover", "price", "promotionPrice",
                "studentNumberLimit", "goodNo");
        put(info, "goodCover", s(c, "cover"), "grade", grades.get(i(c, "grade")), "subject", subject(c),
                "startTime", courseStart(c), "endTime", courseEnd(c), "sessionCount", sessionsOf(c).size(),
                "offShelfCountDown", Math.max(0, courseStart(c) - now), "studentNumber", studentNumber(c),
                "isSignedUp", isEnrolled(user, c), "teacher", teacherInfo(s(c, "teacher"), detail));
        if (detail) {
            for (Map.Entry<String, JsonElement> e : pick(c, "highlight", "instructions", "targetPeople", "target", "description", "attention").entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
            put(info, "assistantTeacher", teacherInfo(s(c, "assistant"), true), "entry", 0, "timestamp", now,
                    "courseStatusCopywriting", now > courseEnd(c) ? "已结课" : now >= courseStart(c) ? "上课中" : "未开始");
        }
        return info;
    }

    /** Courses still running: tab 101 and 0 (the app's search) show every subject, the others one; grade matches a grade or its phase (22 → 2). */
    Object courseList(Req q, int tab) {
        if (tab != 0 && !tabs.containsKey(tab)) return fail(FAILED, "没有这个分类");
        int subject = tab == 0 ? 0 : tabs.get(tab), grade = qi(q, "grade", 0), productType = qi(q, "productType", 0);
        String name = q.query.get("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            int g = i(c, "grade");
            if (courseEnd(c) < System.currentTimeMillis() || subject != 0 && i(c, "subject") != subject
                    || grade != 0 && grade != g && grade != g / 10 || productType != 0 && productType != i(c, "productType")
                    || name != null && !s(c, "name").contains(name)) continue;
            out.add(courseInfo(c, q.user, false));
        }
        out.sort(Comparator.comparingLong(e -> l(e, "startTime")));
        return ok(page(q, out, 20));
    }

    Object courseDetail(Req q, String id) {
        JsonObject c = courses.get(id);
        return c == null ? fail(NOT_FOUND, "没有这门课") : ok(courseInfo(c, q.user, true));
    }

    Object outline(String id) {
        JsonObject c = courses.get(id);
        if (c == null) return fail(NOT_FOUND, "没有这门课");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : sessionsOf(c)) {
            out.add(o("form", i(c, "form"), "name", s(e, "name"), "startTime", l(e, "start"), "endTime", l(e, "end"),
                    "duration", l(e, "end") - l(e, "start"), "mtgKey", s(e, "mtgKey"), "replayReady", replayReady(e.getAsJsonObject())));
        }
        return ok(out);
    }

    // ---- sdk_api/: the SaaS classroom's room service

    Object classroom(Req q, String r) {
        if (r.equals("POST sdk_api/login")) return roomLogin(q);
        if (r.startsWith("POST sdk_api/teacher/") || r.equals("POST sdk_api/image/upload")) return room.open(q, r);
        JsonObject login = roomLogins.get(String.valueOf(q.ex.getRequestHeaders().getFirst("token")));
        if (login == null) return fail(NOT_LOGGED_IN, "请先登录房间");
        JsonObject session = sessions.get(s(login, "mtgKey"));
        switch (r) {
            case "POST sdk_api/logout":
                roomLogins.remove(s(login, "token"));
                return ok(null);
            case "POST sdk_api/heartbeat":
                return ok(null);
            case "POST sdk_api/room/detail":
                return ok(o("name", s(session, "name"), "desc", s(course(session), "name"), "status", 1, "classType", "1",
                        "live", room.lives.get(s(session, "room")), "videoMode", "1", "isFollow", null, "maxUsers", oneToOne(course(session)) ? 2 : 0,
                        "allowChat", true, "allowAudio", true, "allowSpeak", true));
            default:
                return room.route(q, r, login, session);
        }
    }

    /** A student enrolled in the lesson of that room, with the password attend-param gave; answers the user's room tokens. */
    Object roomLogin(Req q) {
        JsonObject session = null, u = users.get(s(q.body, "customerId"));
        for (JsonObject each : sessions.values()) if (s(each, "room").equals(s(q.body, "roomId"))) session = each;
        if (session == null) return fail(NOT_FOUND, "没有这个房间");
        if (u == null || !isEnrolled(u, course(session))
                || !s(q.body, "password").equals(hex(sign(s(u, "id") + "/" + s(session, "mtgKey"))).substring(0, 8))) {
            return fail(FAILED, "房间密码错误");
        }
        String token = hex(sign("room:" + s(u, "id") + ":" + System.nanoTime()));
        JsonObject login = o("token", token, "nickname", s(q.body, "nickname"), "userId", s(u, "id"), "avatar", s(u, "avatar"),
                "rtmToken", hex(sign("rtm:" + s(u, "id"))), "rtmChannel", s(session, "room"), "rtmUID", s(u, "id"),
                "rtcUID", String.valueOf(nextId++), "isForbidden", false, "role", s(q.body, "role"));
        roomLogins.put(token, put(login.deepCopy(), "mtgKey", s(session, "mtgKey")));
        return ok(login);
    }

    // ---- api/: the CC classroom's room service ({result, errorMsg, data})

    Object ccRoom(Req q, String r) {
        switch (r) {
            case "GET api/detect":
                // one domain serves every area here
                return o("result", "OK", "abroad", 0, "data", o("list", new JsonArray()));
            case "GET api/room/auth":
                return ccAuth(q);
            case "GET api/replay/login":
                return ccReplay.login(q);
            case "GET api/room/join":
                return ccMedia.join(q, CcRoom.route(this, q, r));
            case "GET api/v1/serve/video/playurl":
                return ccMedia.playUrl(q);
            default:
                return CcRoom.route(this, q, r);
        }
    }

    /** A student enrolled in the lesson of that room, with the viewer token attend-param gave; answers a room session id. */
    Object ccAuth(Req q) {
        JsonObject session = null, u = users.get(q.query.get("userid"));
        for (JsonObject each : sessions.values()) if (s(each, "room").equals(q.query.get("roomid"))) session = each;
        if (session == null) return o("result", "FAIL", "errorMsg", "没有这个房间");
        if (u == null || !isEnrolled(u, course(session)) || !s(viewer(u, s(session, "room")), "viewerToken").equals(q.query.get("password"))) {
            return o("result", "FAIL", "errorMsg", "房间密码错误");
        }
        String sessionId = hex(sign("cc:" + s(u, "id") + ":" + System.nanoTime()));
        ccLogins.put(sessionId, o("userId", s(u, "id"), "name", q.query.get("name"), "role", q.query.get("role"), "mtgKey", s(session, "mtgKey")));
        return o("result", "OK", "data", o("sessionid", sessionId));
    }

    // ---- payments/

    /** An unpaid order at the course's price (its promotion price where it has one, -1 = none). */
    JsonObject newOrder(String id, JsonObject u, JsonObject c, long time) {
        int price = i(c, "price"), promotion = i(c, "promotionPrice"), pay = promotion >= 0 ? promotion : price;
        return o("id", id, "userId", s(u, "id"), "courseId", s(c, "id"), "createTime", time, "status", PENDING,
                "cashAmount", pay, "studyCoin", 0, "promotionPrice", price - pay, "payThrough", 0, "payTime", 0);
    }

    JsonObject findOrder(JsonObject u, String id) {
        for (JsonObject order : orders) {
            if (s(order, "id").equals(id) && (u == null || s(order, "userId").equals(s(u, "id")))) return expire(order);
        }
        return null;
    }

    /** An order left unpaid past its time limit counts as cancelled. */
    JsonObject expire(JsonObject order) {
        if (i(order, "status") == PENDING && System.currentTimeMillis() > l(order, "createTime") + PAY_TIME_LIMIT) {
            order.addProperty("status", CANCELLED);
        }
        return order;
    }

    void complete(JsonObject order, int payThrough) {
        put(order, "status", PAID, "payThrough", payThrough, "payTime", System.currentTimeMillis());
    }

    /** A free course is paid for at once; otherwise the unpaid order for the course is made or reused. */
    Object createOrder(Req q) {
        JsonObject c = null, order = null;
        for (JsonObject course : courses.values()) {
            if (s(course, "goodNo").equals(s(q.body, "goodNo")) && i(course, "goodType") == i(q.body, "goodType")) c = course;
        }
        if (c == null) return fail(FAILED, "没有这件商品");
        if (isEnrolled(q.user, c)) return fail(FAILED, "已经报名了这门课");
        if (studentNumber(c) >= i(c, "studentNumberLimit")) return fail(FAILED, "该班课名额已满，请选择其他课程");
        if (courseEnd(c) < System.currentTimeMillis()) return fail(FAILED, "课程已结束");
        for (JsonObject each : orders) {
            if (s(each, "userId").equals(s(q.user, "id")) && s(each, "courseId").equals(s(c, "id")) && i(expire(each), "status") == PENDING) order = each;
        }
        if (order == null) {
            orders.add(order = newOrder("p" + nextId++, q.user, c, System.currentTimeMillis()));
            if (i(order, "cashAmount") <= 0) complete(order, 1);
        }
        return ok(put(pick(order, "cashAmount", "studyCoin", "promotionPrice"), "complete", i(order, "status") == PAID,
                "paymentId", s(order, "id")));
    }

    JsonObject orderInfo(JsonObject order, boolean detail) {
        JsonObject c = courses.get(s(order, "courseId"));
        long now = System.currentTimeMillis(), limit = l(order, "createTime") + PAY_TIME_LIMIT;
        JsonObject info = pick(order, "id", "createTime", "cashAmount", "studyCoin", "promotionPrice", "payThrough", "status");
        put(info, "time", order.get("payTime"), "subject", subject(c), "courseName", s(c, "name"), "goodType", c.get("goodType"),
                "type", c.get("type"), "form", c.get("form"), "cancelTimeLimit", limit, "courseTeacher", teacherName(s(c, "teacher")),
                "grade", grades.get(i(c, "grade")), "sessionCount", sessionsOf(c).size(), "startTime", courseStart(c),
                "endTime", courseEnd(c), "serverTime", now, "orderCountDown", i(order, "status") == PENDING ? limit - now : 0);
        if (detail) {
            JsonArray payments = new JsonArray();
            if (i(order, "status") == PAID) payments.add(o("payThrough", i(order, "payThrough"), "cost", i(order, "cashAmount")));
            info.add("payments", payments);
        }
        return info;
    }

    /** status 1 = all, 2 = unpaid, 3 = paid, 4 = cancelled; sort 1 = newest first. */
    Object listOrders(Req q) {
        int status = qi(q, "status", 1);
        List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
        for (JsonObject order : orders) {
            if (s(order, "userId").equals(s(q.user, "id")) && (status == 1 || i(expire(order), "status") == status)) mine.add(order);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(e -> l(e, "createTime"));
        mine.sort(qi(q, "sort", 1) == 1 ? byTime.reversed() : byTime);
        for (JsonObject order : page(q, mine, 10)) out.add(orderInfo(expire(order), false));
        return ok(out);
    }

    Object orderDetail(Req q, String id) {
        JsonObject order = findOrder(q.user, id);
        return order == null ? fail(NOT_FOUND, "没有这个订单") : ok(orderInfo(order, true));
    }

    /** Answers pay parameters for the chosen channel (11, 21 app pay; 29 H5 page); with no pay service the order stays unpaid. */
    Object payParams(Req q, String id) {
        JsonObject order = findOrder(q.user, id);
        int payThrough = i(q.body, "payThrough");
        if (order == null) return fail(NOT_FOUND, "没有这个订单");
        if (i(order, "status") != PENDING) return fail(FAILED, i(order, "status") == PAID ? "订单已支付" : "订单已取消");
        if (payThrough != 11 && payThrough != 21 && payThrough != 29) return fail(FAILED, "不支持的支付方式");
        Map<String, String> params = new LinkedHashMap<>();
        if (i(order, "cashAmount") <= 0) {
            complete(order, 1);
        } else {
            order.addProperty("payThrough", payThrough);
            String nonce = hex(sign(id + ":" + System.nanoTime())).substring(0, 16), time = String.valueOf(System.currentTimeMillis() / 1000);
            params.put("prepayId", "pay-" + payThrough + "-" + id);
            params.put("nonceStr", nonce);
            params.put("timeStamp", time);
            params.put("sign", hex(sign(params.get("prepayId") + nonce + time)));
            if (payThrough == 29) params.put("mweb_url", baseUrl(q) + "payments/" + id + "/h5");
            if (payThrough == 21) { // the rest of WeChat's app pay request: this stand-in's merchant app and account
                params.put("appId", "wx1a2b3c4d5e6f7a8b");
                params.put("partnerId", "1900000001");
                params.put("package", "Sign=WXPay");
            }
        }
        return ok(o("complete", i(order, "status") == PAID, "paymentId", id, "params", params));
    }

    Object h5Page(String id) {
        JsonObject order = findOrder(null, id);
        if (order == null) return text(404, "no such order");
        String page = "<html><body><p>Order " + id + ": " + i(order, "cashAmount") + " fen, status " + i(order, "status")
                + ".</p><p>No pay service stands behind this server; the order stays unpaid.</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    Object cancelOrder(Req q, String id) {
        JsonObject order = findOrder(q.user, id);
        if (order == null) return fail(NOT_FOUND, "没有这个订单");
        if (i(order, "status") == PAID) return fail(FAILED, "订单已支付，不能取消");
        order.addProperty("status", CANCELLED);
        return ok(null);
    }

    Object coinRecords(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : q.user.getAsJsonArray("coinRecords")) {
            JsonObject record = r.getAsJsonObject().deepCopy();
            record.addProperty("serverTime", System.currentTimeMillis());
            out.add(record);
        }
        out.sort(Comparator.comparingLong((JsonObject e) -> l(e, "time")).reversed());
        return ok(out);
    }

    /** One purchase contract for every paid order whose kind of goods has one. */
    Object listContracts(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders) {
            JsonObject c = courses.get(s(order, "courseId")), template = contracts.get(s(c, "goodType"));
            if (!s(order, "userId").equals(s(q.user, "id")) || i(order, "status") != PAID || template == null) continue;
            out.add(put(pick(template, "type", "version", "needSign"), "id", "ct-" + s(order, "id"), "time", l(order, "payTime"),
                    "name", s(c, "name") + " " + s(template, "name")));
        }
        out.sort(Comparator.comparingLong((JsonObject e) -> l(e, "time")).reversed());
        return ok(o("total", out.size(), "contracts", page(q, out, 10)));
    }

    // ---- config/ and the upload store it points to

    /** A signed post policy for bucket "uploads"; the app posts the file to "http://" + host. */
    Object uploadPolicy(Req q) {
        String prefix = q.query.getOrDefault("keyPrefix", ""), bucket = "uploads";
        if (prefix.isEmpty()) prefix = "avatar/" + s(q.user, "id") + "/";
        JsonObject policy = o("expiration", System.currentTimeMillis() + 30 * MINUTE, "bucket", bucket, "keyPrefix", prefix);
        String encoded = Base64.getEncoder().encodeToString(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return ok(o("ak", accessKey, "policy", encoded, "signature", Base64.getEncoder().encodeToString(sign(encoded)),
                "bucket", bucket, "host", baseUrl(q).substring("http://".length()) + "files/" + bucket, "keyPrefix", prefix));
    }

    /** A multipart post of key, KSSAccessKeyId, signature, policy and file; kept when the policy allows it. */
    Object upload(Req q, String bucket) {
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
        if (!b.find()) return text(400, "multipart body expected");
        byte[] boundary = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), blank = {'\r', '\n', '\r', '\n'};
        for (int at = indexOf(q.raw, boundary, 0), next; at >= 0; at = next) {
            int headStart = at + boundary.length + 2, headEnd = indexOf(q.raw, blank, headStart);
            next = indexOf(q.raw, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(q.raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head), type = Pattern.compile("(?i)content-type: *(\\S+)").matcher(head);
            if (!name.find()) continue;
            fields.put(name.group(1), Arrays.copyOfRange(q.raw, headEnd + 4, next - 2));
            if (type.find()) types.put(name.group(1), type.group(1));
        }
        String key = field(fields, "key"), policy = field(fields, "policy");
        if (!accessKey.equals(field(fields, "KSSAccessKeyId"))
                || !Base64.getEncoder().encodeToString(sign(policy)).equals(field(fields, "signature"))) {
            return text(403, "signature does not match");
        }
        JsonObject terms = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!bucket.equals(s(terms, "bucket")) || !key.startsWith(s(terms, "keyPrefix")) || key.contains("..")
                || System.currentTimeMillis() > l(terms, "expiration") || !fields.containsKey("file")) {
            return text(403, "policy does not allow this upload");
        }
        files.put(bucket + "/" + key, fields.get("file"));
        fileTypes.put(bucket + "/" + key, types.getOrDefault("file", "application/octet-stream"));
        log("stored " + bucket + "/" + key + " (" + fields.get("file").length + " bytes)");
        return new Raw(200, "text/plain", new byte[0]);
    }

    static String field(Map<String, byte[]> fields, String name) {
        return fields.containsKey(name) ? new String(fields.get(name), StandardCharsets.UTF_8) : "";
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int k = from; k <= data.length - part.length; k++) {
            for (int j = 0; j < part.length; j++) if (data[k + j] != part[j]) continue outer;
            return k;
        }
        return -1;
    }

    Object download(String path) {
        return files.containsKey(path) ? new Raw(200, fileTypes.get(path), files.get(path)) : text(404, "no such file: " + path);
    }
}
