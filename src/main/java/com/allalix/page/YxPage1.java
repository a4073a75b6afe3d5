/*
 * Base view that puts an icon into YxPage's head area and a text line into its bottom area. The
 * constructor inflates both layouts and fills them with defaults from getImageResourse and
 * getTextStr, which subclasses override. It also keeps the styled attributes, so that
 * onFinishInflate can later replace those defaults with any headIcon or contentText attribute and
 * then recycle them.
 */
package com.allalix.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class YxPage1 extends YxPage {


    public final TextView getTextView() {
        return textView;
    }

    public final TextView textView;

    public int getImageResourse() {
        return R.drawable.mes_img_wxx;
    }

    public String getTextStr() {
        return "test";
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final ImageView imageView;

    public YxPage1(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage1(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Kept as a field because the attribute values are applied only in onFinishInflate, after
        // the defaults set below.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.YxPage1, defStyleAttr, 0);

        // Inflated without a parent and attached later with WRAP_CONTENT sizes, so no parent
        // layout params apply at inflate time.
        final View inflate = getInflater().inflate(R.layout.yx_head_icon, null);
        topView = inflate;
        final View inflate2 = getInflater().inflate(R.layout.yx_bottom_text, null);
        contentView = inflate2;
        final View findViewById = topView.findViewById(R.id.iv_head);
        imageView = (ImageView) findViewById;
        final View findViewById2 = contentView.findViewById(R.id.tv_content);
        textView = (TextView) findViewById2;

        // These overridable calls run during construction; the subclasses shown return constants,
        // which need no subclass field.
        imageView.setImageResource(getImageResourse());
        textView.setText(getTextStr());
        getHeadview().addView(topView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getBottomView().addView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final View getTopView() {
        return topView;
    }

    public final View topView;

    public final View getContentView() {
        return contentView;
    }

    public final View contentView;

    public final TypedArray attributes;

    // icon and text given as XML attributes replace the defaults
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final Drawable drawable = attributes.getDrawable(R.styleable.YxPage1_headIcon);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        String string = attributes.getString(R.styleable.YxPage1_contentText);
        if (string != null) {
            textView.setText(string);
        }
        // The TypedArray is recycled here, so attributes must not be read after this call.
        attributes.recycle();
    }
}
