/*
 * View like YxPage1, but with two texts under the icon: a tip line defaulting to a
 * no-remaining-lessons notice, and a message rendered from the HTML string resource msg. The
 * constructor reads the YxPage1 styleable and fills the icon, tip and message with defaults.
 * onFinishInflate then lets the headIcon, tipText and contentText attributes replace them before
 * recycling the attributes.
 */
package com.allalix.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class YxPage1E extends YxPage {
    public final ImageView imageView;

    public final ImageView getImageView() {
        return imageView;
    }

    public int getImageResourse() {
        return R.drawable.mine_img_wks;
    }

    public String getTextStr() {
        return "暂无剩余课时";
    }

    public final TextView getTipView() {
        return tipView;
    }

    public final TextView tipView;

    public final TextView getMsgView() {
        return msgView;
    }

    public final TextView msgView;

    public final TypedArray attributes;

    public YxPage1E(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage1E(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reuses the YxPage1 styleable, so this view takes the same attribute names as YxPage1,
        // plus tipText.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.YxPage1, defStyleAttr, 0);

        final View inflate = getInflater().inflate(R.layout.yx_head_icon, null);
        topView = inflate;
        final View inflate2 = getInflater().inflate(R.layout.yx_bottom_text1, null);
        contentView = inflate2;
        final View findViewById = topView.findViewById(R.id.iv_head);
        imageView = (ImageView) findViewById;
        final View findViewById2 = contentView.findViewById(R.id.tv_tip);
        tipView = (TextView) findViewById2;
        final View findViewById3 = contentView.findViewById(R.id.tv_msg);
        msgView = (TextView) findViewById3;

        imageView.setImageResource(getImageResourse());
        tipView.setText(getTextStr());
        // Html.fromHtml turns the markup in msg into styled text; a contentText attribute later
        // replaces it with a plain string, which drops that styling.
        Spanned spanned = Html.fromHtml(context.getResources().getString(R.string.msg));
        msgView.setText(spanned);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, the same size YxPage1 passes by name.
        getHeadview().addView(topView, -2, -2);
        getBottomView().addView(contentView, -2, -2);
    }

    public final View getTopView() {
        return topView;
    }

    public final View topView;

    public final View getContentView() {
        return contentView;
    }

    public final View contentView;

    // icon and texts given as XML attributes replace the defaults
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final Drawable drawable = attributes.getDrawable(R.styleable.YxPage1_headIcon);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        String string =attributes.getString(R.styleable.YxPage1_tipText);
        if (string != null) {
            tipView.setText(string);
        }
        String string1 = attributes.getString(R.styleable.YxPage1_contentText);
        if (string1 != null) {
            msgView.setText(string1);
        }
        // Recycled only after all three attribute reads, since a recycled TypedArray must not be
        // read again.
        attributes.recycle();
    }
}
