/*
 * Builds a row view from an inflated item-bar layout whose name text, value text and left and
 * right icons come from XML attributes at construction and can later be changed through the
 * setters. The constructor inflates the layout, then reads the ItemView attribute set and hands
 * each attribute, together with its target child, to a CommonUtils helper. Every child lookup goes
 * through findViewCached, which keeps a lazily created id-to-view map so repeated setter calls
 * avoid searching the hierarchy again.
 */
package com.dravotec.huixue.library.widget.item;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.replay.ui.toast.CommonUtils;
import app.ui.library.resource.LayoutIds;
import app.ui.library.resource.StyleableIds;
import app.ui.resource.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ItemView extends ConstraintLayout {

  /**
   * Maps boxed view ids to children; it stays null until findViewCached first runs.
   */
  public HashMap viewCache;

  public ItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // A null context ends in an exception, raised after the superclass constructor has already
    // run.
    if (context == null){
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }

    // The layout must be inflated before the lookups below, or findViewCached would find no
    // children.
    CommonUtils.inflateLayout(this, LayoutIds.view_mine_item_bar, true);

    int[] styleable = StyleableIds.ItemView;
    Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.ItemView");
    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    Resources.Theme theme = viewContext.getTheme();

    // The array is recycled in the finally block, so it is returned even if a lookup or helper
    // throws.
    TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, defStyle, 0);
    try {
      Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
      TextView itemNameTv = (TextView) this.findViewCached(ViewIds.itemNameTv);
      Intrinsics.checkExpressionValueIsNotNull(itemNameTv, "itemNameTv");
      CommonUtils.setTextFromArray(typedArray, StyleableIds.ItemView_mib_itemName, itemNameTv);
      TextView itemValueTv = (TextView) this.findViewCached(ViewIds.itemValueTv);
      Intrinsics.checkExpressionValueIsNotNull(itemValueTv, "itemValueTv");
      CommonUtils.setTextFromArray(typedArray, StyleableIds.ItemView_mib_itemValue, itemValueTv);
      ImageView leftIconIv = (ImageView) this.findViewCached(ViewIds.leftIconIv);
      Intrinsics.checkExpressionValueIsNotNull(leftIconIv, "leftIconIv");
      CommonUtils.setDrawableFromArray(typedArray, StyleableIds.ItemView_mib_leftIcon, leftIconIv);
      ImageView rightIconIv = (ImageView) this.findViewCached(ViewIds.rightIconIv);
      Intrinsics.checkExpressionValueIsNotNull(rightIconIv, "rightIconIv");
      CommonUtils.setDrawableFromArray(typedArray, StyleableIds.ItemView_mib_rightIcon, rightIconIv);
    } finally {
      typedArray.recycle();
    }
  }

  public final void setName(CharSequence name) {
    if (name == null){
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }

    TextView itemNameTv = (TextView) this.findViewCached(ViewIds.itemNameTv);
    Intrinsics.checkExpressionValueIsNotNull(itemNameTv, "itemNameTv");
    itemNameTv.setText(name);
  }

  public final void setValue(CharSequence value) {
    if (value == null){
      Intrinsics.checkNotNullParameter(value, "value");
      throw null;
    }

    // Setting a value also clears every compound drawable on the value view, so any icon beside
    // the value is removed.
    TextView itemValueTv = (TextView) this.findViewCached(ViewIds.itemValueTv);
    Intrinsics.checkExpressionValueIsNotNull(itemValueTv, "itemValueTv");
    itemValueTv.setText(value);

    ((TextView) this.findViewCached(ViewIds.itemValueTv)).setCompoundDrawables(null, null, null, null);
  }

  // Looks up a child view by id and caches the result.
  public View findViewCached(int id) {
    if(this.viewCache == null){
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    // A null lookup result is stored but still reads as a miss, so that id is searched again on
    // the next call.
    if(view == null){
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
