/*
 * Keeps two flags in the student activity current from the list's scroll events: scrollIdle
 * follows the scroll state, and reachedBottom is set when the list settles at its last item.
 */
package app.classroom.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravotec.cloundclass.activity.StudentActivity;

/**
 * Tracks whether the list is idle and whether it has been scrolled to its last item.
 */
public final class StudentRecyclerScrollListener extends RecyclerView.OnScrollListener {
  public final StudentActivity activity;

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // An upward or zero vertical move while still scrolling clears reachedBottom.
    if (dy <= 0 && !activity.scrollIdle && activity.reachedBottom) {
      activity.reachedBottom=false;
    }
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // State 0 is RecyclerView's idle state; any other state marks the list as moving.
    if (newState==0) {
      activity.scrollIdle=true;
      recyclerView.canScrollVertically(1);
      recyclerView.canScrollVertically(-1);
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
      if (linearLayoutManager==null) throw new NullPointerException();
      int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if (layoutManager==null) throw new NullPointerException();
      // With 20 items, settling with position 19 visible sets reachedBottom; the layout manager
      // must be a LinearLayoutManager or the cast fails.
      if (lastVisiblePosition==layoutManager.getItemCount()-1 && !activity.reachedBottom) {
        activity.reachedBottom=true;
      }
    } else {
      activity.scrollIdle=false;
    }
  }

  public StudentRecyclerScrollListener(StudentActivity activity) {
      this.activity = activity;
  }
}
