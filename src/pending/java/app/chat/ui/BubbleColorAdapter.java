/*
 * Shows BubbleColorItem entries as colour buttons. Every row inflates one layout, the holder finds
 * its ImageButton once, and each bind copies the item's selected flag and background resource onto
 * that button.
 */
package app.chat.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import app.chat.room.R;
import app.chat.room.model.BubbleColorItem;
import app.chat.base.BaseRecyclerAdapter;

public class BubbleColorAdapter extends BaseRecyclerAdapter<BubbleColorItem> {

    public BubbleColorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.draw_bubble_color_item;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View layoutView, int viewType) {
        return new ColorViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        colorHolder.colorButton.setSelected(items.get(position).selected);
        colorHolder.colorButton.setBackgroundResource(items.get(position).backgroundRes);
    }

    public final class ColorViewHolder extends BaseViewHolder2 {

        public ImageButton colorButton;

        public ColorViewHolder(View layoutView) {
            super(layoutView);
            colorButton = (ImageButton) layoutView.findViewById(R.id.id_bubble_color);
        }
    }
}
