package app.common.util.io.codec.bytes

/**
 * Big-endian 32-bit integers inside byte arrays (the packet length headers).
 */
object CodecUtils {

    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int): Int =
            (bytes[offset].toInt() and 0xff shl 24) or (bytes[offset + 1].toInt() and 0xff shl 16) or
                    (bytes[offset + 2].toInt() and 0xff shl 8) or (bytes[offset + 3].toInt() and 0xff)

    @JvmStatic
    fun writeInt(bytes: ByteArray, offset: Int, value: Int) {
        for (i in 0..3) bytes[offset + i] = (value shr (24 - 8 * i)).toByte()
    }
}
