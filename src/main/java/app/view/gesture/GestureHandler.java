/*
 * Turns a stream of MotionEvents into drag, fling and pinch-scale calls on an OnGestureListener.
 * onTouchEvent feeds each event first to a ScaleGestureDetector, which reports scale factors, and
 * then to handleTouchEvent, which tracks one active pointer across down, move, pointer-up, up and
 * cancel. A move becomes a drag once total travel reaches the touch slop, and on release a
 * VelocityTracker decides whether a fling starts. The last position, the active pointer id and
 * index, and the tracker are state shared between events, so events must arrive in order from one
 * gesture stream.
 */
package app.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureHandler {
    /**
     * 上次触摸的x坐标
     */
    public float lastX;

    /**
     * 上次触摸的y坐标
     */
    public float lastY;

    /**
     * 有效触摸的唯一id
     */
    public int activePointerId = -1;
    /**
     * 缩放感应器
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * 触摸监听器
     */
    public OnGestureListener listener;

    /**
     * 速度跟踪
     */
    public VelocityTracker velocityTracker;
    /**
     * 有效触摸的位置
     */

    public int activePointerIndex = 0;
    /**
     * 移动距离阈值
     */
    public final float touchSlop;
    /**
     * 速度阈值
     */
    public final float minFlingVelocity;
    /**
     * 是否正在拖动状态
     */
    public boolean isDragging;

    /**
     * The slop and fling thresholds come from ViewConfiguration, already scaled for screen
     * density.
     */
    public GestureHandler(Context context, OnGestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is not forwarded. Returning false lets the detector
                // keep accumulating until a usable factor arrives.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                GestureHandler.this.listener.onScale(scaleFactor,
                        detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to report onScale.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            // Fallback when reading with the stored index throws: the first pointer's x is used
            // instead.
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The detector sees each event before drag handling. An IllegalArgumentException from
            // either one is swallowed, and the event is still reported as consumed.
            scaleDetector.onTouchEvent(ev);
            handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 忽略非法的触摸点
        }
        return true;
    }

    /**
     * 判断缩放状态
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * 处理触摸事件
     */
    public final boolean handleTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Masking strips the pointer index bits so that secondary-pointer actions match their
        // cases.
        switch (action & MotionEvent.ACTION_MASK) {
            /*按下*/
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // A new tracker is obtained for each gesture; UP and CANCEL recycle it.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                isDragging = false;
                break;
            /*移动手势*/
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;
                // Until dragging starts, lastX and lastY stay at the down point, so travel
                // accumulates. With a slop of 8, a move of (3,4) gives 5 and no drag; a later
                // total of (6,8) gives 10 and starts it.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    // Once dragging, every move reports its delta from the previous move and
                    // advances lastX and lastY.
                    GestureHandler.this.listener.onDragStart(dx, dy);
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            /*取消*/
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends the gesture without a fling.
                activePointerId = -1;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (isDragging && null != velocityTracker) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                            .getYVelocity();
                    //当前x或y方向的速度大于最小速度，启动fling
                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        // Example: vX of -1200 and vY of 300 exceed a minimum of 50, so
                        // onFlingStart gets 1200 and -300, the negated velocities.
                        listener.onFlingStart(-vX, -vY);
                    }
                }

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            /*手指离开屏幕*/
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts which pointer left from the index bits of the action.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // The other of the first two pointers becomes active. Its position resets
                    // lastX and lastY so the next move does not jump.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // Recomputed after the switch, so each case read the index derived from the previous
        // event. With no active pointer, id 0 is looked up, and findPointerIndex gives -1 for an
        // id absent from the event.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId
                : 0);
        return true;
    }
}
