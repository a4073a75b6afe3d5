/*
 * Stands in for the CC classroom's room service past the login (https://api.example/api/room/join, api/live/stat)
 * and for its room socket (socket.io), which can't be had. A room session id that api/room/auth gave joins its
 * lesson's room; the room socket (netty-socketio, one namespace a room, on its own localhost port) takes only
 * known session ids, tells the room who is in it as users come and go, and relays each room event a socket sends
 * to the room's other sockets (a chat message with its sender); the user settings a socket changes (hand-up, ...)
 * and the speak status a user patches (api/user/speak/patch) are kept and told to the whole room, and the teacher's
 * publish_stream / end_stream set the room live or not.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.s;

public final class CcRoom {
    static final String[] ROLES = {"presenter", "talker", "auditor", "inspector", "assistant"};
    /** The events a room's sockets send one another (the client's own handlers and sends). */
    static final String[] EVENTS = {"publish_stream", "end_stream", "announcement",
            "switch_settings", "kick_out", "speak_context", "start_rollcall", "rollcall_list", "answer_rollcall", "page_change",
            "animation_change", "draw", "warn_teacher_selfdown", "room_timer", "start_vote", "stop_vote", "vote_result",
            "reply_vote", "speak_lock", "device_fail", "router", "broadcast_msg", "switch_platform_to_talker", "switch_platform"};

    private static CcRoom current;

    final StubServer server;
    final SocketIOServer socket;
    final int port;
    /** Tells the room of a user who came in once the user's socket has had its connect answer. */
    final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
    /** Live rooms: room id -> live id, and when each live started (epoch ms). */
    final Map<String, String> live = new ConcurrentHashMap<>();
    final Map<String, Long> liveTime = new ConcurrentHashMap<>();
    /** Each live room's document so far, as its teacher sent it: the page shown (a page history entry) and the drawing. */
    final Map<String, JsonObject> page = new ConcurrentHashMap<>();
    final Map<String, JsonArray> drawn = new ConcurrentHashMap<>();
    /** Each user's settings in the room, by session id. */
    final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    /** Each user's speak (lianmai) status in the room, by session id. */
    final Map<String, Integer> speaking = new ConcurrentHashMap<>();

    static synchronized Object route(StubServer server, StubServer.Req q, String r) {
        if (current == null || current.server != server) {
            stop();
            current = new CcRoom(server);
        }
        switch (r) {
            case "GET api/room/join":
                return current.join(q.query.get("sessionid"), q.host);
            case "GET api/live/stat":
                String liveId = current.live.get(String.valueOf(q.query.get("roomid")));
                return liveId == null ? current.o("result", "OK", "started", false) : current.o("result", "OK", "started", true, "liveid", liveId);
            case "GET api/user/speak/patch":
                return current.speak(String.valueOf(q.query.get("roomid")), String.valueOf(q.query.get("userid")),
                        Integer.parseInt(String.valueOf(q.query.get("status"))));
            default:
                return StubServer.text(404, "no such endpoint: " + r);
        }
    }

    /** The room's document so far ({page, draw}: the page its teacher shows, or null, and the drawing), as the document service answers it. */
    static synchronized JsonObject document(StubServer server, String room) {
        if (current == null || current.server != server) return server.o("page", null, "draw", new JsonArray());
        JsonArray drawn = current.drawn.computeIfAbsent(room, k -> new JsonArray());
        synchronized (drawn) {
            return server.o("page", current.page.get(room), "draw", drawn.deepCopy());
        }
    }

    static synchronized void stop() {
        if (current != null) {
            current.socket.stop();
            current.later.shutdownNow();
        }
        current = null;
    }

    /** A room session id for the teacher of the lesson in that room, as a second client acting as the teacher needs. */
    public static String teacherSession(String roomId) {
        CcRoom current = CcRoom.current;
        synchronized (current.server) {
            for (JsonObject session : current.server.sessions.values()) {
                if (!s(session, "room").equals(roomId)) continue;
                String sessionId = StubServer.hex(current.server.sign("cc:teacher:" + roomId + ":" + System.nanoTime()));
                current.server.ccLogins.put(sessionId, current.o("userId", s(current.server.course(session), "teacher"),
                        "name", s(current.server.teachers.get(s(current.server.course(session), "teacher")), "name"),
                        "role", "0", "mtgKey", s(session, "mtgKey")));
                return sessionId;
            }
        }
        throw new IllegalArgumentException("no such room: " + roomId);
    }

    CcRoom(StubServer server) {
        this.server = server;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        config.setPort(port);
        config.setAuthorizationListener(data -> login(data.getSingleUrlParam("sessionid")) != null);
        socket = new SocketIOServer(config);
        Set<String> rooms = new HashSet<>();
        for (JsonObject session : server.sessions.values()) rooms.add(s(session, "room"));
        for (String room : rooms) {
            SocketIONamespace ns = socket.addNamespace("/" + room);
            ns.addConnectListener(client -> enter(ns, room, client));
            ns.addDisconnectListener(client -> tellUsers(ns, room, "leave", client));
            ns.addEventListener("room_user_count", Object.class, (client, data, ack) ->
                    client.sendEvent("room_user_count", o("classCount", ns.getAllClients().size(), "audienceCount", 0).toString()));
            ns.addEventListener("switch_user_settings", String.class, (client, data, ack) -> switchSetting(ns, client, data));
            for (String event : EVENTS) {
                ns.addEventListener(event, String.class, (client, data, ack) -> relay(ns, room, client, event, data));
            }
            for (String event : new String[]{"chat_message", "media_chat"}) {
                ns.addEventListener(event, String.class, (client, data, ack) -> chat(ns, client, event, data));
            }
            ns.addEventListener("router", String.class, (client, data, ack) ->
                    server.ccMedia.router(room, login(client.getHandshakeData().getSingleUrlParam("sessionid")), data));
        }
        socket.start();
    }

    JsonObject login(String sessionId) {
        synchronized (server) {
            return sessionId == null ? null : server.ccLogins.get(sessionId);
        }
    }

    JsonObject o(Object... kv) {
        return server.o(kv);
    }

    /** The room data of the session's lesson, its user, the room socket's URL and the document server (this one). */
    JsonObject join(String sessionId, String host) {
        JsonObject login = login(sessionId);
        if (login == null) return o("result", "FAIL", "errorMsg", "房间会话无效，请重新进入");
        JsonObject session = server.sessions.get(s(login, "mtgKey"));
        String room = s(session, "room");
        JsonObject data = o("roomid", room, "roomname", s(session, "name"), "roomdesc", s(server.course(session), "name"),
                "userid", s(login, "userId"), "name", s(login, "name"), "role", ROLES[Integer.parseInt(s(login, "role"))],
                "sessionid", sessionId, "chaturl", "http://127.0.0.1:" + port,
                "docserver", "http://" + host, "aid", 0, "streamid", "", "area_code", "", "liveid", live.get(room),
                "livetime", liveTime.get(room), "platform", 2,
                "zego_appid", 1013, "zego_appsign", StubServer.hex(server.sign("zego:" + room)),
                "setting", o("allow_audio", true, "allow_chat", true, "classtype", 1, "video_mode", 1, "talker_audio", true));
        return o("result", "OK", "data", withSetting(data, sessionId));
    }

    JsonObject setting(String sessionId) {
        return settings.computeIfAbsent(sessionId, k -> o("allow_chat", true, "allow_video", true, "allow_audio", true,
                "allow_draw", false, "setup_teacher", false, "hand_up", false));
    }

    /** The user's settings added to the object. */
    JsonObject withSetting(JsonObject to, String sessionId) {
        JsonObject setting = setting(sessionId);
        synchronized (setting) {
            for (Map.Entry<String, JsonElement> e : setting.entrySet()) to.add(e.getKey(), e.getValue().deepCopy());
        }
        return to;
    }

    /** A socket of a session of another room is put out. */
    void enter(SocketIONamespace ns, String room, SocketIOClient client) {
        JsonObject login = login(client.getHandshakeData().getSingleUrlParam("sessionid"));
        if (login == null || !s(server.sessions.get(s(login, "mtgKey")), "room").equals(room)) {
            client.disconnect();
            return;
        }
        // the connect answer goes out after the connect listeners: what comes before it would reach the socket out of order
        later.schedule(() -> tellUsers(ns, room, "join", null), 200, TimeUnit.MILLISECONDS);
    }

    /** Everyone in the room, to everyone in it. */
    void tellUsers(SocketIONamespace ns, String room, String action, SocketIOClient gone) {
        JsonArray users = users(ns, gone);
        String context = o("time", System.currentTimeMillis(), "roomid", room, "action", action,
                "onlineUsers", users, "userCount", users.size()).toString();
        for (SocketIOClient each : ns.getAllClients()) if (each != gone) each.sendEvent("room_context", context);
    }

    /** The room's users, with their speak status and settings. */
    JsonArray users(SocketIONamespace ns, SocketIOClient gone) {
        JsonArray users = new JsonArray();
        for (SocketIOClient each : ns.getAllClients()) {
            if (each == gone) continue;
            String sessionId = each.getHandshakeData().getSingleUrlParam("sessionid");
            JsonObject login = login(sessionId);
            if (login == null) continue;
            JsonObject user = o("id", s(login, "userId"), "name", s(login, "name"),
                    "role", ROLES[Integer.parseInt(s(login, "role"))], "status", speaking.getOrDefault(sessionId, 0));
            users.add(withSetting(user, sessionId));
        }
        return users;
    }

    /**
     * A chat message (its text) or image ({type, content}) goes to the room's other sockets with its sender:
     * {userid, username, userrole, msg (the text or the image's address), time}.
     */
    void chat(SocketIONamespace ns, SocketIOClient from, String event, String data) {
        JsonObject login = login(from.getHandshakeData().getSingleUrlParam("sessionid"));
        if (login == null) return;
        String msg = event.equals("media_chat") ? s(JsonParser.parseString(data), "content") : data;
        ns.getBroadcastOperations().sendEvent(event, from, o("userid", s(login, "userId"), "username", s(login, "name"),
                "userrole", Integer.parseInt(s(login, "role")), "msg", msg, "time", System.currentTimeMillis()).toString());
    }

    /** The user's speak status in the room is kept and the room told its speakers (speak_context). */
    JsonObject speak(String room, String userId, int status) {
        SocketIONamespace ns = socket.getNamespace("/" + room);
        for (SocketIOClient each : ns == null ? new HashSet<SocketIOClient>() : ns.getAllClients()) {
            String sessionId = each.getHandshakeData().getSingleUrlParam("sessionid");
            JsonObject login = login(sessionId);
            if (login == null || !s(login, "userId").equals(userId)) continue;
            speaking.put(sessionId, status);
            ns.getBroadcastOperations().sendEvent("speak_context",
                    o("time", System.currentTimeMillis(), "onlineUsers", users(ns, null)).toString());
            return o("result", "OK");
        }
        return o("result", "FAIL", "errorMsg", "用户不在房间");
    }

    /** A user's setting changed ({changed, userId, value}) is kept and told to the whole room as the user's settings. */
    void switchSetting(SocketIONamespace ns, SocketIOClient client, String data) {
        JsonObject change = JsonParser.parseString(data).getAsJsonObject();
        String target = s(change, "userId");
        for (SocketIOClient each : ns.getAllClients()) {
            String sessionId = each.getHandshakeData().getSingleUrlParam("sessionid");
            JsonObject login = login(sessionId);
            if (login == null || !s(login, "userId").equals(target)) continue;
            JsonObject setting = setting(sessionId);
            synchronized (setting) {
                setting.addProperty(s(change, "changed"), Boolean.parseBoolean(s(change, "value")));
            }
            JsonObject result = withSetting(o("userid", target, "changed", s(change, "changed")), sessionId);
            ns.getBroadcastOperations().sendEvent("switch_user_settings", result.toString());
            return;
        }
    }

    /**
     * The event goes to the room's other sockets; the teacher's stream starting or ending sets the room live or not,
     * and the teacher's page changes and drawing are kept as the live's document.
     */
    void relay(SocketIONamespace ns, String room, SocketIOClient from, String event, String data) {
        JsonObject login = login(from.getHandshakeData().getSingleUrlParam("sessionid"));
        if (login != null && "0".equals(s(login, "role"))) {
            if (event.equals("publish_stream") && live.put(room, s(login, "mtgKey")) == null) liveTime.put(room, System.currentTimeMillis());
            if (event.equals("end_stream") && live.remove(room) != null) {
                liveTime.remove(room);
                page.remove(room);
                drawn.remove(room);
            }
            if (event.equals("page_change")) {
                JsonObject shown = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("value").deepCopy();
                shown.add("docTotalPage", shown.get("totalPage"));
                page.put(room, shown);
            }
            if (event.equals("draw")) {
                JsonArray roomDrawn = drawn.computeIfAbsent(room, k -> new JsonArray());
                synchronized (roomDrawn) {
                    roomDrawn.add(JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("value").get("data"));
                }
            }
        }
        ns.getBroadcastOperations().sendEvent(event, from, data);
    }
}
