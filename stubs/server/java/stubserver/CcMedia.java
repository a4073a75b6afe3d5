/*
 * Stands in for the CC classroom's media, which can't be had: the media a room's teacher plays in class and each
 * room's warm-up video (small files of stubs/server/files/, served under /v1/files/), the room's video in the answer
 * of api/room/join (its media id, its address and whether the room's teacher has it open), and the video service's
 * play address of a room's video (api/v1/serve/video/playurl).
 */
package stubserver;

import static stubserver.StubServer.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CcMedia {
    private final StubServer server;
    /** Each room's warm-up video ({mediaId, file}), by room id. */
    private final Map<String, JsonObject> warmUp = new HashMap<>();
    /** The rooms whose teacher has the warm-up video open. */
    private final Set<String> open = ConcurrentHashMap.newKeySet();

    /** Takes the media of data.json's ccMedia and their files from stubs/server/files/. */
    CcMedia(StubServer server, JsonObject data) {
        this.server = server;
        JsonObject media = data.getAsJsonObject("ccMedia");
        for (JsonElement file : media.getAsJsonArray("files")) serve(file.getAsString());
        for (Map.Entry<String, JsonElement> e : media.getAsJsonObject("warmUp").entrySet()) {
            warmUp.put(e.getKey(), e.getValue().getAsJsonObject());
            serve(s(e.getValue(), "file"));
        }
    }

    private void serve(String path) {
        server.serveFile(path, path.endsWith(".wav") ? "audio/wav" : "application/octet-stream");
    }

    /** A room join answered: its room's warm-up video, if it has one, is added to the room's data. */
    Object join(StubServer.Req q, Object answer) {
        JsonObject data = answer instanceof JsonObject ? ((JsonObject) answer).getAsJsonObject("data") : null;
        JsonObject video = data == null ? null : warmUp.get(s(data, "roomid"));
        if (video != null) {
            data.addProperty("mediaid", s(video, "mediaId"));
            data.add("video", server.o("src", server.baseUrl(q) + "files/" + s(video, "file"),
                    "status", open.contains(s(data, "roomid")) ? "1" : "0"));
        }
        return answer;
    }

    /** The play address of a room's video (account_id: the room, video_id: its media id). */
    Object playUrl(StubServer.Req q) {
        JsonObject video = warmUp.get(q.query.get("account_id"));
        if (video == null || !s(video, "mediaId").equals(q.query.get("video_id"))) {
            return server.o("result", "FAIL", "errorMsg", "没有这个视频");
        }
        return server.o("result", "OK", "data", server.o("app_playurl", server.baseUrl(q) + "files/" + s(video, "file")));
    }

    /** A router event of the room's teacher (role 0): the warm-up video opened or closed. */
    void router(String room, JsonObject login, String data) {
        if (login == null || !"0".equals(s(login, "role"))) return;
        String action = s(JsonParser.parseString(data), "action");
        if (action.equals("warm_open")) open.add(room);
        if (action.equals("warm_close")) open.remove(room);
    }
}
