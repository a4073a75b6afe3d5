package ui.button;

import android.graphics.drawable.GradientDrawable;

/**
 * Style contract for a button's normal, pressed and disabled states, each with its own
 * GradientDrawable returned by the matching getter.
 */
public interface ButtonBackground {


    void setNormalStyle( float stroke,  int strokeColor,  float filledRoundRadius,  float filledRoundSize);


    void setPressStyle( float stroke,  int strokeColor,  float filledRoundRadius,  float filledRoundSize);


    void setCustomCorners(boolean enable);


    void setCornerRadii( float leftTop,  float rightTop,  float rightBottom,  float leftBottom,  float radius);


     void setDisableStyle( float stroke,  int strokeColor,  float filledRoundRadius,  float filledRoundSize);

    GradientDrawable getNormalDrawable();

    GradientDrawable getPressDrawable();

     GradientDrawable getDisableDrawable();
}
