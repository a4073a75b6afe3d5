/*
 * Reads framed packets from a stream: an 8-byte header, then a body whose length is the int stored
 * at header offset 4. readFully and readBody both loop until the full byte count has arrived and
 * throw EOFException if the stream ends first, so a partial frame never comes back as a packet.
 */
package app.net.socket;

import app.common.util.io.codec.bytes.CodecUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class PacketReader {
  public byte[] header = new byte[8];
  public InputStream input;

  public Packet readPacket() throws IOException {
    Packet packet = new Packet();
    readFully(header);
    int length = CodecUtils.readInt(header, 4);
    // A negative length is rejected as a corrupt frame rather than producing an empty body.
    if (length < 0) {
      throw new IOException("Invalid packet length: " + length);
    }
    packet.length = length;
    byte[] bArr = readBody(length);
    byte[] bArr2 = header;
    packet.service = bArr2[0] & 255;
    packet.group = bArr2[1] & 255;
    // Type is bytes 2 and 3, high byte first: for example 0x01 then 0x02 gives 258.
    packet.type = (bArr2[3] & 255) | ((bArr2[2] & 255) << 8);
    packet.body = bArr;
    return packet;
  }

  public PacketReader(InputStream input) {
    this.input = input;
  }

  private byte[] readBody(int length) throws IOException {
    // The chunk buffer is capped at 8192 bytes, so a large declared length is not allocated up
    // front; a 20000-byte body is read in chunks of at most 8192.
    int chunkSize = Math.min(length, 8192);
    ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int remaining = length;
    while (remaining > 0) {
      int n = input.read(chunk, 0, Math.min(remaining, chunk.length));
      if (n == -1) {
        throw new EOFException();
      }
      out.write(chunk, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  public final void readFully(byte[] buffer) throws IOException {
    int readed = 0;
    while (readed < buffer.length) {
      int i = input.read(buffer, readed, buffer.length - readed);
      if (i == -1) {
        throw new EOFException();
      }
      readed += i;
    }
  }
}
