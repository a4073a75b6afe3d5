/*
 * Handles the result of switching one remote stream to video mode: on success it toasts, marks the
 * stream unmuted, refreshes the current fragment's layout and rebinds that stream's row.
 */
package app.classroom.callback;

import app.chat.base.BaseRecyclerAdapter;
import app.chat.model.RemoteStreamView;
import com.dravotec.cloundclass.fragment.ClassBaseFragment;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public final class AtlasVideoModeCallback implements CCAtlasCallBack<Void> {
  public final StudentActivityHolder owner;
  public final RemoteStreamView item;
  public final int position;

  @Override public void onSuccess(Void unused) {
    owner.activity.showToast("已经切换成视频模式");
    item.muted = false;
    ClassBaseFragment classFragment = owner.activity.currentFragment;
    // The activity must already hold a current fragment and an adapter, otherwise these checks
    // throw.
    if (classFragment==null) throw new NullPointerException();
    classFragment.notifyLayoutManagerRefresh();
    BaseRecyclerAdapter adapter = owner.activity.adapter;
    if (adapter==null) throw new NullPointerException();
    // Rebinds only the row at position with a payload, rather than refreshing the whole list.
    adapter.setItemWithPayload(position, item, Integer.valueOf(6));
  }

  @Override public void onFailure(int i, String str) {
  }

  public AtlasVideoModeCallback(StudentActivityHolder owner, RemoteStreamView item, int position) {
      this.owner = owner;
      this.item = item;
      this.position = position;
  }
}
