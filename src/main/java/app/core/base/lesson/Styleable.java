package app.core.base.lesson;

import com.dravotec.huixue.pad.R;

public final class Styleable {
    public static final int[] ProportionImageView = R.styleable.ProportionImageView;
    public static final int ProportionImageView_ratio_width = R.styleable.ProportionImageView_ratio_width;
    public static final int ProportionImageView_ratio_height = R.styleable.ProportionImageView_ratio_height;
    public static final int ProportionImageView_corner_radius = R.styleable.ProportionImageView_corner_radius;
}
