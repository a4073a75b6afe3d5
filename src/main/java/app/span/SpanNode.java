/*
 * Tree node that renders itself by appending to a shared builder.
 */
package app.span;

import android.text.SpannableStringBuilder;

public abstract class SpanNode {

    public abstract void render(SpannableStringBuilder builder);
}
