/*
 * Shows a content text view and a button text view on a background filled with the c30 color, with
 * an optional head image above the content. The constructor inflates its layout, keeps both
 * children, then reads content and headImage from the HxPage1A attribute set, so these XML
 * attributes share their names with HxPage1A; the button text comes only from the layout or from
 * setButtonText. getButton exposes the button view so callers can attach listeners, since this
 * class registers none itself.
 */
package com.dravotec.huixue.library.widget.page;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.replay.ui.toast.CommonUtils;
import app.ui.library.resource.ColorIds;
import app.ui.library.resource.LayoutIds;
import app.ui.library.resource.StyleableIds;
import app.ui.resource.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class HxPage1A1 extends FrameLayout {
    public final TextView contentView;

    public final TextView buttonView;

    public final TextView getButton() {
        return this.buttonView;
    }

    public final TextView getContentTextView() {
        return this.contentView;
    }

    public final void setButtonText(String text) {
        if (text == null){
          Intrinsics.checkNotNullParameter(text, "text");
          throw null;
        }

        this.buttonView.setText((CharSequence) text);
    }

    public final void setContent(String content) {
        if (content == null){
          Intrinsics.checkNotNullParameter(content, "content");
          throw null;
        }

        this.contentView.setText((CharSequence) content);
    }

    public final void setHeadImage(Drawable drawable) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 0 for a side means no drawable there, so resId 0 also clears the head image.
     */
    public final void setHeadImageResource(@DrawableRes int resId) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public HxPage1A1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (context == null){
          Intrinsics.checkNotNullParameter(context, "context");
          throw null;
        }

        CommonUtils.inflateLayout(this, LayoutIds.view_page_1a1, true);
        this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.c30));
        // Children are looked up only after inflation; both fields are final and must be assigned
        // here before the constructor ends.
        View view = this.findViewById(ViewIds.content);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.content)");
        this.contentView = (TextView) view;
        view = this.findViewById(ViewIds.button);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.button)");
        this.buttonView = (TextView) view;
        int[] styleable = StyleableIds.HxPage1A;
        Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.HxPage1A");
        Context viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        Resources.Theme theme = viewContext.getTheme();
        // The array is recycled in the finally block, so it is returned even if reading an
        // attribute throws, and it must not be touched after that.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, defStyle, 0);

        try {
            Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
            String text = typedArray.getString(StyleableIds.HxPage1A_content);
            // A null string means the attribute was not set, and the inflated text is left in
            // place.
            if (text != null) {
                this.contentView.setText((CharSequence) text);
            }

            Drawable headImage = typedArray.getDrawable(StyleableIds.HxPage1A_headImage);
            if (headImage != null) {
                this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, headImage, null, null);
            }
        } finally {
            typedArray.recycle();
        }

    }

    public HxPage1A1(Context context) {
        // Mask 6 sets both fallback bits, giving attrs null and defStyle 0.
        this(context, null, 0, 6);
    }

    public HxPage1A1(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and forces defStyle to 0.
        this(context, attributeSet, 0, 4);
    }

    // Falls back to the default attrs (bit 2) and defStyle (bit 4) flagged in mask.
    public HxPage1A1(Context context, AttributeSet attributeSet, int defStyle, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
