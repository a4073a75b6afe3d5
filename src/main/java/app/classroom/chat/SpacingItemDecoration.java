/*
 * Puts equal spacing around chat rows: left, right and bottom on every item, and top only on
 * position 0.
 */
package app.classroom.chat;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.left = this.spacing;
        rect.right = this.spacing;
        rect.bottom = this.spacing;
        // With a spacing of 8, the first row gets 8 on top. Later rows get no top, so each gap
        // between rows is the 8 below the row above.
        if (recyclerView.getChildPosition(view) == 0) {
            rect.top = this.spacing;
        }
    }
}
