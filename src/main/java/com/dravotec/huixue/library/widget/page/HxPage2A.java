/*
 * Shows a content text view with an optional head image above it and a button text view whose
 * click can be routed to a Kotlin function, on a background filled with the c30 color. The
 * constructor inflates the layout, keeps both children, and applies the buttonText, content and
 * headImage attributes of the HxPage2A set when they are present. setOnButtonClick wraps the given
 * function in a ClickListener, so a click passes the button view to that function.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HxPage2A extends FrameLayout {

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
   * resId 0 removes the head image, because 0 stands for no drawable on a side.
   */
  public final void setHeadImageResource(@DrawableRes int resId) {
    this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
  }

  /**
   * Each call installs a new ClickListener, replacing whatever click listener the button had
   * before, including one set through getButton.
   */
  public final void setOnButtonClick(Function1<? super View, Unit> onButtonClick) {
    if (onButtonClick == null){
      Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
      throw null;
    }

    this.buttonView.setOnClickListener((OnClickListener)(new ClickListener(onButtonClick)));
  }

  public HxPage2A(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (context == null){
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }

    // Inflation comes first so that the content and button lookups below find their children.
    CommonUtils.inflateLayout(this, LayoutIds.view_page_2a, true);
    this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.c30));

    View view = this.findViewById(ViewIds.content);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.content)");
    this.contentView = (TextView)view;
    view = this.findViewById(ViewIds.button);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.button)");
    this.buttonView = (TextView)view;
    int[] styleable = StyleableIds.HxPage2A;
    Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.HxPage2A");
    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    Resources.Theme theme = viewContext.getTheme();
    // The array is read with defStyle as the default style attribute and no default style
    // resource, then recycled in the finally block even if a lookup throws.
    TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, defStyle, 0);

    try {
      Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
      // Unset attributes yield null and are skipped, keeping the layout's own button and content
      // text.
      String text = typedArray.getString(StyleableIds.HxPage2A_buttonText);
      if(text != null) {
        this.buttonView.setText((CharSequence)text);
      }

      text = typedArray.getString(StyleableIds.HxPage2A_content);
      if(text != null) {
        this.contentView.setText((CharSequence)text);
      }

      Drawable headImage = typedArray.getDrawable(StyleableIds.HxPage2A_headImage);
      if(headImage != null) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(null, headImage, null, null);
      }
    } finally {
      typedArray.recycle();
    }

  }

  public HxPage2A(Context context, AttributeSet attrs) {
    // Delegates with defStyle 0, so no default style attribute applies.
    this(context, attrs, 0);
  }
}
