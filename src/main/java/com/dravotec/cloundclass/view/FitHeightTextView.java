/*
 * A text view that draws its text through its own StaticLayout, wrapped to the view's width,
 * instead of through the standard TextView drawing. onSizeChanged builds the paint and layout
 * first, and onDraw rebuilds them whenever the text, text size or colour no longer match, so
 * onDraw relies on onSizeChanged having already run.
 */
package com.dravotec.cloundclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

public class FitHeightTextView extends AppCompatTextView {

    /**
     * Holds the wrapped text at the current width, with normal alignment, default line spacing and
     * no extra padding.
     */
    public StaticLayout layout;

    /**
     * Anti-aliased paint that copies the view's text size and current colour.
     */
    public TextPaint paint;

    /**
     * The layout is rebuilt here on a size change, and in onDraw when the text, size or colour
     * differs from the current layout.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), paint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public FitHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: after setText changes the text, the layout's text no longer equals getText(),
        // so both objects are rebuilt before drawing.
        if (!TextUtils.equals(layout.getText(), getText()) || paint.getTextSize() != getTextSize()
                || paint.getColor() != getCurrentTextColor()) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(getTextSize());
            paint.setColor(getCurrentTextColor());
            layout = new StaticLayout(getText(), paint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        // super.onDraw is never called, so this layout is the only text that gets painted.
        layout.draw(canvas);
    }

}
