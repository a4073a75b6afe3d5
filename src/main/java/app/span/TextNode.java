/*
 * Leaf node holding any non-null object; render appends its toString() to the builder. A null
 * value is rejected when the node is built, so render never sees one.
 */
package app.span;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TextNode extends SpanNode {

    public final Object text;

    public TextNode(Object obj) {
        if (obj != null) {
            this.text = obj;
        } else {
            Intrinsics.checkParameterIsNotNull(obj, "content");
            throw null;
        }
    }

    @Override // app.span.SpanNode
    public void render(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder != null) {
            spannableStringBuilder.append(this.text.toString());
        } else {
            Intrinsics.checkParameterIsNotNull(spannableStringBuilder, "builder");
            throw null;
        }
    }
}
