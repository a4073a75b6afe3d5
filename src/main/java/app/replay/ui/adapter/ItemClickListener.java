package app.replay.ui.adapter;

import android.view.View;

/**
 * Forwards a click on a speed row to the adapter's OnItemClickListener, along with the row's
 * current position.
 */
public class ItemClickListener implements View.OnClickListener {
    public final SpeedAdapter owner;
    public final SpeedAdapter.SpeedViewHolder holder;

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows later moves. owner.listener must be
        // set, or this throws.
        owner.listener.onItemClick(v, holder.getAdapterPosition());
    }

    public ItemClickListener(SpeedAdapter owner, SpeedAdapter.SpeedViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
