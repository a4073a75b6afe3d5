/*
 * Turns one received whiteboard operation into an Android Message. toMessage switches on the
 * operation type, parses that type's protobuf payload and sets a distinct what code for each type.
 * Drawing and erase operations carry a MarkInfo built by toMarkInfo with a shape attached.
 * Document commands, clear, undo and page turns carry a DocumentState2 built by toOperation.
 * Lengths from rectangle, arc and text payloads are multiplied by RoomState.instance.getVolume()
 * before they are stored, while paths, colours and positions go through LocalConverter.
 */
package app.telvafen.packet;

import android.os.Message;

import com.google.protobuf.InvalidProtocolBufferException;
import com.allalix.cp.dataadapter.DocumentCommandType;
import com.allalix.cp.dataadapter.DocumentOperationType;
import com.allalix.cp.dataadapter.MarkType;

import app.live.model.DocumentCommandElement;
import app.live.model.FloatRect;
import app.live.model.LineShape;
import app.live.model.MarkInfo;
import app.live.model.DocumentState2;
import app.live.model.PointShape;
import app.live.model.RectShape;
import app.live.model.TextElement;
import app.rtc.RoomState;
import app.common.base.ext.whiteboard.convert.LocalConverter;
import liveroom.Whiteboard;

import app.proto.DocCommandRequest;
import app.proto.Extra;
import app.proto.Layer;
import app.proto.LayerPositionMessage;
import app.proto.LayerUpdate;
import app.proto.ShapeMessage;
import app.proto.TextMessage5;
import app.proto.WeightedItems;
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
     * MarkInfo.selected, which is set only in the drawing cases.
     */
    public final Message toMessage(WhiteboardOperation ops, boolean me) throws InvalidProtocolBufferException {
        Message message = null;
        // Switching on a null enum would throw NullPointerException, so the null check turns a
        // missing type into a null result.
        Whiteboard.OpsType type = ops.getOpsType();
        if (type != null) {
            switch (type) {
                // An erase arrives as a point list in a WeightedItems payload and goes out as a
                // DRAW_LINE mark. It differs from a drawn line by filled set to true, no stroke
                // colour, and its own what code.
                case Ops_ApplyErase: {
                    WeightedItems eraser = WeightedItems.defaultInstance.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22104;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_LINE);
                    LineShape lineShape = new LineShape();
                    lineShape.filled = true;
                    lineShape.path = LocalConverter.toLocal(eraser);
                    markInfo.shape = lineShape;
                    message.obj = markInfo;
                    break;
                }
                // A freehand line takes its colour from the payload's shape field and its path
                // from its note field, with filled false.
                case Ops_DrawLines: {
                    LayerUpdate drawLines = LayerUpdate.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22100;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_LINE);
                    LineShape lineShape = new LineShape();
                    lineShape.strokeColor = LocalConverter.toLocal(drawLines.getShape());
                    lineShape.filled = false;
                    lineShape.path = LocalConverter.toLocal(drawLines.getNote());
                    markInfo.shape = lineShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawRect: {
                    Layer drawRect = Layer.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22101;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_RECT);
                    RectShape rectShape = new RectShape();
                    rectShape.fillColor = LocalConverter.toLocal(drawRect.getShape());
                    // Every rectangle length is scaled by getVolume(): with a factor of 2, a
                    // scale_ of 3 gives a stroke width of 6, and an extra left_ of 10 gives 20.
                    // getVolume() is called once per value, so all five share one factor only if
                    // it stays the same during the call.
                    rectShape.strokeWidth = RoomState.instance.getVolume() * drawRect.scale_;
                    Extra rect = drawRect.getExtra();
                    float left = RoomState.instance.getVolume() * rect.left_;
                    float top = RoomState.instance.getVolume() * rect.top_;
                    float right = RoomState.instance.getVolume() * rect.right_;
                    float bottom = RoomState.instance.getVolume() * rect.bottom_;
                    rectShape.bounds = new FloatRect(left, top, right, bottom);
                    markInfo.shape = rectShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawArc: {
                    LayerPositionMessage drawArc = LayerPositionMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22102;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_CIRCLE);
                    PointShape circleShape = new PointShape();
                    circleShape.color = LocalConverter.toLocal(drawArc.getPosition());
                    // Only width_ and height_ are multiplied by getVolume() here; colour and
                    // position come through LocalConverter.
                    circleShape.scaleX = RoomState.instance.getVolume() * drawArc.width_;
                    circleShape.scaleY = RoomState.instance.getVolume() * drawArc.height_;
                    circleShape.position = LocalConverter.toLocal(drawArc.getSize());
                    markInfo.shape = circleShape;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DrawText: {
                    ShapeMessage drawText = ShapeMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22103;
                    MarkInfo markInfo = toMarkInfo(ops, me);
                    markInfo.setMarkType(MarkType.DRAW_TEXT);
                    TextShape textElement = new TextShape();
                    // The text size is scaled like the other lengths, while the label text is
                    // copied as it is.
                    textElement.size = RoomState.instance.getVolume() * drawText.width;
                    textElement.text = drawText.label;
                    textElement.textColor = LocalConverter.toLocal(drawText.getOrigin());
                    textElement.position = LocalConverter.toLocal(drawText.getStyle());
                    markInfo.shape = textElement;
                    message.obj = markInfo;
                    break;
                }
                case Ops_DocCommand: {
                    DocCommandRequest docCommand = DocCommandRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22108;
                    // toOperation fills only the ids, so each command case sets operationType and,
                    // where needed, element afterwards.
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_DOC_COMMAND;
                    DocumentCommandElement commandElement = new DocumentCommandElement();
                    // Only ADD, REMOVE and USE are mapped; any other command type leaves
                    // documentCommandType as the new DocumentCommandElement holds it.
                    if (docCommand.getCmdType() == Whiteboard.DocCmdType.ADD) {
                        commandElement.documentCommandType = DocumentCommandType.ADD_DOC;
                    } else if (docCommand.getCmdType() == Whiteboard.DocCmdType.REMOVE) {
                        commandElement.documentCommandType = DocumentCommandType.REMOVE_DOC;
                    } else if (docCommand.getCmdType() == Whiteboard.DocCmdType.USE) {
                        commandElement.documentCommandType = DocumentCommandType.USE_DOC;
                    }
                    operation.element = commandElement;
                    message.obj = operation;
                    break;
                }
                // Clear and page-turn operations parse no payload: the ids copied by toOperation
                // and the operation type are all they carry.
                case Ops_Clear: {
                    message = new Message();
                    message.what = 22105;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_CLEAN;
                    message.obj = operation;
                    break;
                }
                case Ops_Revoke: {
                    // The undo payload carries one text value, stored as the element's text.
                    TextMessage5 revoke = TextMessage5.DEFAULT_INSTANCE.getParserForType().parseFrom(ops.payload_);
                    message = Message.obtain();
                    message.what = 22002;
                    DocumentState2 operation = toOperation(ops);
                    operation.operationType = DocumentOperationType.OPERATION_REVOKE;
                    TextElement revokeElement = new TextElement();
                    revokeElement.text = revoke.getText();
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
                // Any other operation type leaves message null.
                default:
                    break;
            }
        }
        return message;
    }

    /**
     * Builds the shared part of a mark, and each drawing case of toMessage then sets its mark type
     * and shape. remark takes the sender's user name, which MarkStore.addMark compares with
     * RoomState's user id to file the local user's marks. source takes the content field, which
     * MarkStore.removeMark matches to remove one mark.
     */
    public final MarkInfo toMarkInfo(WhiteboardOperation ops, boolean me) {
        MarkInfo markInfo = new MarkInfo();
        markInfo.subtitle = ops.boardId_;
        markInfo.title = ops.extra_;
        markInfo.layer = ops.pageNumber_;
        markInfo.extra = ops.roomName_;
        markInfo.remark = ops.userName_;
        markInfo.source = ops.content_;
        markInfo.selected = me;
        return markInfo;
    }

    /**
     * Copies the same ids as toMarkInfo but sets no selected flag. The caller sets operationType and, where
     * needed, element.
     */
    public final DocumentState2 toOperation(WhiteboardOperation ops) {
        DocumentState2 operation = new DocumentState2();
        operation.description = ops.boardId_;
        operation.label = ops.extra_;
        operation.page = ops.pageNumber_;
        operation.note = ops.roomName_;
        operation.hint = ops.userName_;
        operation.pageName = ops.content_;
        return operation;
    }
}
