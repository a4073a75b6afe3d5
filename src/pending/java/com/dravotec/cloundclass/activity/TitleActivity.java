/*
 * Abstract activity that puts a toolbar title bar above a content area. initData looks up the
 * title views through a per-activity id-to-view cache and inflates the subclass's content layout
 * into the content frame. It then builds the subclass's view holder from that view and binds it,
 * and attaches click listeners whose type codes 0, 1 and 2 route to the left, city-name and right
 * handlers. setTitleOptions, the visibility setters and setTitle all read fields that initData
 * assigns, so they must run after it. Each visibility setter maps 0 to visible, 1 to invisible and
 * any other value to gone.
 */
package com.dravotec.cloundclass.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.main.common.title.TitleOptions;

import java.util.HashMap;

public abstract class TitleActivity<V extends TitleActivity.ViewHolder> extends ClassBaseActivity{

    public Toolbar toolbar;

    public TextView titleView;
    public ImageView leftView;
    public TextView rightView;
    public TextView cityItemNameView;
    public View contentView2;
    public V viewHolder;
    public FrameLayout contentLayout;
    public TitleOptions.Callback callback;

    /**
     * Drops the holder reference after teardown so the destroyed activity no longer points at the
     * holder's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(viewHolder != null){
            viewHolder = null;
        }
    }

    @Override
    public void initData() {
        contentLayout = (FrameLayout) _$_findCachedViewById(ResourceIds.id_title_content_layout);
        // Clearing the frame first means a repeated initData call replaces the content view
        // instead of stacking a second one.
        contentLayout.removeAllViews();
        toolbar = (Toolbar) _$_findCachedViewById(ResourceIds.id_title_tool_bar);
        leftView = (ImageView) _$_findCachedViewById(ResourceIds.id_list_back);
        titleView = (TextView) _$_findCachedViewById(ResourceIds.id_list_title);
        rightView = (TextView) _$_findCachedViewById(ResourceIds.id_list_right);
        cityItemNameView = (TextView) _$_findCachedViewById(ResourceIds.id_city_item_name);

        // Inflated with no parent, so the root's own layout params are not applied; addView then
        // gives it FrameLayout's default match-parent params.
        contentView2 = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        leftView.setOnClickListener(new TitleClickListener(0,this));
        cityItemNameView.setOnClickListener(new TitleClickListener(1,this));
        rightView.setOnClickListener(new TitleClickListener(2, this));
        contentLayout.addView(contentView2);
        // The holder is built from the content view that was just added, and then handed straight
        // to the subclass to bind.
        viewHolder = getViewHolder(contentView2);
        onBindViewHolder(viewHolder);
    }


    public final void setTitleOptions(@NonNull TitleOptions options) {

        // Clears the toolbar's built-in title so that only titleView shows text.
        toolbar.setTitle("");
        // Registering the toolbar makes getSupportActionBar return it, which the elevation call
        // below depends on.
        this.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            //去除阴影
            getSupportActionBar().setElevation(0);
        }

        // View.setElevation exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }

        // A zero resource id or empty text means leave the current value alone; for example, a
        // null rightText keeps whatever the right view showed before.
        if (options.leftIconRes != 0) {
            leftView.setImageResource(options.leftIconRes);
        }
        if (options.rightBackgroundRes != 0) {
            rightView.setBackgroundResource(options.rightBackgroundRes);
        }
        if (!TextUtils.isEmpty(options.rightText)) {
            rightView.setText(options.rightText);
        }
        if (!TextUtils.isEmpty(options.titleText)) {
            titleView.setText(options.titleText);
        }
        if (!TextUtils.isEmpty(options.cityItemNameText)) {
            cityItemNameView.setText(options.cityItemNameText);
        }

        setLeftVisibility(options.leftVisibility);
        setTitleVisibility(options.titleVisibility);
        setRightVisibility(options.rightVisibility);
        setCityItemNameVisibility(options.cityItemNameVisibility);
        // Storing a non-null callback is what enables onLeftClick to close the activity.
        callback = options.callback;

    }

    /**
     * Example: a value of 2, or any negative value, falls to the default branch and the view
     * becomes GONE.
     */
    public final void setCityItemNameVisibility(int cityItemNameVisibility) {
        switch (cityItemNameVisibility) {
            case 0:
                cityItemNameView.setVisibility(View.VISIBLE);
                break;
            case 1:
                cityItemNameView.setVisibility(View.INVISIBLE);
                break;
            default:
                cityItemNameView.setVisibility(View.GONE);
                break;
        }
    }


    public final void setLeftVisibility(int leftVisibility) {
        switch (leftVisibility) {
            case 0:
                leftView.setVisibility(View.VISIBLE);
                break;
            case 1:
                leftView.setVisibility(View.INVISIBLE);
                break;
            default:
                leftView.setVisibility(View.GONE);
                break;
        }

    }



    public final void onRightClick() {
        if (callback != null) {
            TitleOptions.ClickCallback clickCallback = (TitleOptions.ClickCallback) callback;
        }
    }

    /**
     * The back button finishes the activity only after setTitleOptions has stored a non-null
     * callback; until then a tap has no effect.
     */
    public final void onLeftClick() {
        if (callback != null) {
            finish();
        }
    }

    public final void onRightNameClick() {
        if (callback != null) {
            TitleOptions.ClickCallback clickCallback = (TitleOptions.ClickCallback) callback;
        }
    }

    public final void setRightVisibility(int rightVisibility) {
        switch (rightVisibility) {
            case 0:
                rightView.setVisibility(View.VISIBLE);
                break;
            case 1:
                rightView.setVisibility(View.INVISIBLE);
                break;
            default:
                rightView.setVisibility(View.GONE);
                break;
        }

    }

    public final void setTitleVisibility(int titleVisibility) {
        switch (titleVisibility) {
            case 0:
                titleView.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleView.setVisibility(View.INVISIBLE);
                break;
            default:
                titleView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * This String overload is separate from Activity.setTitle. It changes the text only when the
     * text is non-empty and titleView is VISIBLE; for example, with titleVisibility 1 the call is
     * ignored.
     */
    public final void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            if(titleView.getVisibility() != View.GONE && titleView.getVisibility() != View.INVISIBLE){
                titleView.setText(title);
            }
        }

    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_title;
    }

    public abstract V getViewHolder(View contentView);

    public abstract void onBindViewHolder(V viewHolder);

    public abstract int getContentLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) viewCache.clear();
    }


    /**
     * Raw map from view id to the View found for it, created lazily by the lookup below.
     */
    public HashMap viewCache;


    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Integer.valueOf produces the same key that the autoboxed put below stores under.
        View view = (View) viewCache.get(Integer.valueOf(i));

        // A null result is cached too, but because null is treated as a miss, an id with no view
        // is looked up again on every call.
        if (view == null) {
            view = this.findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    public final TextView getMCityItemName() {
        return cityItemNameView;
    }

    public final FrameLayout getMContent() {
        return contentLayout;
    }

    public final View getMContentView() {
        return contentView2;
    }

    public final ImageView getMLeft() {
        return leftView;
    }

    public final TextView getMRight() {
        return rightView;
    }

    public final TextView getMTitle() {
        return titleView;
    }

    public final void setMCityItemName(TextView view) {
        cityItemNameView = view;
    }

    public final void setMContent(FrameLayout layout) {
        contentLayout = layout;
    }

    public final void setMContentView(View view) {
        contentView2 = view;
    }

    public final void setMLeft(ImageView view) {
        leftView = view;
    }

    public final void setMRight(TextView view) {
        rightView = view;
    }

    public final void setMTitle(TextView view) {
        titleView = view;
    }

    /**
     * Empty base type that bounds V, so each subclass declares its own holder with its view
     * fields.
     */
    public static class ViewHolder {

    }

}
