/*
 * On a long press in a chat text zone, shows the adapter's shared copy popup above the pressed
 * view, wired to this message's flag and label.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.chat.base.BaseRecyclerAdapter;
import app.replay.ui.toast.CommonUtils;
import com.dravotec.cloundclass.view.ZoneLongPressTextView;

public class ZonePopupLongClickListener implements ZoneLongPressTextView.OnZoneLongClickListener {
    public final BaseRecyclerAdapter.BaseViewHolder2 anchor;
    public final String label;
    public final ChatAdapter owner;

    public ZonePopupLongClickListener(ChatAdapter owner, BaseRecyclerAdapter.BaseViewHolder2 anchor, String label) {
        this.owner = owner;
        this.anchor = anchor;
        this.label = label;
    }

    @Override
    public void onLongClick(View view) {
        // The anchor must be a TextMessageHolder or the cast throws ClassCastException.
        this.owner.copyPopup.setOnDismissListener(owner.new PopupDismissListener(((ChatAdapter.TextMessageHolder) anchor).longPressFlag));
        this.owner.copyLayout.setOnClickListener(owner.new CopyClickListener(label));
        view.getLocationOnScreen(this.owner.location);
        PopupWindow popupWindow = this.owner.copyPopup;
        int[] location = this.owner.location;
        // Centres the popup on the view: x=100, width 200, popupWidth 120 gives 100+100-60 = 140.
        int width = (location[0] + (view.getWidth() / 2)) - (this.owner.popupWidth / 2);
        int[] location2 = this.owner.location;
        // Gravity 0 uses x and y as given; the popup's bottom sits 5 dp above the view's top.
        popupWindow.showAtLocation(view, 0, width, (location2[1] - this.owner.popupHeight) - CommonUtils.dpToPxTypedValue(this.owner.context, 5.0f));
        ((ChatAdapter.TextMessageHolder) this.anchor).longPressFlag.setVisibility(View.VISIBLE);
    }
};
