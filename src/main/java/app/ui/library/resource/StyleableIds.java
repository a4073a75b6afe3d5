package app.ui.library.resource;

import com.dravotec.huixue.pad.R;

public final class StyleableIds {
    public static final int[] HxPage1A = R.styleable.HxPage1A;
    public static final int HxPage1A_content = R.styleable.HxPage1A_content;
    public static final int HxPage1A_headImage = R.styleable.HxPage1A_headImage;
    public static final int[] HxPage1B = R.styleable.HxPage1B;
    public static final int HxPage1B_content = R.styleable.HxPage1B_content;
    public static final int HxPage1B_headImage = R.styleable.HxPage1B_headImage;
    public static final int HxPage1B_hint = R.styleable.HxPage1B_hint;
    public static final int[] HxPage2A = R.styleable.HxPage2A;
    public static final int HxPage2A_buttonText = R.styleable.HxPage2A_buttonText;
    public static final int HxPage2A_content = R.styleable.HxPage2A_content;
    public static final int HxPage2A_headImage = R.styleable.HxPage2A_headImage;
    public static final int[] ItemView = R.styleable.ItemView;
    public static final int ItemView_mib_itemName = R.styleable.ItemView_mib_itemName;
    public static final int ItemView_mib_itemValue = R.styleable.ItemView_mib_itemValue;
    public static final int ItemView_mib_leftIcon = R.styleable.ItemView_mib_leftIcon;
    public static final int ItemView_mib_rightIcon = R.styleable.ItemView_mib_rightIcon;
}
