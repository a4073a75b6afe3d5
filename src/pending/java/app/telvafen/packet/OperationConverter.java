package app.telvafen.packet;

import android.os.Message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.allalix.cp.dataadapter.DocumentCommandType;
import com.allalix.cp.dataadapter.DocumentOperationType;
import com.allalix.cp.dataadapter.MarkType;

import app.telvafen.core.model.CircleShape;
import app.live.model.DocumentCommandElement;
import app.live.model.FloatRect;
import app.live.model.LineShape;
import app.live.model.MarkInfo;
import app.live.model.DocumentState2;
import app.live.model.RectShape;
import app.telvafen.core.model.RevokeElement;
import app.live.model.TextElement;
import app.rtc.RoomState;
import app.common.base.ext.whiteboard.convert.LocalConverter;
import liveroom.Whiteboard;

import proto.ArrowShape;
import proto.BrushStroke;
import app.proto.DocCommandRequest;
import proto.DrawRect;
import app.proto.LayerSelection;
import app.proto.RectProto;
import app.proto.StringMessage;
import app.live.model.TextShape;
import app.proto.WhiteboardOperation;

/**
 * 操作数据转换
 */
public final class OperationConverter {
    /**
     * Returns null when the type is null or is not one of the handled cases, so callers must check
     * for null. Each payload is parsed before Message.obtain, so a malformed payload throws
     * InvalidProtocolBufferException before any pooled Message is taken. The me flag reaches only
     * MarkInfo.isMe, which is set only in the drawing cases.
     */
    public final Message toMessage(WhiteboardOperation ops, boolean me) throws InvalidProtocolBufferException {
        Message message = null;
        Whiteboard.OpsType type = ops.getOpsType();
        if (type != null) {
            switch (type) {
                case Ops_ApplyErase: {
                    LayerSelection eraser = GeneratedMessageLite.parseFrom(LayerSelection.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    // Erasing and line drawing share MarkType.DRAW_LINE; this what code and
                    // isEraser are what tell them apart.
                    message.what = 22104;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_LINE);
                    LineShape lineShape = new LineShape();
                    lineShape.isEraser = true;
                    lineShape.lines = LocalConverter.toLocal(eraser.getLines());
                    markInfo.element = lineShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawLines: {
                    BrushStroke drawLines = GeneratedMessageLite.parseFrom(BrushStroke.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22100;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_LINE);
                    LineShape lineShape = new LineShape();
                    lineShape.color = LocalConverter.toLocal(drawLines.getColor());
                    lineShape.isEraser = false;
                    lineShape.lines = LocalConverter.toLocal(drawLines.getLines());
                    markInfo.element = lineShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawRect: {
                    DrawRect drawRect = GeneratedMessageLite.parseFrom(DrawRect.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22101;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_RECT);
                    RectShape rectShape = new RectShape();
                    rectShape.color = LocalConverter.toLocal(drawRect.getColor());
                    // Widths and coordinates are multiplied by the current room scale. For
                    // example, a scale of 1.5 and a lineWidth of 4 give a strokeWidth of 6. Colors
                    // and points go through LocalConverter instead.
                    rectShape.strokeWidth = RoomState.instance.getScale() * drawRect.lineWidth;
                    RectProto rect = drawRect.getRect();
                    // Each edge is scaled on its own, so a scale of 2 turns the rect 10, 20, 30,
                    // 40 into 20, 40, 60, 80.
                    float left = RoomState.instance.getScale() * rect.left;
                    float top = RoomState.instance.getScale() * rect.top;
                    float right = RoomState.instance.getScale() * rect.right;
                    float bottom = RoomState.instance.getScale() * rect.bottom;
                    rectShape.rect = new FloatRect(left, top, right, bottom);
                    markInfo.element = rectShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawArc: {
                    ArrowShape drawArc = GeneratedMessageLite.parseFrom(ArrowShape.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22102;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_CIRCLE);
                    CircleShape circleShape = new CircleShape();
                    circleShape.color = LocalConverter.toLocal(drawArc.getColor());
                    // The radius and the stroke width are multiplied by the scale here, but the
                    // center is not.
                    circleShape.radius = RoomState.instance.getScale() * drawArc.radius;
                    circleShape.strokeWidth = RoomState.instance.getScale() * drawArc.lineWidth;
                    circleShape.center = LocalConverter.toLocal(drawArc.getCenter());
                    markInfo.element = circleShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawText: {
                    TextShape drawText = GeneratedMessageLite.parseFrom(TextShape.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22103;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_TEXT);
                    TextElement textElement = new TextElement();
                    // Only the text size is multiplied by the scale here; the start point goes
                    // through LocalConverter.
                    textElement.textSize = RoomState.instance.getScale() * drawText.size;
                    textElement.text = drawText.text;
                    textElement.color = LocalConverter.toLocal(drawText.getColor());
                    textElement.start = LocalConverter.toLocal(drawText.getStart());
                    markInfo.element = textElement;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DocCommand: {
                    DocCommandRequest docCommand = GeneratedMessageLite.parseFrom(DocCommandRequest.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22108;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_DOC_COMMAND;
                    DocumentCommandElement commandElement = new DocumentCommandElement();
                    // Any command type other than ADD, REMOVE or USE leaves commandType at its
                    // default.
                    if (docCommand.getCmdType() == Whiteboard.DocCmdType.ADD) {
                        commandElement.commandType = DocumentCommandType.ADD_DOC;
                    } else if (docCommand.getCmdType() == Whiteboard.DocCmdType.REMOVE) {
                        commandElement.commandType = DocumentCommandType.REMOVE_DOC;
                    } else if (docCommand.getCmdType() == Whiteboard.DocCmdType.USE) {
                        commandElement.commandType = DocumentCommandType.USE_DOC;
                    }
                    operation.element = commandElement;
                    message.obj = operation;
                    break;
                }
                // Clear and turn-page parse no payload, so only the ids copied by toOperation are
                // sent.
                case Ops_Clear: {
                    message = new Message();
                    message.what = 22105;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_CLEAN;
                    message.obj = operation;
                    break;
                }
                case Ops_Revoke: {
                    StringMessage revoke = GeneratedMessageLite.parseFrom(StringMessage.DEFAULT_INSTANCE, ops.payload);
                    message = Message.obtain();
                    message.what = 22002;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_REVOKE;
                    RevokeElement revokeElement = new RevokeElement();
                    // This is the opsId of the operation to revoke, read from the payload rather
                    // than from ops.opsId.
                    revokeElement.opsId = revoke.opsId;
                    operation.element = revokeElement;
                    message.obj = operation;
                    break;
                }
                case Ops_TurnPage: {
                    message = Message.obtain();
                    message.what = 22001;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_TURN_PAGE;
                    message.obj = operation;
                    break;
                }
                default:
                    break;
            }
        }
        return message;
    }

    /**
     * Copies the ids shared by every drawing message; the caller fills in markType and element.
     */
    public final MarkInfo toMarkInfo(WhiteboardOperation ops, boolean me) {
        MarkInfo markInfo = new MarkInfo();
        markInfo.docId = ops.docId;
        markInfo.liveId = ops.liveId;
        markInfo.page = ops.page;
        markInfo.roomId = ops.roomId;
        markInfo.userId = ops.userId;
        markInfo.opsId = ops.opsId;
        markInfo.isMe = me;
        return markInfo;
    }

    /**
     * Copies the same ids as toMarkInfo but sets no isMe. The caller sets operationType and, where
     * needed, element.
     */
    public final DocumentState2 toOperation(WhiteboardOperation ops) {
        DocumentState2 operation = new DocumentState2();
        operation.description = ops.docId;
        operation.label = ops.liveId;
        operation.page = ops.page;
        operation.note = ops.roomId;
        operation.hint = ops.userId;
        operation.pageName = ops.opsId;
        return operation;
    }
}
