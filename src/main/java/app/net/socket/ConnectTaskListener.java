package app.net.socket;

import kotlin.Pair;

// Session callback bound to the connect attempt and the address/socket pair that opened the session.
class ConnectTaskListener extends PacketListenerBase {
  final ConnectTask connectTask;
  final Pair pair;

  ConnectTaskListener(ConnectTask connectTask, Pair pair) {
    super(connectTask.client.listener);
    this.connectTask = connectTask;
    this.pair = pair;
  }
}
