/*
 * Stands in for the rest of the SaaS classroom's room service (https://api.example/sdk_api/...): a room's live,
 * started and stopped by the teacher's side, its members, RTC tokens, documents and whiteboard state, chat images
 * (image/policy, the upload it names, image/urls: the upload kept and served back under files/).
 * The teacher's side is a path of this stand-in's own (POST /sdk_api/teacher/...), for a second client or a test
 * acting as the teacher: live/start, live/stop {roomId, userId}; join (answers a token and the chat gates), leave
 * {roomId, userId, role};
 * board {roomId, userId, docId, page}: the document and page the live's whiteboard shows.
 * Documents come from data.json's "documents"; their pages are plain images this server draws and serves under files/docs/.
 */
package stubserver;

import static stubserver.StubServer.i;
import static stubserver.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class SaasRoom {
    static final int LIVE = 10, ENDED = 20;

    final StubServer server;
    /** Each room's last live by room id: {id, rtcChannel, status, duration, startTime}. */
    final Map<String, JsonObject> lives = new HashMap<>();
    /** Teachers and assistants in each room, by room id then user id. */
    final Map<String, Map<String, JsonObject>> staff = new HashMap<>();
    /** Documents by id: {id, name, pages}. */
    final Map<String, JsonObject> documents = new HashMap<>();
    /** The teachers' room tokens for the chat gate: {room, userId}. */
    final Map<String, Map<String, String>> teacherTokens = new HashMap<>();
    /** What each live's whiteboard shows, by live id: {docId, page, ops}. */
    final Map<String, JsonObject> boards = new HashMap<>();

    SaasRoom(StubServer server) {
        this.server = server;
    }

    /** Takes the seed's documents and draws their pages, each page a plain colour of its own. */
    void seed(JsonObject data) {
        if (!data.has("documents")) return;
        for (JsonElement e : data.getAsJsonArray("documents")) {
            documents.put(s(e, "id"), e.getAsJsonObject());
            for (int page = 1; page <= i(e, "pages"); page++) {
                BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.getHSBColor(page / 8f, 0.25f, 1f));
                g.fillRect(0, 0, 160, 90);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", png);
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                server.files.put("docs/" + s(e, "id") + "/" + page + ".png", png.toByteArray());
                server.fileTypes.put("docs/" + s(e, "id") + "/" + page + ".png", "image/png");
            }
        }
    }

    /** What needs no room login: the chat image upload, and the teacher's side. */
    Object open(StubServer.Req q, String r) {
        if (r.equals("POST sdk_api/image/upload")) return upload(q);
        return teacher(q, r);
    }

    /** The teacher's side: a known teacher starts or stops the room's live, or joins or leaves the room. */
    Object teacher(StubServer.Req q, String r) {
        String room = s(q.body, "roomId"), userId = s(q.body, "userId");
        JsonObject session = sessionOf(room), teacher = server.teachers.get(userId);
        if (session == null) return server.fail(StubServer.NOT_FOUND, "没有这个房间");
        if (teacher == null) return server.fail(StubServer.FAILED, "不是老师");
        switch (r) {
            case "POST sdk_api/teacher/live/start":
                JsonObject live = server.o("id", "live-" + server.nextId++, "rtcChannel", String.valueOf(server.nextId++), "status", LIVE,
                        "duration", i(session, "minutes") * 60, "startTime", System.currentTimeMillis());
                lives.put(room, live);
                return server.ok(live);
            case "POST sdk_api/teacher/live/stop":
                if (live(room) == null) return server.fail(StubServer.FAILED, "没有进行中的直播");
                lives.get(room).addProperty("status", ENDED);
                return server.ok(lives.get(room));
            case "POST sdk_api/teacher/join":
                staff.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(userId, server.o("userId", userId, "userName", s(teacher, "name"),
                        "userRole", q.body.has("role") ? s(q.body, "role") : "presenter", "isOnline", true, "deviceType", 1,
                        "rtmUID", userId, "rtcUID", String.valueOf(server.nextId++)));
                String token = StubServer.hex(server.sign("teacher:" + room + ":" + userId + ":" + System.nanoTime()));
                Map<String, String> who = new HashMap<>();
                who.put("room", room);
                who.put("userId", userId);
                teacherTokens.put(token, who);
                JsonArray gateList = new JsonArray();
                gateList.add(SaasGate.address());
                return server.ok(server.o("token", token, "gates", gateList));
            case "POST sdk_api/teacher/leave":
                staff.getOrDefault(room, new HashMap<>()).remove(userId);
                return server.ok(null);
            case "POST sdk_api/teacher/board":
                if (live(room) == null) return server.fail(StubServer.FAILED, "直播未开始");
                if (!s(q.body, "docId").equals("null") && !documents.containsKey(s(q.body, "docId"))) return server.fail(StubServer.NOT_FOUND, "没有这个文档");
                JsonObject board = server.o("docId", s(q.body, "docId"), "page", i(q.body, "page"), "ops", new JsonArray());
                boards.put(s(live(room), "id"), board);
                return server.ok(board);
            default:
                return StubServer.text(404, "no such endpoint: " + r);
        }
    }

    /** What a user logged into the room asks of it beyond login, heartbeat and detail. */
    Object route(StubServer.Req q, String r, JsonObject login, JsonObject session) {
        String room = s(session, "room");
        switch (r) {
            case "POST sdk_api/live/rtc-token":
                if (live(room) == null || !s(q.body, "rtcChannel").equals(s(live(room), "rtcChannel"))) {
                    return server.fail(StubServer.FAILED, "直播未开始");
                }
                return server.ok(server.o("rtcToken", StubServer.hex(server.sign("rtc:" + s(q.body, "rtcChannel") + ":" + s(q.body, "uid")))));
            case "POST sdk_api/room/users":
                JsonArray users = new JsonArray();
                for (JsonObject member : members(room)) {
                    if (s(q.body, "rtmUID").isEmpty() || s(q.body, "rtmUID").equals(s(member, "rtmUID"))) users.add(member);
                }
                return server.ok(server.o("count", users.size(), "users", users));
            case "GET sdk_api/gateway/list":
                JsonArray gates = new JsonArray();
                gates.add(SaasGate.address());
                return server.ok(gates);
            case "POST sdk_api/image/policy":
                // a signed post policy for one chat image of this room, posted to sdk_api/image/upload
                String prefix = "chat/" + room + "/", key = prefix + server.nextId++ + "-" + s(q.body, "filename");
                JsonObject terms = server.o("expiration", System.currentTimeMillis() + 30 * StubServer.MINUTE, "keyPrefix", prefix);
                String policy = Base64.getEncoder().encodeToString(server.gson.toJson(terms).getBytes(StandardCharsets.UTF_8));
                return server.ok(server.o("host", server.baseUrl(q).replace("/v1/", "/sdk_api/image/upload"), "key", key, "policy", policy,
                        "OSSAccessKeyId", server.accessKey, "signature", Base64.getEncoder().encodeToString(server.sign(policy))));
            case "POST sdk_api/image/urls":
                JsonArray urls = new JsonArray();
                for (JsonElement each : q.body.getAsJsonArray("keys")) {
                    if (server.files.containsKey(each.getAsString())) urls.add(server.baseUrl(q) + "files/" + each.getAsString());
                }
                return server.ok(server.o("urls", urls));
            case "POST sdk_api/room/sync-whiteboard":
                if (live(room) == null || !s(q.body, "liveId").equals(s(live(room), "id"))) return server.fail(StubServer.FAILED, "直播未开始");
                return server.ok(boards.computeIfAbsent(s(live(room), "id"), k -> server.o("docId", "null", "page", 1, "ops", new JsonArray())));
            case "POST sdk_api/doc/detail":
                JsonObject doc = documents.get(s(q.body, "docId"));
                if (doc == null) return server.fail(StubServer.NOT_FOUND, "没有这个文档");
                JsonArray pages = new JsonArray();
                long size = 0;
                for (int page = 1; page <= i(doc, "pages"); page++) {
                    pages.add(server.baseUrl(q) + "files/docs/" + s(doc, "id") + "/" + page + ".png");
                    size += server.files.get("docs/" + s(doc, "id") + "/" + page + ".png").length;
                }
                return server.ok(server.o("docId", s(doc, "id"), "docName", s(doc, "name"), "docType", 1, "docSize", size,
                        "pageSize", i(doc, "pages"), "status", 1, "imageType", 1, "pageUrls", pages));
            default:
                return StubServer.text(404, "no such endpoint: " + r);
        }
    }

    /** A multipart post of key, OSSAccessKeyId, signature, policy and file; kept (204) when the policy allows it. */
    Object upload(StubServer.Req q) {
        Map<String, byte[]> fields = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
        if (!b.find()) return StubServer.text(400, "multipart body expected");
        byte[] boundary = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), blank = {'\r', '\n', '\r', '\n'};
        for (int at = StubServer.indexOf(q.raw, boundary, 0), next; at >= 0; at = next) {
            int headStart = at + boundary.length + 2, headEnd = StubServer.indexOf(q.raw, blank, headStart);
            next = StubServer.indexOf(q.raw, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(new String(q.raw, headStart, headEnd - headStart, StandardCharsets.UTF_8));
            if (name.find()) fields.put(name.group(1), Arrays.copyOfRange(q.raw, headEnd + 4, next - 2));
        }
        String key = StubServer.field(fields, "key"), policy = StubServer.field(fields, "policy");
        if (!server.accessKey.equals(StubServer.field(fields, "OSSAccessKeyId"))
                || !Base64.getEncoder().encodeToString(server.sign(policy)).equals(StubServer.field(fields, "signature"))) {
            return StubServer.text(403, "signature does not match");
        }
        JsonObject terms = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!key.startsWith(s(terms, "keyPrefix")) || key.contains("..") || System.currentTimeMillis() > StubServer.l(terms, "expiration")
                || !fields.containsKey("file")) {
            return StubServer.text(403, "policy does not allow this upload");
        }
        server.files.put(key, fields.get("file"));
        server.fileTypes.put(key, "image/jpeg");
        return new StubServer.Raw(204, "text/plain", new byte[0]);
    }

    /** Whose room token this is, a student's or a teacher's: {room, userId}; null if none. */
    Map<String, String> gateLogin(String token) {
        if (teacherTokens.containsKey(token)) return teacherTokens.get(token);
        JsonObject login = server.roomLogins.get(token);
        if (login == null) return null;
        Map<String, String> who = new HashMap<>();
        who.put("room", s(server.sessions.get(s(login, "mtgKey")), "room"));
        who.put("userId", s(login, "userId"));
        return who;
    }

    /** The room's live while it runs, else null. */
    JsonObject live(String room) {
        JsonObject live = lives.get(room);
        return live != null && i(live, "status") == LIVE ? live : null;
    }

    /** The staff in the room, the teacher's media on while a live runs, and the students logged into it. */
    List<JsonObject> members(String room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : staff.getOrDefault(room, new HashMap<>()).values()) {
            out.add(server.put(member.deepCopy(), "mediaStatus", live(room) != null && s(member, "userRole").equals("presenter")));
        }
        for (JsonObject login : server.roomLogins.values()) {
            if (!room.equals(s(server.sessions.get(s(login, "mtgKey")), "room"))) continue;
            out.add(server.o("userId", s(login, "userId"), "userName", s(login, "nickname"), "userRole", s(login, "role"),
                    "isOnline", true, "deviceType", 8, "rtmUID", s(login, "rtmUID"), "rtcUID", s(login, "rtcUID")));
        }
        return out;
    }

    JsonObject sessionOf(String room) {
        for (JsonObject each : server.sessions.values()) if (s(each, "room").equals(room)) return each;
        return null;
    }
}
