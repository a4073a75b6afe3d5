/*
 * Base RecyclerView adapter that keeps items in a list and shows an optional empty view whenever
 * there are none.
 */
package app.replay.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public View emptyView;

    public BaseRecyclerAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        if (emptyView != null) {
            // This runs each time RecyclerView asks for the count, so the empty view follows the
            // list without separate calls.
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        return count;
    }
}
