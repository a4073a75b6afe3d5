/*
 * Maps each bubble style setting to its position in the BubbleStyle array, so an index constant
 * picks that setting's identifier out of the array.
 */
package app.bubble;

public final class BubbleStyleAttrs {
    /**
     * Indices run from 0 to 14 without gaps, matching the array's fifteen entries in order; for
     * example, bb_arrowDirection, 0, selects the first value.
     */
    public static final int BubbleStyle_bb_arrowDirection = 0;
    public static final int BubbleStyle_bb_arrowHeight = 1;
    public static final int BubbleStyle_bb_arrowPosDelta = 2;
    public static final int BubbleStyle_bb_arrowPosPolicy = 3;
    public static final int BubbleStyle_bb_arrowTo = 4;
    public static final int BubbleStyle_bb_arrowWidth = 5;
    public static final int BubbleStyle_bb_borderColor = 6;
    public static final int BubbleStyle_bb_borderWidth = 7;
    public static final int BubbleStyle_bb_cornerBottomLeftRadius = 8;
    public static final int BubbleStyle_bb_cornerBottomRightRadius = 9;
    public static final int BubbleStyle_bb_cornerRadius = 10;
    public static final int BubbleStyle_bb_cornerTopLeftRadius = 11;
    public static final int BubbleStyle_bb_cornerTopRightRadius = 12;
    public static final int BubbleStyle_bb_fillColor = 13;
    public static final int BubbleStyle_bb_fillPadding = 14;
    /**
     * Entry order matters: inserting or reordering an entry moves every later value away from its
     * index constant, so both must change together.
     */
    public static final int[] BubbleStyle = new int[]{
            2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
            2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666,
            2130968667};
}
