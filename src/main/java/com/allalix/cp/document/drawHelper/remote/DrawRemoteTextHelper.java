package com.allalix.cp.document.drawHelper.remote;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.live.model.Shape;
import app.live.model.TextShape;
import draw.renderer.ShapeDrawer;

/**
 * Draws a text mark received from the room at its stored position, in its own colour and size.
 */
public final class DrawRemoteTextHelper implements ShapeDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas, Shape drawable, RectF rect, float scale) {
        if (drawable instanceof TextShape) {
            TextShape shape = (TextShape) drawable;
            paint.setColor(shape.textColor);
            paint.setTextSize(shape.size);
            canvas.drawText(shape.text, shape.position.x, shape.position.y, paint);
        }
    }
}
