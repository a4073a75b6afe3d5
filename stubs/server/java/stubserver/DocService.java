/*
 * Stands in for the CC classroom's document service, which can't be had: the room's lecture document (data.json's
 * "ccDocs": room, document, name, pages, the page the room starts on, page size) served as
 *   GET /servlet/doc?roomid=&docid=          the document ({result, picDomain, doc}),
 *   GET /image/<room>/<doc>/<n>.jpg          page n's image (a plain colour of its own),
 *   GET /api/view/info?roomid=&userid=&key=  the room's document so far for a session of that room: the page its
 *                                            teacher shows (at first the room's start page) and the teacher's
 *                                            drawing (CcRoom keeps both); animation none.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class DocService {
    private static final Pattern IMAGE = Pattern.compile("/image/([^/]+)/([^/]+)/(\\d+)\\.jpg");
    private static final Color[] PAGE_COLOURS = {new Color(0xBBDEFB), new Color(0xC8E6C9), new Color(0xFFF9C4),
            new Color(0xF8BBD0), new Color(0xD1C4E9)};
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubServer state;
    /** Documents by room. */
    private final Map<String, JsonObject> docs = new HashMap<>();

    private DocService(StubServer state, String dataFile) throws IOException {
        this.state = state;
        JsonElement seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject().get("ccDocs");
        if (seed != null) for (JsonElement d : seed.getAsJsonArray()) docs.put(d.getAsJsonObject().get("roomId").getAsString(), d.getAsJsonObject());
    }

    static void register(HttpServer http, StubServer state, String dataFile) throws IOException {
        DocService service = new DocService(state, dataFile);
        http.createContext("/servlet/", service::handle);
        http.createContext("/image/", service::handle);
        http.createContext("/api/view/", service::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), StubServer.decode(pair.substring(eq + 1)));
        }
        Matcher image = IMAGE.matcher(path);
        JsonObject doc = docs.get(image.matches() ? image.group(1) : query.get("roomid"));
        StubServer.log(ex.getRequestMethod() + " " + ex.getRequestURI());
        if (image.matches()) {
            int page = Integer.parseInt(image.group(3));
            if (doc == null || !doc.get("docId").getAsString().equals(image.group(2)) || page >= doc.get("pageSize").getAsInt()) {
                send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BufferedImage img = new BufferedImage(doc.get("width").getAsInt(), doc.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(PAGE_COLOURS[page % PAGE_COLOURS.length]);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            send(ex, 200, "image/jpeg", out.toByteArray());
            return;
        }
        JsonObject answer;
        if (path.equals("/servlet/doc")) {
            answer = doc == null || !doc.get("docId").getAsString().equals(query.get("docid"))
                    ? state.o("result", "FAIL", "errorMsg", "没有这个文档")
                    : state.o("result", "OK", "picDomain", "http://" + ex.getRequestHeaders().getFirst("Host"),
                    "doc", state.o("id", doc.get("docId").getAsString(), "name", doc.get("name").getAsString(), "md5", "",
                            "pageSize", doc.get("pageSize").getAsInt(), "roomId", doc.get("roomId").getAsString(), "mode", 0,
                            "useSDK", 0, "size", 0));
        } else if (path.equals("/api/view/info")) {
            boolean inRoom;
            synchronized (state) {
                JsonObject login = state.ccLogins.get(query.get("key"));
                inRoom = login != null && state.sessions.get(login.get("mtgKey").getAsString()).get("room").getAsString().equals(query.get("roomid"));
            }
            if (!inRoom) {
                answer = state.o("result", "FAIL", "errorMsg", "请先登录房间");
            } else {
                JsonArray pages = new JsonArray();
                JsonObject soFar = CcRoom.document(state, query.get("roomid"));
                if (!soFar.get("page").isJsonNull()) {
                    pages.add(soFar.get("page"));
                } else if (doc != null) {
                    String docId = doc.get("docId").getAsString();
                    int page = doc.get("page").getAsInt();
                    pages.add(state.o("docId", docId, "fileName", doc.get("name").getAsString(),
                            "docTotalPage", doc.get("pageSize").getAsInt(), "page", page, "pageNum", String.valueOf(page),
                            "url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/image/" + doc.get("roomId").getAsString()
                                    + "/" + docId + "/" + page + ".jpg",
                            "width", doc.get("width").getAsInt(), "height", doc.get("height").getAsInt(), "useSDK", false,
                            "mode", 0, "time", 0));
                }
                answer = state.o("result", "OK", "data", state.o("pageChange", pages, "animation", new JsonArray(),
                        "draw", soFar.get("draw")));
            }
        } else {
            send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
