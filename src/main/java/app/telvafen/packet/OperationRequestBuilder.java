package app.telvafen.packet;

import android.graphics.PointF;

import com.google.protobuf.MessageLite;
import com.allalix.cp.dataadapter.DocumentOperationType;

import app.live.model.DocumentState2;
import app.live.model.LineShape;
import app.live.model.MarkInfo;
import app.live.model.PathData;
import app.live.model.PointShape;
import app.live.model.RectShape;
import app.live.model.TextElement;
import app.live.model.TextShape;
import app.net.socket.Packet;
import app.proto.Extra;
import app.proto.FloatPairMessage;
import app.proto.Layer;
import app.proto.LayerPositionMessage;
import app.proto.LayerUpdate;
import app.proto.PointMessage;
import app.proto.ShapeMessage;
import app.proto.TextMessage5;
import app.proto.WeightedItems;
import app.proto.WhiteboardOperation;
import app.rtc.RoomState;
import liveroom.Base;
import liveroom.Whiteboard;

/**
 * Builds the outgoing whiteboard operation packets (group Whiteboard, type WB_BoardOps): the
 * reverse of OperationConverter. Sizes and points are divided by the room scale that
 * OperationConverter multiplies by.
 */
public final class OperationRequestBuilder {
    private final ControlRequestBuilder packer = new ControlRequestBuilder();

    /** Returns null for a mark without a shape. */
    public final Packet createMarkMessage(MarkInfo mark) {
        WhiteboardOperation.OperationBuilder builder = WhiteboardOperation.getBuilder()
                .setBoardId(mark.subtitle).setExtra(mark.title).setPageNumber(mark.layer)
                .setRoomName(mark.extra).setUserName(mark.remark).setContent(mark.source);
        MessageLite payload;
        if (mark.shape instanceof LineShape) {
            LineShape line = (LineShape) mark.shape;
            if (line.filled) {
                builder.setOpsType(Whiteboard.OpsType.Ops_ApplyErase);
                payload = toRemote(line.path);
            } else {
                builder.setOpsType(Whiteboard.OpsType.Ops_DrawLines);
                LayerUpdate drawLines = new LayerUpdate();
                drawLines.shape_ = toRemote(line.strokeColor);
                drawLines.note_ = toRemote(line.path);
                payload = drawLines;
            }
        } else if (mark.shape instanceof RectShape) {
            RectShape rect = (RectShape) mark.shape;
            builder.setOpsType(Whiteboard.OpsType.Ops_DrawRect);
            Layer drawRect = new Layer();
            drawRect.shape_ = toRemote(rect.fillColor);
            drawRect.scale_ = rect.strokeWidth / scale();
            Extra bounds = new Extra();
            bounds.left_ = rect.bounds.left / scale();
            bounds.top_ = rect.bounds.top / scale();
            bounds.right_ = rect.bounds.right / scale();
            bounds.bottom_ = rect.bounds.bottom / scale();
            drawRect.extra_ = bounds;
            payload = drawRect;
        } else if (mark.shape instanceof PointShape) {
            PointShape circle = (PointShape) mark.shape;
            builder.setOpsType(Whiteboard.OpsType.Ops_DrawArc);
            LayerPositionMessage drawArc = new LayerPositionMessage();
            drawArc.position_ = toRemote(circle.color);
            drawArc.width_ = circle.scaleX / scale();
            drawArc.height_ = circle.scaleY / scale();
            drawArc.size_ = toRemote(circle.position);
            payload = drawArc;
        } else if (mark.shape instanceof TextShape) {
            TextShape text = (TextShape) mark.shape;
            builder.setOpsType(Whiteboard.OpsType.Ops_DrawText);
            ShapeMessage drawText = new ShapeMessage();
            drawText.width = text.size / scale();
            drawText.label = text.text;
            drawText.origin = toRemote(text.textColor);
            drawText.style = toRemote(text.position);
            payload = drawText;
        } else {
            return null;
        }
        return pack(builder.setPayload(payload.toByteString()));
    }

    /** Clear and revoke; other operation types give null. */
    public final Packet createOperationMessage(DocumentState2 op) {
        WhiteboardOperation.OperationBuilder builder = toRemote(op);
        if (op.operationType == DocumentOperationType.OPERATION_CLEAN) {
            builder.setOpsType(Whiteboard.OpsType.Ops_Clear);
        } else if (op.operationType == DocumentOperationType.OPERATION_REVOKE) {
            TextMessage5 revoke = new TextMessage5();
            revoke.text = op.element instanceof TextElement ? ((TextElement) op.element).text : "";
            builder.setOpsType(Whiteboard.OpsType.Ops_Revoke).setPayload(revoke.toByteString());
        } else {
            return null;
        }
        return pack(builder);
    }

    public final Packet createTurnPageMessage(DocumentState2 op) {
        return pack(toRemote(op).setOpsType(Whiteboard.OpsType.Ops_TurnPage));
    }

    private WhiteboardOperation.OperationBuilder toRemote(DocumentState2 op) {
        return WhiteboardOperation.getBuilder().setBoardId(op.description).setExtra(op.label)
                .setPageNumber(op.page).setRoomName(op.note).setUserName(op.hint).setContent(op.pageName);
    }

    private Packet pack(WhiteboardOperation.OperationBuilder builder) {
        return packer.packRequest(Base.Group.Whiteboard, Base.Type.WB_BoardOps, builder.build());
    }

    private static float scale() {
        return RoomState.instance.getVolume();
    }

    private static PointMessage toRemote(int color) {
        PointMessage message = new PointMessage();
        message.value_ = color;
        return message;
    }

    private static FloatPairMessage toRemote(PointF point) {
        FloatPairMessage message = new FloatPairMessage();
        message.x_ = point.x / scale();
        message.y_ = point.y / scale();
        return message;
    }

    private static WeightedItems toRemote(PathData path) {
        WeightedItems line = new WeightedItems();
        line.score_ = path.thickness / scale();
        for (PointF point : path.points) {
            line.addItem(toRemote(point));
        }
        return line;
    }
}
