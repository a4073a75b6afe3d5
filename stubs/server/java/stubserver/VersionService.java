/*
 * Stands in for the update checker's version service (https://update.example/checkupdate/...), which can't be
 * had: GET /checkupdate/version?appId=...&versionCode=... answers, in the {code,msg,data} envelope, the newest
 * version of the app (data.json's "appVersion": version code, its text, download URL, md5, whether forced)
 * when it is newer than the version code asked, else no data.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class VersionService implements HttpHandler {
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject newest;

    VersionService(String dataFile) throws IOException {
        newest = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("appVersion");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        String query = ex.getRequestURI().getRawQuery(), asked = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("versionCode=")) asked = pair.substring("versionCode=".length());
        }
        if (!"GET".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/checkupdate/version")
                || asked == null || !asked.matches("-?\\d+")) {
            answer.addProperty("code", StubServer.FAILED);
            answer.addProperty("msg", "bad request");
        } else {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.add("data", newest.get("version").getAsInt() > Integer.parseInt(asked) ? newest : JsonNull.INSTANCE);
        }
        StubServer.log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> code " + answer.get("code"));
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
