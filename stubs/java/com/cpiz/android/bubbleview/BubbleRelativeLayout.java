// Stand-in for BubbleView (com.cpiz.android.bubbleview), not served by Maven Central: a RelativeLayout drawn
// as a rounded box with an arrow on one side; its children are padded into the box.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.bubble.BubbleStyleAttrs;

public class BubbleRelativeLayout extends RelativeLayout implements BubbleStyle {
    private ArrowDirection arrowDirection;
    private float arrowHeight, arrowWidth, arrowPosDelta, cornerRadius, borderWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] basePadding;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, BubbleStyleAttrs.BubbleStyle, defStyleAttr, 0);
        arrowDirection = ArrowDirection.values()[a.getInt(BubbleStyleAttrs.BubbleStyle_bb_arrowDirection, ArrowDirection.Up.ordinal())];
        arrowHeight = a.getDimension(BubbleStyleAttrs.BubbleStyle_bb_arrowHeight, 6 * dp);
        arrowWidth = a.getDimension(BubbleStyleAttrs.BubbleStyle_bb_arrowWidth, 10 * dp);
        arrowPosDelta = a.getDimension(BubbleStyleAttrs.BubbleStyle_bb_arrowPosDelta, 0);
        cornerRadius = a.getDimension(BubbleStyleAttrs.BubbleStyle_bb_cornerRadius, 4 * dp);
        borderWidth = a.getDimension(BubbleStyleAttrs.BubbleStyle_bb_borderWidth, 0);
        borderPaint.setColor(a.getColor(BubbleStyleAttrs.BubbleStyle_bb_borderColor, Color.GRAY));
        fillPaint.setColor(a.getColor(BubbleStyleAttrs.BubbleStyle_bb_fillColor, Color.WHITE));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        basePadding = new int[]{getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        setWillNotDraw(false);
        updatePadding();
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        updatePadding();
    }

    /** Moves the arrow along its side, from the middle of it, by delta pixels. */
    public void setArrowPosDelta(float delta) {
        arrowPosDelta = delta;
        invalidate();
    }

    private void updatePadding() {
        int arrow = (int) Math.ceil(arrowHeight);
        int border = (int) Math.ceil(borderWidth);
        setPadding(basePadding[0] + border + (arrowDirection == ArrowDirection.Left ? arrow : 0),
                basePadding[1] + border + (arrowDirection == ArrowDirection.Up ? arrow : 0),
                basePadding[2] + border + (arrowDirection == ArrowDirection.Right ? arrow : 0),
                basePadding[3] + border + (arrowDirection == ArrowDirection.Down ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = borderWidth / 2;
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        switch (arrowDirection) {
            case Left: box.left += arrowHeight; break;
            case Up: box.top += arrowHeight; break;
            case Right: box.right -= arrowHeight; break;
            case Down: box.bottom -= arrowHeight; break;
            default: break;
        }
        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowDirection != ArrowDirection.None) path.op(arrowPath(box), Path.Op.UNION);
        canvas.drawPath(path, fillPaint);
        if (borderWidth > 0) canvas.drawPath(path, borderPaint);
        super.onDraw(canvas);
    }

    /** A triangle on the arrow side, its base on the box and its tip at the edge of the view. */
    private Path arrowPath(RectF box) {
        boolean vertical = arrowDirection == ArrowDirection.Up || arrowDirection == ArrowDirection.Down;
        float start = (vertical ? box.left : box.top) + cornerRadius + arrowWidth / 2;
        float end = (vertical ? box.right : box.bottom) - cornerRadius - arrowWidth / 2;
        float center = Math.max(start, Math.min(end, (vertical ? box.centerX() : box.centerY()) + arrowPosDelta));
        float base, tip;
        switch (arrowDirection) {
            case Left: base = box.left; tip = box.left - arrowHeight; break;
            case Up: base = box.top; tip = box.top - arrowHeight; break;
            case Right: base = box.right; tip = box.right + arrowHeight; break;
            default: base = box.bottom; tip = box.bottom + arrowHeight; break;
        }
        Path arrow = new Path();
        if (vertical) {
            arrow.moveTo(center - arrowWidth / 2, base);
            arrow.lineTo(center, tip);
            arrow.lineTo(center + arrowWidth / 2, base);
        } else {
            arrow.moveTo(base, center - arrowWidth / 2);
            arrow.lineTo(tip, center);
            arrow.lineTo(base, center + arrowWidth / 2);
        }
        arrow.close();
        return arrow;
    }
}
