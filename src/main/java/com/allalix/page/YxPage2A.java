/*
 * View that puts an icon into YxPage's head area and a title plus a clickable text below it. The
 * constructor inflates both layouts, attaches them with wrap-content sizes and sets only the icon,
 * leaving the title as the layout defines it. Callers react to clicks on the clickable text
 * through either of the two listener setters.
 */
package com.allalix.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class YxPage2A extends YxPage {
    public final int getImageResourse() {
        return R.drawable.img_wxh;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView titleView;

    public final TextView getBtnView() {
        return btnView;
    }

    public final TextView btnView;

    /**
     * Constructor for code-only creation, passing null attributes and no default style.
     */
    public YxPage2A(final Context context) {
        this(context, null, 0);
    }

    public YxPage2A(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage2A(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // No styled attributes are read, so unlike YxPage1 the icon cannot be set from XML, and
        // onFinishInflate is not overridden.
        final View inflate = getInflater().inflate(R.layout.yx_head_icon2, null);
        topView = inflate;

        final View inflate2 = getInflater().inflate(R.layout.yx_bottom_text2, null);
        contentView = inflate2;

        final View findViewById = topView.findViewById(R.id.iv_head);
        imageView = (ImageView) findViewById;

        final View findViewById2 = contentView.findViewById(R.id.tv_title);
        titleView = (TextView) findViewById2;

        final View findViewById3 = contentView.findViewById(R.id.tv_btn);
        btnView = (TextView) findViewById3;


        imageView.setImageResource(getImageResourse());

        getHeadview().addView(topView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getBottomView().addView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final ImageView imageView;

    public final ImageView getImageView() {
        return imageView;
    }

    public final View topView;

    public final View getTopView() {
        return topView;
    }

    public final View contentView;

    public final View getContentView() {
        return contentView;
    }

    /**
     * Both setters install a listener on the same btnView, so whichever is called last replaces
     * the other.
     */
    public final void setOnRefreshClickListener(final OnClickListener onClickListener) {
        btnView.setOnClickListener(onClickListener);
    }

    // the listener receives the button view on each click
    public final void setOnRefreshClickListener2(final Function1<? super View, Unit> listener) {
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // Passes btnView instead of the clicked view it; the two are the same view, since
                // this listener is attached only to btnView.
                listener.invoke(YxPage2A.this.getBtnView());
            }
        });
    }
}
