package app.classroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

import app.ids.LayoutRes2;
import app.ids.ResourceIds;

public class BubbleColorAdapter extends RecyclerView.Adapter {

    public List<app.classroom.ColorItem> items;
    public Context context;

    public BubbleColorAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // items stays null until it is assigned, and the list then shows zero rows.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        colorViewHolder.colorButton.setSelected(items.get(position).selected);
        // color is used as a background resource id, so it must be a drawable resource, not an
        // ARGB value.
        colorViewHolder.colorButton.setBackgroundResource(items.get(position).color);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params without being added twice.
        return new ColorViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.draw_yxcp_bubble_color_item,parent,false));
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageButton colorButton;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorButton = (ImageButton) itemView.findViewById(ResourceIds.id_bubble_color);
        }
    }
}
