package app.classroom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.cpiz.android.bubbleview.BubbleRelativeLayout;

import java.util.List;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import app.ids.DrawableRes2;
import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Color and stroke-width picker. colorResIds and colors are parallel: index i gives the drawable
 * and the ARGB value of the same color, 16 entries each.
 */
public final class ColorPanel {
    public BubblePopupWindow bubbleDrawer;
    public final Context context;
    public final int[] colorResIds;
    public final int[] colors;
    public ImageButton smallSizeButton;
    public ImageButton midSizeButton;
    public ImageButton largeSizeButton;
    public ImageButton superLargeSizeButton;
    public final View.OnClickListener sizeClickListener;
    public BubbleRelativeLayout bubbleLayout;
    public BubbleColorAdapter colorAdapter;
    public RecyclerView colorList;
    public View panel;
    public float strokeWidth;
    public int selectedIndex;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onColorSelected;
    public final kotlin.jvm.functions.Function1<Float, kotlin.Unit> onWidthSelected;

    /**
     * Moves the selection from selectedIndex to position. Both entries are replaced by fresh
     * ColorItem copies rather than changed in place, and both rows are redrawn. position must be a
     * valid index into both items and colors.
     */
    public final void selectColor(int position) {
        ColorItem previousItem = new ColorItem();
        previousItem.selected = false;
        BubbleColorAdapter adapter = colorAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Object previous = adapter.items.get(selectedIndex);
        Intrinsics.checkExpressionValueIsNotNull(previous, "colorAdapter!!.data[mCurPosition]");
        previousItem.color = ((ColorItem) previous).color;
        BubbleColorAdapter previousAdapter = colorAdapter;
        if (previousAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        List<ColorItem> items = previousAdapter.items;
        items.set(selectedIndex, previousItem);

        previousAdapter.notifyItemChanged(selectedIndex);
        ColorItem selectedItem = new ColorItem();
        selectedItem.selected = true;
        BubbleColorAdapter currentAdapter = colorAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Object current = currentAdapter.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(current, "colorAdapter!!.data[position]");
        selectedItem.color = ((ColorItem) current).color;
        BubbleColorAdapter selectedAdapter = colorAdapter;
        if (selectedAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        selectedAdapter.items.set(position, selectedItem);

        selectedAdapter.notifyItemChanged(position);
        // selectedIndex is updated before the callback, so the callback sees the new index.
        selectedIndex = position;
        // The callback gets the ARGB value from colors, not the drawable id held in the item.
        onColorSelected.invoke(colors[position]);
    }


    /**
     * All three arguments are required. A null argument ends in an exception.
     */
    public ColorPanel(Context context, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onColorSelected, kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onWidthSelected) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (onColorSelected == null) {
            Intrinsics.checkParameterIsNotNull(onColorSelected, "onColorSelected");
            throw null;
        }
        if (onWidthSelected == null) {
            Intrinsics.checkParameterIsNotNull(onWidthSelected, "onWidthSelected");
            throw null;
        }
        this.context = context;
        this.onColorSelected = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onColorSelected;

        this.onWidthSelected = (kotlin.jvm.functions.Function1<Float, kotlin.Unit>) onWidthSelected;

        this.colorResIds = new int[]{
                DrawableRes2.orange_selector,
                DrawableRes2.orange_light_selector,
                DrawableRes2.yellow_selector,
                DrawableRes2.red_selector,
                DrawableRes2.blue_selector,
                DrawableRes2.blue_light_selector,
                DrawableRes2.green_light_selector,
                DrawableRes2.red_light_selector,
                DrawableRes2.brown_selector,
                DrawableRes2.green_dark_selector,
                DrawableRes2.green_selector,
                DrawableRes2.purple_selector,
                DrawableRes2.white_selector,
                DrawableRes2.gray_selector,
                DrawableRes2.gray_drak_selector,
                DrawableRes2.black_selector};
        // The default width is 3 dp in pixels. For example, density 2.0 gives 6.0 px.
        this.strokeWidth = context.getResources().getDisplayMetrics().density * 3.0F;
        this.colors = new int[]{
                Color.parseColor("#FF9001"),
                Color.parseColor("#FFC000"),
                Color.parseColor("#F6EE02"),
                Color.parseColor("#FE1F2B"),
                Color.parseColor("#028CFF"),
                Color.parseColor("#06CBFA"),
                Color.parseColor("#02EAC5"),
                Color.parseColor("#FF9495"),
                Color.parseColor("#93551E"),
                Color.parseColor("#177D04"),
                Color.parseColor("#04DB47"),
                Color.parseColor("#B202FF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#8E8F92"),
                Color.parseColor("#424242"),
                Color.parseColor("#000000")};
        // Index 2 is selected at start. The list items must mark the same entry, since selectColor
        // clears only this index.
        this.selectedIndex = 2;
        // The size buttons act as a radio group: all four are cleared, then the clicked one is
        // set.
        this.sizeClickListener = (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // All four button fields must be assigned before the first click.
                smallSizeButton.setSelected(false);
                midSizeButton.setSelected(false);
                largeSizeButton.setSelected(false);
                superLargeSizeButton.setSelected(false);

                Intrinsics.checkParameterIsNotNull(v, "v");
                // After the clear above, this always selects v when v is one of the four buttons.
                v.setSelected(!v.isSelected());
                int id = v.getId();
                if (id == ResourceIds.id_mid_size) {
                    strokeWidth = 7.0F;
                } else if (id == ResourceIds.id_large_size) {
                    strokeWidth = 11.0F;
                } else if (id == ResourceIds.id_super_large_size) {
                    strokeWidth = 15.0F;
                } else {
                    // Any other id, including the small button, falls back to 3 dp.
                    strokeWidth = 3.0F;
                }
                // The widths above are in dp. For example, the large size on density 3.0 gives 33
                // px.
                strokeWidth *= context.getResources().getDisplayMetrics().density;
                onWidthSelected.invoke(strokeWidth);
            }
        });
    }
}
