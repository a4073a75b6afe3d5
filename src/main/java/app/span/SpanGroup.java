/*
 * Tree form of span building: a SpanGroup holds child nodes and an optional span. render appends
 * every child's text to one shared builder before laying its own span over exactly what the
 * children added. wrap and color create nested groups and fill them through their init function
 * before attaching them. addText adds plain text leaves.
 */
package app.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpanGroup extends SpanNode {

    public final Object span;
    public final ArrayList<SpanNode> children;

    public SpanGroup() {
        // With no span the group only collects children, as a root would.
        this(null, 1);
    }

    // bit 0 of mask means the span takes its default value (none)
    public SpanGroup(Object obj, int mask) {
        this((mask & 1) != 0 ? null : obj);
    }

    public SpanGroup(Object obj) {
        this.span = obj;
        this.children = new ArrayList<>();
    }

    @Override // app.span.SpanNode
    public void render(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder == null) {
            Intrinsics.checkParameterIsNotNull(spannableStringBuilder, "builder");
            throw null;
        }
        // The start offset is taken before the children render, so the span covers only their
        // output. For example, at length 4, children adding "abc" give a span over 4..7.
        int length = spannableStringBuilder.length();
        Iterator<SpanNode> it = this.children.iterator();
        while (it.hasNext()) {
            // Inner groups set their spans first and outer groups set theirs afterwards, over a
            // range that contains the inner ones.
            it.next().render(spannableStringBuilder);
        }
        Object obj = this.span;
        if (obj != null) {
            // Text inserted at the start joins the span, text
            // inserted at the end does not.
            spannableStringBuilder.setSpan(obj, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public final SpanGroup wrap(Object obj, Function1<? super SpanGroup, Unit> function1) {
        if (obj == null) {
            Intrinsics.checkParameterIsNotNull(obj, "what");
            throw null;
        }
        if (function1 == null) {
            Intrinsics.checkParameterIsNotNull(function1, "init");
            throw null;
        }
        SpanGroup spanGroup = new SpanGroup(obj);
        // init fills the child before it is attached, and wrap returns this parent, so chained
        // calls stay on the same level.
        function1.invoke(spanGroup);
        this.children.add(spanGroup);
        return this;
    }

    public final SpanGroup color(int color, Function1<? super SpanGroup, Unit> function1) {
        if (function1 != null) {
            wrap(new ForegroundColorSpan(color), function1);
            return this;
        }
        Intrinsics.checkParameterIsNotNull(function1, "init");
        throw null;
    }

    public final void addText(String str) {
        if (str != null) {
            this.children.add(new TextNode(str));
        } else {
            Intrinsics.checkParameterIsNotNull(str, "$this$unaryPlus");
            throw null;
        }
    }
}
