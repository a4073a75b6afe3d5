/*
 * Draws one calendar day cell at a time onto a Canvas: the day number, a filled circle behind the
 * selected day, an optional note below the number, and a fixed character in place of today's
 * number. The constructor builds every Paint once from color and dimension resources, and captures
 * today's date, the note font metrics and the note margin, so drawDay only picks among prepared
 * paints on each call. Notes come from the two-level notes map, keyed by the grid's month and then
 * by day. selectedDay and notes are public mutable state that is read on every draw.
 */
package app.ui.ids2;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

import com.allalix.calendar.YearMonth;
import com.allalix.calendar.YearMonthDay;

import java.util.HashMap;
import java.util.Map;

import com.dravotec.huixue.library.utils.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayPainter implements DayRenderer {
   /**
    * Fill-style paint for the selection circle; it has no text size or alignment because it is
    * only passed to drawOval.
    */
   public Paint selectionPaint;
   public Paint otherMonthPaint;
   public Paint weekendPaint;
   public Paint weekdayPaint;
   public Paint todayPaint;
   public Paint selectedTextPaint;
   public Paint noteTextPaint;
   public Paint selectedNoteTextPaint;
   /**
    * Note text for each day, grouped by the month the grid shows. drawDay only reads it, so a
    * missing month key or day key just means no note. Lookups rely on the equality and hashing of
    * YearMonth and YearMonthDay.
    */
   public final HashMap<YearMonth, Map<YearMonthDay, String>> notes;
   /**
    * Reused for every selected-day draw so drawDay allocates no RectF; it is overwritten before
    * each drawOval.
    */
   public final RectF selectionRect = new RectF();
   /**
    * Read once in the constructor from the device clock; it does not move forward by itself if the
    * painter outlives the day.
    */
   public YearMonthDay today;
   /**
    * Metrics of the note paint, used to place note text below the number; the normal and selected
    * note paints both use the T01 size, so one set serves both.
    */
   public Paint.FontMetrics fontMetrics;
   /**
    * Gap in pixels between the number's baseline and the top of the note text, converted from 6
    * dp.
    */
   public float noteMargin;
   /**
    * null means no day is selected; it is compared with equals on each draw.
    */
   public YearMonthDay selectedDay;

   public CalendarDayPainter(Context context) {
      super();
      // A null context never gets past here: the Intrinsics call throws, and throw null raises
      // NullPointerException if it did not.
      if (context == null) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         throw null;
      }
      this.today = CalendarUtilsKt.today();
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(ContextCompat.getColor(context, CalendarResourceIds.c12));
      paint.setAntiAlias(true);
      this.selectionPaint = paint;
      this.otherMonthPaint = this.createPaint(context, CalendarResourceIds.c01, CalendarDimens.T08);
      this.weekendPaint = this.createPaint(context, CalendarResourceIds.c21, CalendarDimens.T08);
      this.weekdayPaint = this.createPaint(context, CalendarResourceIds.c21, CalendarDimens.T08);
      this.todayPaint = this.createPaint(context, CalendarResourceIds.r25, CalendarDimens.T08);
      this.selectedTextPaint = this.createPaint(context, CalendarResourceIds.c01, CalendarDimens.T08);
      this.noteTextPaint = this.createPaint(context, CalendarResourceIds.r25, CalendarDimens.T01);
      this.selectedNoteTextPaint = this.createPaint(context, CalendarResourceIds.c01, CalendarDimens.T01);
      // Must run after selectedNoteTextPaint has its text size; ascent in these metrics is
      // negative because it lies above the baseline.
      this.fontMetrics = this.selectedNoteTextPaint.getFontMetrics();
      this.noteMargin = ScreenUtils.dpToPx(context, 6);
      this.notes = new HashMap<>(5);
   }

   /**
    * Builds an anti-aliased text paint with CENTER alignment, so the x given to drawText is the
    * middle of the text and drawDay can pass the cell's centerX directly; getDimension returns the
    * size already converted to pixels.
    */
   public final Paint createPaint(Context context, @ColorRes final int colorRes, @DimenRes final int textSizeRes) {
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, colorRes));
      paint.setTextSize(context.getResources().getDimension(textSizeRes));
      paint.setAntiAlias(true);
      paint.setTextAlign(Paint.Align.CENTER);
      return paint;
   }

   /**
    * Draws one cell around (centerX, centerY), where centerY is the baseline of the number rather
    * than its visual middle. The selection circle is drawn first so that the note and the number
    * land on top of it, and dayTileSize.touchRadius sets the circle's size.
    */
   public void drawDay(Canvas canvas, YearMonthDay yearMonthDay, YearMonth yearMonth, float centerX, float centerY, int dayIndex, int weekIndex, DayTileSize dayTileSize) {
      if (canvas == null) {
         Intrinsics.checkParameterIsNotNull(canvas, "canvas");
         throw null;
      }
      if (yearMonthDay == null) {
         Intrinsics.checkParameterIsNotNull(yearMonthDay, "yearMonthDay");
         throw null;
      }
      if (yearMonth == null) {
         Intrinsics.checkParameterIsNotNull(yearMonth, "yearMonth");
         throw null;
      }
      if (dayTileSize == null) {
         Intrinsics.checkParameterIsNotNull(dayTileSize, "dayTileSize");
         throw null;
      }
      // Only month numbers are compared, not years. Days of neighbouring months fall to the else
      // branch and get just their number in otherMonthPaint, with no selection circle, note or
      // today marker.
      boolean isCurrentMonth = yearMonthDay.getMonth() == yearMonth.getMonth();
      String content;
      Paint textPaint;
      if (isCurrentMonth) {
         // A month with no entry gives null here, and that leads to no note being drawn.
         Map<YearMonthDay, String> monthNotes = this.notes.get(yearMonth);
         String text = monthNotes != null ? monthNotes.get(yearMonthDay) : null;
         boolean isSelectedDay = Intrinsics.areEqual(this.selectedDay, yearMonthDay);
         if (isSelectedDay) {
            RectF rect = this.selectionRect;
            float tr = dayTileSize.touchRadius;
            // A square of side 2 × touchRadius around the center, so drawOval draws a circle; for
            // example, center (50, 40) with radius 18 gives the rect 32, 22, 68, 58.
            rect.set(centerX - tr, centerY - tr, centerX + tr, centerY + tr);
            canvas.drawOval(this.selectionRect, this.selectionPaint);
         }

         // Because ascent is negative, subtracting it moves the note baseline down by the note
         // font's ascent plus noteMargin; for example, centerY 100, ascent -20 and margin 18 give
         // a baseline of 138.
         if (text != null) {
            // note text is drawn below the day number
            canvas.drawText(text, centerX, centerY - this.fontMetrics.ascent + this.noteMargin, isSelectedDay ? this.selectedNoteTextPaint : this.noteTextPaint);
         }

         // Today takes priority over weekend coloring and shows the fixed character instead of its
         // date. When today is also selected, it keeps the character but switches to
         // selectedTextPaint so it contrasts with the circle.
         if (Intrinsics.areEqual(this.today, yearMonthDay)) {
            content = "今";
            if (!isSelectedDay) {
               textPaint = this.todayPaint;
            } else {
               textPaint = this.selectedTextPaint;
            }
         } else if (!isSelectedDay) {
            // dayIndex 0 and 6 are the two ends of the week row, the same 0..6 range that
            // getWeekdayIndex produces with Sunday as 0. weekendPaint and weekdayPaint are built
            // from the same color and size resources, so they render alike.
            boolean isWeekend = dayIndex == 0 || dayIndex == 6;
            content = String.valueOf(yearMonthDay.getDate());
            textPaint = isWeekend ? this.weekendPaint : this.weekdayPaint;
         } else {
            content = String.valueOf(yearMonthDay.getDate());
            textPaint = this.selectedTextPaint;
         }
      } else {
         content = String.valueOf(yearMonthDay.getDate());
         textPaint = this.otherMonthPaint;
      }

      // One text draw serves every branch, at baseline centerY and centered horizontally by the
      // paint's CENTER alignment.
      canvas.drawText(content, centerX, centerY, textPaint);
   }
}
