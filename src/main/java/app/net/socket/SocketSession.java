/*
 * One live TCP connection driven by two threads. SendThread drains sendQueue into a PacketWriter.
 * ReceiveThread reads packets and posts each one to the client's receive executor. The running
 * flag gates both loops, and whichever of onError or disconnect flips it from true to false closes
 * the socket; onError then queues a ConnectFailureNotifier. Packets still queued when sending
 * stops are handed back through the callback's onPacket.
 */
package app.net.socket;

import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketSession implements Session {
  public final Socket socket;
  public SocketClient client;
  public SessionCallback callback;
  public final AtomicBoolean running = new AtomicBoolean();
  public final LinkedBlockingQueue<Packet> sendQueue = new LinkedBlockingQueue();
  public final SendThread sender;
  public final ReceiveThread receiver;

  /**
   * Hands over the packet in flight, if any, and then every queued packet; removing each through
   * the iterator means a later call never hands the same packet again.
   */
  public static void sendPending(SocketSession socketSession, Packet packet) {
    if (packet != null) {
      ((PacketListenerBase) socketSession.callback).onPacket(packet);
    }
    Iterator iterator = socketSession.sendQueue.iterator();
    while (iterator.hasNext()) {
      Packet p = (Packet) iterator.next();
      iterator.remove();
      ((PacketListenerBase) socketSession.callback).onPacket(p);
    }
  }

  public static void onError(SocketSession socketSession, Exception exception) {
    // Only the call that flips running reports anything, and nothing is reported while the client
    // is shut down.
    if (socketSession.running.compareAndSet(true, false) && !socketSession.client.shutdownFlag.get()) {
      try {
        socketSession.socket.close();
      } catch (IOException ignored) {
      }
      ConnectTaskListener taskListener = (ConnectTaskListener) socketSession.callback;
      taskListener.connectTask.client.sendExecutor.submit(new ConnectFailureNotifier(taskListener, exception));
    }
  }

  public class ReceiveThread extends Thread {
    public PacketReader reader;

    public ReceiveThread(PacketReader packetReader) {
      super("thread-sender");
      this.reader = packetReader;
    }

    @Override
    public void run() {
      while (running.get()) {
        try {
          Packet packet = reader.readPacket();
          ConnectTaskListener taskListener = (ConnectTaskListener) callback;
          // Delivery is asynchronous, so reading continues while the listener handles earlier
          // packets.
          taskListener.connectTask.client.receiveExecutor.submit(new PacketNotifier(taskListener, packet));
        } catch (IOException e) {
          // After onError, running is false, so the loop ends.
          Thread.currentThread().interrupt();
          SocketSession.onError(SocketSession.this, e);
        }
      }
    }
  }

  public SocketSession(SocketClient client, Socket socket, SessionCallback callback) throws IOException {
    this.client = client;
    this.callback = callback;
    this.socket = socket;
    // The send thread's poll timeout reuses the client's connectTimeout, which defaults to 10000
    // ms.
    sender = new SendThread(new PacketWriter(this.socket.getOutputStream()), client.connectTimeout);
    receiver = new ReceiveThread(new PacketReader(this.socket.getInputStream()));
  }

  public class SendThread extends Thread {
    public PacketWriter writer;
    public int pollTimeout;

    public SendThread(PacketWriter packetWriter, int pollTimeout) {
      super("thread-sender");
      this.writer = packetWriter;
      this.pollTimeout = pollTimeout;
    }

    @Override
    public void run() {
      Exception exception;
      Packet packet;
      while (true) {
        try {
          // When no packet arrives within pollTimeout while running, onOpen is called, so an idle
          // session produces one onOpen call per timeout.
          packet = sendQueue.poll(pollTimeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
          packet = null;
          exception = e;
          break;
        }
        try {
          if (running.get()) {
            if (packet == null) {
              ((PacketListenerBase) callback).listener.onOpen();
            } else {
                writer.write(packet);
                ((PacketListenerBase) callback).listener.onSent(packet);
            }
          } else {
            // running was cleared elsewhere: the leftovers are handed back and the thread exits
            // without reporting an error.
            SocketSession.sendPending(SocketSession.this, packet);
            return;
          }
        } catch (Exception e) {
          exception = e;
          break;
        }
      }
      // A failure in poll or write ends the loop here: the error is reported, then the failed
      // packet and the queued ones are handed back.
      Thread.currentThread().interrupt();
      SocketSession.onError(SocketSession.this, exception);
      SocketSession.sendPending(SocketSession.this, packet);
    }
  }
}
