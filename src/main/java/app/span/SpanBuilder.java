/*
 * Builds styled text the way nested tags work: open records where a span starts and close applies
 * it up to the current end. openSpans is a stack, so close always ends the most recently opened
 * span.
 */
package app.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpanBuilder {

    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public final Deque<SpanMark> openSpans = new ArrayDeque();


    public static final class SpanMark {
        public final int start;
        public final Object span;

        public SpanMark(int i, Object obj) {
            this.start = i;
            this.span = obj;
        }
    }

    public CharSequence build() {
        // Closes spans in reverse order. For example, open(a), append "xy", open(b), append "z",
        // then build gives b over 2..3 and a over 0..3.
        while (!this.openSpans.isEmpty()) {
            close();
        }
        // Returns the builder object itself, so later appends would still change the result.
        return this.builder;
    }

    public SpanBuilder append(CharSequence text) {
        this.builder.append(text);
        return this;
    }

    public SpanBuilder open(Object obj) {
        this.openSpans.addLast(new SpanMark(this.builder.length(), obj));
        return this;
    }

    public SpanBuilder close() {
        // With nothing open, ArrayDeque.removeLast throws NoSuchElementException.
        SpanMark removeLast = this.openSpans.removeLast();
        SpannableStringBuilder spannableStringBuilder = this.builder;
        spannableStringBuilder.setSpan(removeLast.span, removeLast.start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
}
