/*
 * Shows a content text view with an optional head image above it, plus a separate hint text view,
 * on a background filled with the c30 color. The constructor inflates the layout, keeps both
 * children, then applies the hint, content and headImage attributes of the HxPage1B set, each only
 * when present. Later calls to setHint, setContent and the head-image setters overwrite those
 * values; only the content view carries the image.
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

public final class HxPage1B extends FrameLayout {

  public final TextView contentView;

  public final TextView hintView;

  public final TextView getContentTextView() {
    return this.contentView;
  }

  public final TextView getHintTextView() {
    return this.hintView;
  }

  /**
   * A null hint ends in an exception before the view is touched.
   */
  public final void setHint(String hint) {
    if (hint == null) {
      Intrinsics.checkNotNullParameter(hint, "content");
      throw null;
    }

    this.hintView.setText((CharSequence)hint);
  }

  public final void setContent(String content) {
    if (content == null) {
      Intrinsics.checkNotNullParameter(content, "content");
      throw null;
    }

    this.contentView.setText((CharSequence)content);
  }

  public final void setHeadImage(Drawable drawable) {
    this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
  }

  public final void setHeadImageResource(@DrawableRes int resId) {
    this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
  }

  public HxPage1B(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }

    // Inflation must come before the findViewById calls below, or the final fields would be
    // assigned from lookups that find no children.
    CommonUtils.inflateLayout(this, LayoutIds.view_page_1b, true);
    this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.c30));

    View view = this.findViewById(ViewIds.content);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.content)");
    this.contentView = (TextView)view;
    view = this.findViewById(ViewIds.hint);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.hint)");
    this.hintView = (TextView)view;
    int[] styleable = StyleableIds.HxPage1B;
    Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.HxPage1B");
    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    Resources.Theme theme = viewContext.getTheme();
    // defStyle serves as the default style attribute and 0 means no default style resource; the
    // array is recycled in the finally block.
    TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, defStyle, 0);

    try {
      Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
      // Each getString returns null for an unset attribute, and that case leaves the layout's text
      // unchanged.
      String text = typedArray.getString(StyleableIds.HxPage1B_hint);
      if(text != null) {
        this.hintView.setText((CharSequence)text);
      }

      text = typedArray.getString(StyleableIds.HxPage1B_content);
      if(text != null) {
        this.contentView.setText((CharSequence)text);
      }

      Drawable headImage = typedArray.getDrawable(StyleableIds.HxPage1B_headImage);
      if(headImage != null) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, headImage, null, null);
      }
    } finally {
      typedArray.recycle();
    }

  }

  /**
   * Delegates with defStyle 0, meaning no default style attribute; this class offers no
   * constructor that takes a context alone.
   */
  public HxPage1B(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
}
