// Stand-in for BubbleView (com.cpiz.android.bubbleview), not served by Maven Central:
// the side of a bubble its arrow stands on, which is the way it points.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    /** In the order of the bb_arrowDirection values in res/values/bubble.xml. */
    enum ArrowDirection { None, Left, Up, Right, Down }
}
