/*
 * Stands in for the SaaS classroom's chat gate, the TCP gateway the room service's sdk_api/gateway/list names.
 * Plain JDK sockets on localhost, started with the server. A frame is an 8-byte header (service, group, 16-bit type,
 * 32-bit body length, big-endian) and a protobuf body. It authenticates a socket by a room token (the gate's own auth
 * 4/1/101 -> 4/1/102, the chat service's 3/1/100 -> 3/1/101), answers heartbeats (4/1/103 -> 4/1/104), and takes a
 * room's chat messages (3/2/1001): answered 3/2/1002 with the message's client id, and pushed as 3/2/1001, with the
 * server's id and time, to the room's other sockets.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class SaasGate {
    static final int GATE = 4, IM = 3, CONTROL = 1, MESSAGE = 2;
    static final int GATE_SUCC = 1, GATE_FAIL = 2, IM_FAIL = 1, MSG_SUCC = 1, MSG_NO_PERMISSION = 11;

    private static ServerSocket listener;
    private static final List<Client> clients = new CopyOnWriteArrayList<>();
    private static int nextMessage = 1;

    static synchronized void start(StubServer server) throws IOException {
        stop();
        ServerSocket socket = listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) new Client(server, socket.accept()).start();
            } catch (IOException closed) {
                // stopped
            }
        }, "chat-gate");
        accept.setDaemon(true);
        accept.start();
    }

    static synchronized void stop() {
        if (listener == null) return;
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
        listener = null;
    }

    static synchronized String address() {
        return "127.0.0.1:" + listener.getLocalPort();
    }

    /** One app's socket: its room and user once a room token authenticated it. */
    static final class Client extends Thread {
        final StubServer server;
        final Socket socket;
        final DataOutputStream out;
        String room, userId;
        boolean chatting;

        Client(StubServer server, Socket socket) throws IOException {
            super("chat-gate-client");
            setDaemon(true);
            this.server = server;
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
            clients.add(this);
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    int service = in.readByte(), group = in.readByte(), type = in.readUnsignedShort(), length = in.readInt();
                    byte[] body = new byte[length];
                    in.readFully(body);
                    StubServer.log("gate " + userId + " " + service + "/" + group + "/" + type + " (" + length + " bytes)");
                    handle(service, group, type, body);
                }
            } catch (IOException closed) {
                StubServer.log("gate " + userId + " closed: " + closed);
                close();
            }
        }

        void handle(int service, int group, int type, byte[] body) throws IOException {
            Map<Integer, Object> in = Proto.decode(body);
            if (service == GATE && group == CONTROL && type == 101) {
                boolean known = login(Proto.string(in, 1));
                send(GATE, CONTROL, 102, known ? Proto.encode(1, GATE_SUCC) : Proto.encode(1, GATE_FAIL, 3, "无效的房间令牌"));
            } else if (service == GATE && group == CONTROL && type == 103) {
                send(GATE, CONTROL, 104, new byte[0]);
            } else if (service == IM && group == CONTROL && type == 100) {
                chatting = room != null && login(Proto.string(in, 3));
                send(IM, CONTROL, 101, chatting ? new byte[0] : Proto.encode(1, IM_FAIL, 2, "无效的房间令牌"));
            } else if (service == IM && group == MESSAGE && type == 1001) {
                String clientId = Proto.string(in, 7);
                long time = System.currentTimeMillis();
                if (!chatting) {
                    send(IM, MESSAGE, 1002, Proto.encode(1, MSG_NO_PERMISSION, 3, clientId, 5, time));
                    return;
                }
                // the room's others get the message as sent, with the server's id and time
                in.put(5, time);
                in.put(6, "s" + nextMessage++);
                byte[] push = Proto.encode(in);
                for (Client other : clients) {
                    if (other != this && other.chatting && room.equals(other.room)) other.send(IM, MESSAGE, 1001, push);
                }
                send(IM, MESSAGE, 1002, Proto.encode(1, MSG_SUCC, 3, clientId, 5, time));
            }
        }

        /** A student's room login or a teacher's, by its token. */
        boolean login(String token) {
            synchronized (server) {
                Map<String, String> who = server.room.gateLogin(token);
                if (who == null) return false;
                room = who.get("room");
                userId = who.get("userId");
                return true;
            }
        }

        synchronized void send(int service, int group, int type, byte[] body) {
            try {
                out.writeByte(service);
                out.writeByte(group);
                out.writeShort(type);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The top-level fields of a protobuf body: varints as Long, length-delimited values as byte[]. */
    static final class Proto {
        static Map<Integer, Object> decode(byte[] body) throws IOException {
            Map<Integer, Object> fields = new LinkedHashMap<>();
            int[] at = {0};
            while (at[0] < body.length) {
                long key = varint(body, at);
                int number = (int) (key >>> 3), wire = (int) (key & 7);
                if (wire == 0) {
                    fields.put(number, varint(body, at));
                } else if (wire == 2) {
                    int length = (int) varint(body, at);
                    byte[] value = new byte[length];
                    System.arraycopy(body, at[0], value, 0, length);
                    at[0] += length;
                    fields.put(number, value);
                } else {
                    throw new IOException("unexpected wire type " + wire + " of field " + number);
                }
            }
            return fields;
        }

        static String string(Map<Integer, Object> fields, int number) {
            Object value = fields.get(number);
            return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : "";
        }

        /** Encodes number/value pairs. */
        static byte[] encode(Object... pairs) {
            Map<Integer, Object> fields = new LinkedHashMap<>();
            for (int k = 0; k < pairs.length; k += 2) fields.put((Integer) pairs[k], pairs[k + 1]);
            return encode(fields);
        }

        static byte[] encode(Map<Integer, Object> fields) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                Object value = field.getValue();
                if (value instanceof String) value = ((String) value).getBytes(StandardCharsets.UTF_8);
                if (value instanceof byte[]) {
                    writeVarint(out, (long) field.getKey() << 3 | 2);
                    writeVarint(out, ((byte[]) value).length);
                    out.write((byte[]) value, 0, ((byte[]) value).length);
                } else {
                    writeVarint(out, (long) field.getKey() << 3);
                    writeVarint(out, ((Number) value).longValue());
                }
            }
            return out.toByteArray();
        }

        static long varint(byte[] data, int[] at) throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (at[0] >= data.length) throw new IOException("truncated varint");
                byte b = data[at[0]++];
                value |= (long) (b & 0x7f) << shift;
                if (b >= 0) return value;
            }
            throw new IOException("malformed varint");
        }

        static void writeVarint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7fL) != 0) {
                out.write((int) (value & 0x7f) | 0x80);
                value >>>= 7;
            }
            out.write((int) value);
        }
    }
}
