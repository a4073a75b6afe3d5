/*
 * Turns raw touches on a RecyclerView into callbacks for single rows. onInterceptTouchEvent
 * handles ACTION_DOWN by storing the child under the finger and reporting a press for it. On
 * ACTION_UP it reports a release for that stored child. Every event is also fed to a gesture
 * detector, which reports single taps and long presses for the child under the event. A call is
 * skipped when the callback is null or no child lies under the touch, and the listener never
 * intercepts, so scrolling and child views keep working.
 */
package app.classroom.chat;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public ChatItemEventListener callback;
    public GestureDetectorCompat gestureDetector;
    public View lastTouchedChild;
    public RecyclerView recyclerView;
    /**
     * Row that got the last down event. It is null after a release, and also when the down landed
     * on empty space.
     */
    public View pressedChild = null;

    public GestureItemTouchListener(RecyclerView recyclerView, ChatItemEventListener chatItemEventListener) {
        this.recyclerView = recyclerView;
        this.callback = chatItemEventListener;
        // The detector is built once with the RecyclerView's context. Its callbacks look up the
        // child under each event's coordinates.
        this.gestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), 
            new GestureDetector.SimpleOnGestureListener() {

            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public void onLongPress(MotionEvent motionEvent) {
                View findChildViewUnder = GestureItemTouchListener.this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null && GestureItemTouchListener.this.callback != null) {
                    GestureItemTouchListener.this.callback.onItemLongPress(GestureItemTouchListener.this.recyclerView.getChildViewHolder(findChildViewUnder));
                }
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                View findChildViewUnder = GestureItemTouchListener.this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (!(findChildViewUnder == null || GestureItemTouchListener.this.callback == null)) {
                    GestureItemTouchListener.this.callback.onItemClick(GestureItemTouchListener.this.recyclerView.getChildViewHolder(findChildViewUnder));
                }
                GestureItemTouchListener.this.lastTouchedChild = findChildViewUnder;
                return true;
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.SimpleOnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        // A release is reported only on ACTION_UP, and pressedChild is cleared after it.
        if (motionEvent.getAction() == 1 && this.pressedChild != null && this.callback != null) {
            this.callback.onItemRelease(this.recyclerView.getChildViewHolder(this.pressedChild));
            this.pressedChild = null;
        }
        if (motionEvent.getAction() == 0) {
            this.pressedChild = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (!(this.pressedChild == null || this.callback == null)) {
                this.callback.onItemPress(this.recyclerView.getChildViewHolder(this.pressedChild));
            }
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves every event to the RecyclerView and its children.
        return false;
    }

    @Override // android.support.v7.widget.RecyclerView.SimpleOnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
    }
}
