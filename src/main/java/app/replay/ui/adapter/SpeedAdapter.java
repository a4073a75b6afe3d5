/*
 * Lists playback speed labels in a RecyclerView and highlights the selected row. Items are treated
 * as Strings. Each bind sets the label text and colours it orange if its position equals
 * selectedPosition, or with ColorRes2.c01 otherwise. It also attaches an ItemClickListener that
 * reports clicks through listener. The adapter itself never changes selectedPosition.
 */
package app.replay.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.ColorRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;

public class SpeedAdapter extends BaseRecyclerAdapter {
    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until this changes; rows recolour only when
     * they are rebound.
     */
    public int selectedPosition = 0;
    public SpeedAdapter.OnItemClickListener listener;

    public SpeedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedAdapter.SpeedViewHolder(
                LayoutInflater.from(context).inflate(LayoutRes2.item_speed_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpeedAdapter.SpeedViewHolder h = (SpeedAdapter.SpeedViewHolder) holder;
        String item = null;
        // An out-of-range position or a null list leaves the label with null text, which displays
        // as empty.
        if (items != null && position >= 0 && position < items.size()) {
            item = ((String) items.get(position));
        }
        h.label.setText(item);
        h.label.setTextColor(selectedPosition == h.getAdapterPosition() ? Color.parseColor("#FF6c00") : ContextCompat.getColor(context, ColorRes2.c01));
        // A new click listener is attached on every bind, replacing the one from the row's
        // previous use.
        h.label.setOnClickListener(new ItemClickListener(this, h));
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class SpeedViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(ResourceIds.tv_choice_speed);
            LinearLayout speedLl = (LinearLayout) itemView.findViewById(ResourceIds.speedLl);
        }
    }
}
