package ui.kit.res;

import com.dravotec.huixue.pad.R;

public final class ButtonStyleable {
    public static final int[] YxButton = R.styleable.YxButton;
    public static final int YxButton_android_background = R.styleable.YxButton_android_background;
    public static final int YxButton_android_gravity = R.styleable.YxButton_android_gravity;
    public static final int YxButton_android_textColor = R.styleable.YxButton_android_textColor;
    public static final int YxButton_android_textSize = R.styleable.YxButton_android_textSize;
    public static final int YxButton_btnType = R.styleable.YxButton_btnType;
    public static final int YxButton_cornersBottomLeftRadius = R.styleable.YxButton_cornersBottomLeftRadius;
    public static final int YxButton_cornersBottomRightRadius = R.styleable.YxButton_cornersBottomRightRadius;
    public static final int YxButton_cornersRadius = R.styleable.YxButton_cornersRadius;
    public static final int YxButton_cornersTopLeftRadius = R.styleable.YxButton_cornersTopLeftRadius;
    public static final int YxButton_cornersTopRightRadius = R.styleable.YxButton_cornersTopRightRadius;
    public static final int YxButton_disableBackgroundColor = R.styleable.YxButton_disableBackgroundColor;
    public static final int YxButton_disableStrokeColor = R.styleable.YxButton_disableStrokeColor;
    public static final int YxButton_disableStrokeWidth = R.styleable.YxButton_disableStrokeWidth;
    public static final int YxButton_disableTextColor = R.styleable.YxButton_disableTextColor;
    public static final int YxButton_normalBackgroundColor = R.styleable.YxButton_normalBackgroundColor;
    public static final int YxButton_normalStrokeColor = R.styleable.YxButton_normalStrokeColor;
    public static final int YxButton_normalStrokeWidth = R.styleable.YxButton_normalStrokeWidth;
    public static final int YxButton_normalTextColor = R.styleable.YxButton_normalTextColor;
    public static final int YxButton_pressedBackgroundColor = R.styleable.YxButton_pressedBackgroundColor;
    public static final int YxButton_pressedStrokeColor = R.styleable.YxButton_pressedStrokeColor;
    public static final int YxButton_pressedStrokeWidth = R.styleable.YxButton_pressedStrokeWidth;
    public static final int YxButton_pressedTextColor = R.styleable.YxButton_pressedTextColor;
}
