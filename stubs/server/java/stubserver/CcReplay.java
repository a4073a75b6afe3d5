/*
 * Stands in for the CC replay service (https://replay.example/api/replay/...), which can't be had: a viewer's
 * login to a lesson's record, under /api/replay/login, in the CC envelope ({result, errorMsg, data}). It
 * answers the room's name and the URL of the record's medium, a small file of stubs/server/files/ that this
 * server serves under /v1/files/.
 */
package stubserver;

import static stubserver.StubServer.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class CcReplay {
    private final StubServer server;
    /** The medium of each record, by record id: its path under files/. */
    private final Map<String, String> media = new HashMap<>();

    /** Takes the records' media from data.json's recordMedia and their files from stubs/server/files/. */
    CcReplay(StubServer server, JsonObject data) {
        this.server = server;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("recordMedia").entrySet()) {
            String path = e.getValue().getAsString();
            server.serveFile(path, "audio/wav");
            media.put(e.getKey(), path);
        }
    }

    /**
     * A record of that room and live under that account, and the viewer token the app's server signed for a
     * student of the record's lesson; answers the room and the record's medium.
     */
    Object login(StubServer.Req q) {
        String recordId = q.query.get("recordid");
        JsonObject record = null, session = null;
        for (Map.Entry<String, JsonObject> replay : server.replays.entrySet()) {
            for (JsonElement e : replay.getValue().getAsJsonArray("param")) {
                if (s(e, "recordId").equals(recordId)) {
                    record = e.getAsJsonObject();
                    session = server.sessions.get(replay.getKey());
                }
            }
        }
        if (record == null || session == null || !media.containsKey(recordId) || !s(record, "roomId").equals(q.query.get("roomid"))
                || !s(record, "liveId").equals(q.query.get("liveid")) || !s(record, "userId").equals(q.query.get("userid"))) {
            return server.o("result", "FAIL", "errorMsg", "没有这个回放");
        }
        boolean viewer = false;
        for (JsonObject u : server.users.values()) {
            viewer |= server.isEnrolled(u, server.course(session))
                    && s(server.viewer(u, s(record, "roomId")), "viewerToken").equals(q.query.get("viewertoken"));
        }
        if (!viewer) return server.o("result", "FAIL", "errorMsg", "观看凭证错误");
        return server.o("result", "OK", "data", server.o("room", server.o("name", s(session, "name")),
                "medium", server.baseUrl(q) + "files/" + media.get(recordId)));
    }
}
