/*
 * Holds five integer identifiers, one per arrow direction plus none, as consecutive values rising
 * by one from Down to Up.
 */
package app.bubble;

public final class AnimationArrowIds {
  public static final int AnimationArrowDown = 2131820557;
  
  public static final int AnimationArrowLeft = 2131820558;
  
  public static final int AnimationArrowNone = 2131820559;
  
  public static final int AnimationArrowRight = 2131820560;
  
  public static final int AnimationArrowUp = 2131820561;
}
