/*
 * Shows a single text view on a background filled with the c30 color, optionally with a head image
 * drawn above the text. The constructor inflates the page layout, keeps the content child, and
 * applies the content and headImage XML attributes when they are present. The setters change that
 * same child afterwards, so text and image can come from XML, from code or from both, with the
 * last call winning.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HxPage1A extends FrameLayout {

  public final TextView contentView;

  public final TextView getContentTextView() {
    return this.contentView;
  }

  public final void setContent(String content) {
    if (content == null){
      Intrinsics.checkNotNullParameter(content, "content");
      throw null;
    }

    this.contentView.setText((CharSequence)content);
  }

  /**
   * The drawable goes in the top compound slot; null removes the head image.
   */
  public final void setHeadImage(Drawable drawable) {
    this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
  }

  /**
   * A resId of 0 clears the top slot, and 0 for the other sides leaves them empty.
   */
  public final void setHeadImageResource(@DrawableRes int resId) {
    this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
  }

  public HxPage1A(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (context == null){
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }

    CommonUtils.inflateLayout(this, LayoutIds.view_page_1a, true);
    this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.c30));

    View view = this.findViewById(ViewIds.content);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.content)");
    this.contentView = (TextView)view;
    int[] styleable = StyleableIds.HxPage1A;
    Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.HxPage1A");
    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    Resources.Theme theme = viewContext.getTheme();
    TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, defStyle, 0);

    try {
      Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
      String text = typedArray.getString(StyleableIds.HxPage1A_content);
      // An unset attribute returns null and is skipped, so the text from the inflated layout is
      // kept.
      if(text != null) {
        this.contentView.setText((CharSequence)text);
      }

      Drawable headImage = typedArray.getDrawable(StyleableIds.HxPage1A_headImage);
      if(headImage != null) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, headImage, null, null);
      }
    } finally {
      typedArray.recycle();
    }

  }

  public HxPage1A(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs but forces defStyle to 0, so the 0 passed here is ignored.
    this(context, attrs, 0, 4, null);
  }

  public HxPage1A(Context context) {
    // Mask 6 sets both bits, so the call resolves to attrs null and defStyle 0.
    this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
  }

  // Falls back to the default attrs (bit 2) and defStyle (bit 4) flagged in mask.
  public HxPage1A(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }
}
