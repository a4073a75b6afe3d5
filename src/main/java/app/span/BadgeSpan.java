/*
 * Draws a span's text inside a fixed-size badge placed inline in a line of text. The badge is a
 * drawable when iconRes is set and a stroked rounded rectangle otherwise. getSize reserves the
 * badge width plus both margins whatever the text is. draw centres the box vertically on the
 * line's font and then centres the text inside it using its own textPaint.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class BadgeSpan extends ReplacementSpan {
    public int width;
    public int height;
    /**
     * Used only by the stroked outline; 0 gives square corners.
     */
    public float cornerRadius = 0.0f;
    public int leftMargin;
    public int marginRight;
    public int strokeColor;
    public float strokeWidth;
    public Context context;
    public TextPaint textPaint;
    @DrawableRes
    public int iconRes = 0;

    public BadgeSpan(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // Text length and font metrics are ignored, and fontMetricsInt is left unchanged.
        return this.width + this.leftMargin + this.marginRight;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Example: ascent -20, descent 5, height 15 and baseline y 100 give badgeTop (25 - 15) / 2
        // + 80 = 85, so the box spans 85 to 100.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // center the badge vertically on the line's text
        int badgeTop = ((fontMetricsInt.descent - fontMetricsInt.ascent) - this.height) / 2 + (y + fontMetricsInt.ascent);
        // The box starts after leftMargin; marginRight only adds space after it.
        Rect rect = new Rect(((int) x) + this.leftMargin, badgeTop, ((int) (this.leftMargin + x + this.width)), this.height + badgeTop);
        // A nonzero iconRes takes priority, and the stroke settings are then unused.
        if (this.iconRes != 0) {
            Drawable drawable = this.context.getResources().getDrawable(this.iconRes);
            drawable.setBounds(rect);
            drawable.draw(canvas);
        } else {
            // Colour, style and stroke width are set on the line's own paint; canvas.save and
            // restore cover only canvas state, not paint settings.
            paint.setColor(this.strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(rect);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        // Uses textPaint's metrics, not the line paint's, because the text is drawn with
        // textPaint.
        Paint.FontMetricsInt fontMetricsInt2 = this.textPaint.getFontMetricsInt();
        // With CENTER alignment, x is the box's horizontal middle; the baseline is the box middle
        // plus half of (|ascent| - descent). For example, height 15, ascent -10, descent 3 and top
        // 85 give 7.5 + 3.5 + 85 = 96.
        canvas.drawText(charSequence.subSequence(start, end).toString(), this.leftMargin + x + (this.width / 2.0f), (this.height / 2.0f) + ((Math.abs(fontMetricsInt2.ascent) - fontMetricsInt2.descent) / 2.0f) + rect.top, this.textPaint);
        canvas.restore();
    }
}
