/*
 * Opens the adapter's shared copy popup above a text row on long press. Because one popup serves
 * all rows, it first points the popup's dismiss and click handlers at this row's marker and
 * message text. It then shows the popup and the row's long-press marker. The holder must be a
 * TextHolder.
 */
package app.classroom.chat;

import android.view.View;
import android.widget.PopupWindow;

import app.replay.ui.toast.CommonUtils;
import app.chat.base.BaseRecyclerAdapter;
import com.dravotec.cloundclass.view.ZoneLongPressTextView;

public class ZoneLongPressClickListener implements ZoneLongPressTextView.OnZoneLongPressedListener {
    public final ChatAdapter adapter;
    public final BaseRecyclerAdapter.BaseViewHolder2 holder;
    public final String text;

    public ZoneLongPressClickListener(ChatAdapter chatAdapter, BaseRecyclerAdapter.BaseViewHolder2 baseViewHolder2, String str) {
        this.adapter = chatAdapter;
        this.holder = baseViewHolder2;
        this.text = str;
    }

    @Override // com.dravotec.cloundclass.view.ZoneLongPressTextView.OnZoneLongPressedListener
    public void onLongClick(View view) {
        this.adapter.copyPopup.setOnDismissListener(this.adapter.new PopupDismissListener(((ChatAdapter.TextHolder) this.holder).longPressFlag));
        this.adapter.copyLayout.setOnClickListener(this.adapter.new CopyClickListener(this.text));
        view.getLocationOnScreen(this.adapter.popupLocation);
        // Show the copy popup centered above the pressed view.
        PopupWindow popupWindow = this.adapter.copyPopup;
        // Centres the popup above the view with a 5 dp gap. A view at x 100 that is 400 px wide,
        // with a 120 px popup, gives x 240. y is the view's top minus the popup height minus 5 dp.
        int i = this.adapter.popupLocation[0] + (view.getWidth() / 2);
        ChatAdapter chatAdapter = this.adapter;
        int i2 = chatAdapter.popupLocation[1];
        ChatAdapter chatAdapter2 = this.adapter;
        popupWindow.showAtLocation(view, 0, i - (chatAdapter.popupWidth / 2), (i2 - chatAdapter2.popupHeight) - CommonUtils.dpToPxTypedValue(chatAdapter2.context, 5.0f));
        ((ChatAdapter.TextHolder) this.holder).longPressFlag.setVisibility(View.VISIBLE);
    }
}
