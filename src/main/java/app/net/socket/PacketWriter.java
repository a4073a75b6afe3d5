/*
 * Writes the frame that PacketReader parses: service, group, type high byte then low byte, the
 * body's serialized size at offset 4, and then the protobuf body, flushing after each packet.
 */
package app.net.socket;

import app.common.util.io.codec.bytes.CodecUtils;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

public class PacketWriter {
  public byte[] header = new byte[8];
  public OutputStream output;

  public void write(Packet packet) throws IOException {
    byte[] bArr = header;
    bArr[0] = (byte) packet.service;
    bArr[1] = (byte) packet.group;
    int i = packet.type;
    bArr[2] = (byte) ((i >> 8) & 255);
    bArr[3] = (byte) (i & 255);
    // Precondition: the body must be a protobuf MessageLite.
    MessageLite body = (MessageLite) packet.body;
    CodecUtils.writeInt(bArr, 4, body.getSerializedSize());
    output.write(header);
    body.writeTo(output);
    output.flush();
  }

  public PacketWriter(OutputStream output) {
    this.output = output;
  }
}
