/*
 * Connects a room's RTM channel to the app's packet handling in both directions. On construction
 * it registers a table of per-type handlers with the packet dispatcher, and each handler decodes a
 * raw body with one of four converters and posts the result to the given Handler. Outgoing packets
 * are framed as an 8-byte header plus the serialized protobuf body, then Base64-encoded and sent
 * as channel text on one worker thread, so they leave in call order. Whiteboard sync texts pass
 * through decodePacket and applySyncOps, which the lazily built SyncOpsHelper calls back into.
 */
package com.allalix.cp.dataadapter.transport

import android.os.Handler
import android.util.Base64
import android.util.Log

import com.google.protobuf.MessageLite
import com.allalix.cp.base.yxrtm.YxRTM
import com.allalix.cp.base.yxrtm.YxRTMImpl
import com.allalix.cp.dataadapter.RTMDataAdapter

import app.rtc.GlobalState
import app.rtc.SaasCommandLogger
import app.live.rtm.EmptyResultCallback
import app.live.rtm.TransportResultCallback
import app.telvafen.packet.ControlEventParser
import app.telvafen.packet.ControlMessageParser
import app.telvafen.packet.OperationConverter
import app.telvafen.packet.PacketMessageFactory
import app.telvafen.packet.PacketProcessor
import app.telvafen.packet.RoomRtmListener
import app.net.socket.Packet
import app.common.util.io.codec.bytes.CodecUtils

import io.agora.rtm.ErrorInfo
import io.agora.rtm.SendMessageOptions

import io.reactivex.disposables.CompositeDisposable

import liveroom.Whiteboard.OpsType
import app.proto.WhiteboardOperation

import java.util.concurrent.Executors

/**
 * Receiving starts as soon as the constructor returns, because init hands the handler table to
 * packetDispatcher. Sends and afterSends share one worker thread.
 */
class ClassTransportImpl(
    private val rtm: YxRTM,
    val packetDispatcher: PacketProcessor,
    private val handler: Handler,
    private val compositeDisposable: CompositeDisposable
) : RoomRtmListener {

  /**
   * Maps a packet type to its handler. The handler's String argument is ignored by every entry.
   */
  val processors: Map<Int, (Packet, String) -> Unit>

  /**
   * A single thread runs tasks one at a time in submission order, so packets reach the channel in
   * the order sendPacket was called.
   */
  private val sendWorker = Executors.newSingleThreadExecutor()

  /**
   * Decodes most of the 211xx types.
   */
  private val messageConverter = ControlEventParser()

  /**
   * Turns parsed whiteboard operations into Handler messages, both for live type 22200 and for
   * sync replay.
   */
  private val opsConverter = OperationConverter()

  /**
   * Used only for types 21010, 21130 and 21131.
   */
  private val roomConverter = ControlMessageParser()

  /**
   * Decodes the 233xx types.
   */
  private val controlConverter = PacketMessageFactory()

  /**
   * Only read when syncOpsHelper is first built, since its value is passed in then; setting it
   * after that doesn't reach the helper.
   */
  var opsCallback: RTMDataAdapter.SessionCallback? = null

  /**
   * Kotlin's default lazy is synchronized, so one helper is built even if first touched from two
   * threads. Its callback feeds sync texts into applySyncOps.
   */
  val syncOpsHelper: SyncOpsHelper by lazy {
    SyncOpsHelper(opsCallback, compositeDisposable) {
      applySyncOps(it)
    }
  }

  init {
    // Each body is cast to ByteArray, which throws if a packet arrives with a different body. Null
    // results from messageConverter and controlConverter are dropped, while roomConverter's result
    // is posted without a null check.
    processors = mapOf(
        21105 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21100 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21101 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21101 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21102 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21103 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21104 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21105 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21106 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21107 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21121 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21124 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21010 to { packet, _ -> roomConverter.parseMessage(packet.type, packet.body as ByteArray).let { handler.sendMessage(it) } },
        21127 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21128 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21130 to { packet, _ -> roomConverter.parseMessage(packet.type, packet.body as ByteArray).let { handler.sendMessage(it) } },
        21131 to { packet, _ -> roomConverter.parseMessage(packet.type, packet.body as ByteArray).let { handler.sendMessage(it) } },
        21108 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21108 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21125 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21126 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21110 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21111 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21112 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21113 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21114 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21115 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21116 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21117 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21118 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21119 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        21120 to { packet, _ -> messageConverter.parseMessage(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        22200 to { packet, _ -> WhiteboardOperation.parseFrom(packet.body as ByteArray).let { opsConverter.toMessage(it, false)?.let { handler.sendMessage(it) } } },
        23310 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23311 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23326 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23312 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23313 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23314 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23316 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23317 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23318 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23319 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23320 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23321 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23324 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } },
        23325 to { packet, _ -> controlConverter.decode(packet.type, packet.body as ByteArray)?.let { handler.sendMessage(it) } }
    )
    // Registering after the map is built means the dispatcher never sees a partial table.
    packetDispatcher.putHandlers(processors)
  }

  /**
   * The body must be a protobuf MessageLite. The frame is 8 + body size bytes: for service 2,
   * group 2, type 200 and a 5-byte body it is 13 bytes, starting 2, 2, 0x00, 0xC8, then the length
   * 5 and the body.
   */
  private fun encodePacket(packet: Packet): String {
    val body = packet.body as MessageLite
    // 8-byte header: service, group, 16-bit type, 32-bit body length
    val tmp = ByteArray(8 + body.serializedSize)
    // toByte keeps only the low 8 bits, so a service or group above 255 wraps.
    tmp[0] = packet.service.toByte()
    tmp[1] = packet.group.toByte()
    val cmd = packet.type
    // Stores the high byte of the type and then the low byte: 21105 is 0x5271, giving 0x52 and
    // 0x71.
    tmp[2] = (cmd shr 8 and 0xff).toByte()
    tmp[3] = (cmd and 0xff).toByte()
    // decodePacket reads this length back with CodecUtils.readInt at the same offset 4.
    CodecUtils.writeInt(tmp, 4, body.serializedSize)
    // Copies the serialized body in right after the header.
    System.arraycopy(body.toByteArray(), 0, tmp, 8, body.serializedSize)
    // NO_WRAP keeps the Base64 text on one line with no line breaks.
    val msg = Base64.encodeToString(tmp, 0, tmp.size, Base64.NO_WRAP)
    return msg
  }

  /**
   * Once the worker is shut down, packets are dropped without notice.
   */
  override fun sendPacket(packet: Packet) {
    if (sendWorker.isShutdown) {
      return
    }
    // The Future from submit is discarded, so an exception in this task, such as a failed cast, is
    // held in it and never reported.
    sendWorker.submit(Runnable {
      // Only service 2, group 2, type 200 is sent with historical messaging enabled. All other
      // packets take the else branch, which logs failures.
      if (packet.service == 2 && packet.group == 2 && packet.type == 200) {
        val sendOptions = SendMessageOptions().apply {
          this.enableHistoricalMessaging = true
        }
        val msg = encodePacket(packet)
        // rtm must be a YxRTMImpl or this throws. With no channel, channel is null and the
        // message is silently not sent.
        val rtmImpl = rtm as YxRTMImpl
        val message = rtmImpl.rtmClient.createMessage().apply {
          text = msg
        }
        // EmptyResultCallback discards the outcome, so a failed send of this packet leaves no
        // trace.
        rtmImpl.channel?.sendMessage(message, sendOptions, EmptyResultCallback())
      } else {
        val msg = encodePacket(packet)
        val listener = object : YxRTM.EventListener {
          // Success needs no action.
          override fun onSendSuccess() {
          }

          override fun onSendError(errorInfo: ErrorInfo?) {
            // A null errorInfo logs error code -1.
            SaasCommandLogger.writeLog("saas", "rtm send cmd failed, errorCode = ${errorInfo?.errorCode
                    ?: -1}, service = ${packet.service}, group = ${packet.group}, type = ${packet.type}")
          }
        }
        val rtmImpl = rtm as YxRTMImpl
        val message = rtmImpl.rtmClient.createMessage().apply {
          text = msg
        }
        // TransportResultCallback relays the channel's result to the listener above.
        rtmImpl.channel?.sendMessage(message, TransportResultCallback(listener))
      }
    })
  }

  /** Runs action on the send worker, after the packets sent before it. */
  fun afterSends(action: () -> Unit) {
    // The Future is dropped here too, so an exception thrown by action goes unreported. The action
    // runs after earlier sends were handed to the channel, which doesn't mean they were delivered.
    sendWorker.submit(action)
  }

  /**
   * Replays sync texts as whiteboard messages, flagged true where the live path passes false. It
   * also mutates the caller's list.
   */
  private fun applySyncOps(syncTexts: MutableList<String>) {
    if (syncTexts.isNotEmpty()) {
      val iterator = syncTexts.iterator()
      while (iterator.hasNext()) {
        // The empty peer id only shows up in decodePacket's log line. A malformed text throws and
        // ends the loop, leaving later texts unprocessed.
        val packet = decodePacket(iterator.next(), "")
        val ops = packet.body as ByteArray
        val operation = WhiteboardOperation.parseFrom(ops)
        // Turn-page, doc-command and undefined operations are removed from the list and not
        // posted.
        if (operation.opsType == OpsType.Ops_TurnPage ||
            operation.opsType == OpsType.Ops_DocCommand ||
            operation.opsType == OpsType.Ops_Undefined) {
          // Removing through the iterator avoids a ConcurrentModificationException. Afterwards the
          // caller's list holds only the operations that went on to conversion.
          iterator.remove()
          continue
        }
        // Operations the converter maps to null stay in the list but post nothing.
        val msg = opsConverter.toMessage(operation, true)
        if (msg != null) {
          handler.sendMessage(msg)
        }
      }
    }
  }

  /**
   * Reverses encodePacket. Base64.decode throws IllegalArgumentException on text that isn't valid
   * Base64.
   */
  fun decodePacket(msg: String, peerId: String): Packet {
    val buf = Base64.decode(msg, Base64.NO_WRAP)
    // Fewer than 8 bytes can't hold the header, so the text is rejected before any field is read.
    if (buf.size < 8) {
      throw IllegalArgumentException("packet too short: ${buf.size}")
    }
    return Packet().apply {
      // service and group are read unsigned (0..255), like type (0..65535).
      this.service = buf[0].toInt() and 0xff
      this.group = buf[1].toInt() and 0xff
      // Rebuilds the 16-bit type: bytes 0x52 and 0x71 give 21105.
      this.type = (buf[2].toInt() and 0xff).shl(8) or (buf[3].toInt() and 0xff)
      this.length = CodecUtils.readInt(buf, 4)
      // The length must fit in the bytes after the header. For a 13-byte buffer, a length of 6
      // throws, while a length of 3 is accepted and the last 2 bytes are ignored.
      if (length < 0 || length > buf.size - 8) {
        throw IllegalArgumentException("invalid body length: $length, packet size: ${buf.size}")
      }
      val body = ByteArray(length)
      // Each decoded header is logged only when GlobalState.enabled is set.
      if (GlobalState.enabled) {
        Log.i("telvafen-sdk", "service: ${this.service} group: ${this.group} type:${this.type} bodyLen: ${this.length}  userId:$peerId")
      }
      // Copies exactly length bytes starting after the 8-byte header.
      System.arraycopy(buf, 8, body, 0, body.size)
      this.body = body
    }
  }
}
