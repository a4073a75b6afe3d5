/*
 * One framed message: header fields plus a body that holds raw bytes when read and a protobuf
 * message when written.
 */
package app.net.socket;

public class Packet {
  public int length;
  public int service;
  public int group;
  public int type;
  public Object body;

  @Override public String toString() {
    return "Packet{service=" + service + ", group=" + group + ", type=" + type + ", body=" + body.getClass().getName() + '@' + Integer.toHexString(body.hashCode()) + '}';
  }
}
