/*
 * Stands in for the classroom's log server (http://live-class-log.example/log/upload and its test twin), which
 * can't be had: keeps each uploaded log file, unzipped, as the upload sends it ({base, log}). And for the classroom's
 * time server (UDP ntp.classroom.example:9802 and its test twin): answers each time request, a client timestamp
 * (8 bytes, big-endian), with that timestamp echoed and the server's clock (8 more bytes); the server's clock runs
 * the system property stubserver.clockAhead (ms) ahead of this machine's.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class ClassLogServer {
    /** The port the app's clock sends its time request to. */
    static final int TIME_PORT = 9802;

    /** The uploaded log files in arrival order, each as sent: {base: {account, userId, deviceId, ...}, log: [...]}. */
    public static final List<JsonObject> uploads = Collections.synchronizedList(new ArrayList<>());

    private static DatagramSocket time;

    /** Starts the time server on localhost; a port in use leaves time requests unanswered. */
    static synchronized void start() {
        uploads.clear();
        try {
            DatagramSocket socket = time = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), TIME_PORT));
            Thread thread = new Thread(() -> answerTime(socket), "stub-time-server");
            thread.setDaemon(true);
            thread.start();
        } catch (SocketException e) {
            StubServer.log("UDP " + TIME_PORT + " not bound (" + e.getMessage() + "): time requests stay unanswered");
        }
    }

    static synchronized void stop() {
        if (time != null) {
            time.close();
            time = null;
        }
    }

    static void answerTime(DatagramSocket socket) {
        byte[] buf = new byte[64];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(request);
                if (request.getLength() < 8) continue;
                long now = System.currentTimeMillis() + Long.getLong("stubserver.clockAhead", 0L);
                byte[] reply = ByteBuffer.allocate(16).put(buf, 0, 8).putLong(now).array();
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                StubServer.log("UDP time request from " + request.getSocketAddress() + " -> " + now);
            } catch (IOException e) {
                if (!socket.isClosed()) StubServer.log("UDP time: " + e);
            }
        }
    }

    /** POST log/upload: a log file as JSON {data: {base, log}}, gzip when Content-Encoding says so; answers no downgrade time. */
    static void upload(HttpExchange ex) throws IOException {
        int status = 200;
        String answer;
        try (InputStream in = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
            if (!"POST".equals(ex.getRequestMethod()) || !"/log/upload".equals(ex.getRequestURI().getPath())) {
                status = 404;
                answer = "no such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                JsonObject log = JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
                if (!log.has("base") || !log.get("log").isJsonArray()) throw new IllegalArgumentException("base and log expected");
                uploads.add(log);
                JsonObject base = log.getAsJsonObject("base");
                StubServer.log("kept log of " + base.get("userId") + "&" + base.get("deviceId") + ": "
                        + log.getAsJsonArray("log").size() + " lines");
                answer = "{\"code\":0,\"msg\":\"\",\"data\":0}";
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
            answer = "bad log upload: " + e;
        }
        StubServer.log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> HTTP " + status);
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }
}
