package app.common.base.ext.whiteboard.convert;

import android.graphics.PointF;

import app.live.model.PathData;
import app.proto.FloatPairMessage;
import app.proto.PointMessage;
import app.proto.WeightedItems;
import app.rtc.RoomState;

/**
 * Turns whiteboard protobuf values into the local drawing model. Points and line widths are
 * multiplied by the room scale; colours are taken as they are.
 */
public final class LocalConverter {
    private LocalConverter() {
    }

    public static int toLocal(PointMessage color) {
        return color.value_;
    }

    public static PointF toLocal(FloatPairMessage point) {
        float scale = RoomState.instance.getVolume();
        return new PointF(point.x_ * scale, point.y_ * scale);
    }

    public static PathData toLocal(WeightedItems line) {
        PathData path = new PathData();
        path.thickness = RoomState.instance.getVolume() * line.score_;
        for (FloatPairMessage point : line.items_) {
            path.points.add(toLocal(point));
        }
        return path;
    }
}
