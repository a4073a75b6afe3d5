/*
 * Immutable server endpoint made of an IP string, a TCP port and a UDP port, used as the key in
 * failure maps. equals and hashCode both use all three fields, so two addresses that differ only
 * in udpPort are distinct keys.
 */
package app.net.socket;

import kotlin.jvm.internal.Intrinsics;

public final class SocketAddress {
  public final String ip;
  public final int tcpPort;
  public final int udpPort;

  public SocketAddress(final String ip, final int tcpPort, final int udpPort) {
    // A null ip is rejected before any field is set.
    if(ip == null){
      Intrinsics.checkParameterIsNotNull(ip, "ip");
      throw null;
    }
    this.ip = ip;
    this.tcpPort = tcpPort;
    this.udpPort = udpPort;
  }

  @Override public String toString() {
    return "Address(ip='" + ip + '\'' + ", tcpPort=" + tcpPort + ", udpPort=" + udpPort + ')';
  }

  @Override public boolean equals(final Object o) {
    if (this != o) {
      if (o instanceof SocketAddress) {
        SocketAddress address = (SocketAddress) o;
        if (!Intrinsics.areEqual(ip, address.ip) || tcpPort != address.tcpPort || udpPort != address.udpPort) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override public int hashCode() {
    return ((ip.hashCode() * 31) + tcpPort) * 31 + udpPort;
  }
}
