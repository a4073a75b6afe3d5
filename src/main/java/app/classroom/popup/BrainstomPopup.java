/*
 * Shows a brainstorm topic with a text box and sends the student's trimmed reply as a packet over
 * the session's real-time transport. showBrainstom fills in the topic and content, clears the
 * input and disables commit. BrainstomTextWatcher re-enables commit as text is typed, and the
 * commit click validates the text and sends it. showBrainstom must run first so that brainstom is
 * set when the reply is built.
 */
package app.classroom.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.YxClassRoomActivity.BrainstomCallback;
import com.allalix.cp.base.entity.Brainstom;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.ToolImpl;

import app.telvafen.packet.RichMediaPacketBuilder;
import app.classroom.session.SessionHost;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.replay.ui.toast.CommonUtils;
import app.rtc.RoomState;
import app.rtc.SaasCommandLogger;

public class BrainstomPopup extends BasePopup {

    public interface BrainstomListener {
    }

    public TextView tipText;
    public TextView contentText;
    public EditText inputEdit;
    public Button commitButton;
    public BrainstomListener listener;

    public Brainstom brainstom;
    /**
     * Assigned after the base constructor returns, so it is still null during initViews; it
     * supplies the context for the empty-reply toast.
     */
    public Context hostContext;

    public BrainstomPopup(Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.yxcp_brain_stom_popup_layout;
    }

    @Override
    public Animation getEnterAnimation() {
        return CommonUtils.createScaleOutAnimation();
    }

    @Override
    public Animation getExitAnimation() {
        return CommonUtils.createFadeInAnimation();
    }

    @Override
    public void initViews() {
        LinearLayout selectZone = findView(ResourceIds.id_brain_select_zone);
        findView(ResourceIds.id_brain_close).setOnClickListener(this);
        tipText = findView(ResourceIds.id_brain_tip);
        contentText = findView(ResourceIds.id_brain_content);
        inputEdit = findView(ResourceIds.text_info);
        commitButton = findView(ResourceIds.id_brain_commit);
        commitButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(new BrainstomTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // The base class handles outside taps; the close and commit buttons are handled here.
        super.onClick(v);
        if (v.getId() == ResourceIds.id_brain_close) {
            dismiss();
        }else if (v.getId() == ResourceIds.id_brain_commit){
            // Dismissed only once the reply passes validation, so a blank reply keeps the popup
            // open and shows a toast.
            if (listener == null) {
                // Without a listener the popup simply closes and no reply is sent.
                dismiss();
            } else {
                // 由课堂页面的头脑风暴弹框发送回复
                BrainstomCallback callback = (BrainstomCallback) listener;
                // The listener must be a BrainstomCallback; the text, brainstorm and session come
                // from the popup and session held by its activity rather than from this instance.
                BrainstomPopup popup = callback.activity.brainStomPopup;
                SessionHost session = callback.activity.classSession;
                // Whitespace-only text passes the watcher, which checks only length, but fails
                // here after trimming. Example: typing two spaces enables commit, and pressing it
                // shows the toast.
                if (!TextUtils.isEmpty(popup.inputEdit.getText()) && !popup.inputEdit.getText().toString().trim().isEmpty()) {
                    dismiss();
                    final ClassSessionImpl classSessionImpl = (ClassSessionImpl) session;
                    final ToolImpl toolImpl = classSessionImpl.getTool();

                    String brainstomId = popup.brainstom.getBrainstomId();
                    // The reply is sent trimmed, so " idea " goes out as "idea".
                    String replyContend = popup.inputEdit.getText().toString().trim();
                    RTMDataAdapter rtmDataAdapter = toolImpl.getManager().rtmDataAdapter;
                    RichMediaPacketBuilder packetBuilder = new RichMediaPacketBuilder();
                    String userId = RoomState.instance.getUserId();
                    String nickName = RoomState.instance.getNickname();
                    SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "send BrainstomReply cmd，id = " + brainstomId, null, 4);
                    rtmDataAdapter.transport.sendPacket(packetBuilder.buildBrainstomReplyPacket(userId, nickName, brainstomId, replyContend));
                } else {
                    Toast.makeText(popup.hostContext,"禁止发送空消息",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 显示头脑风暴
     *
     * @param brainstom 头脑风暴数据
     */
    public void showBrainstom(Brainstom brainstom,  View anchorView) {

        this.brainstom = brainstom;
        tipText.setText("主题：" + brainstom.getTitle());
        contentText.setText(brainstom.getContent());
        // Clearing the input drops any reply typed for an earlier topic; commit stays disabled
        // until the student types again.
        if (inputEdit.getText() != null){
            inputEdit.setText("");
        }

        commitButton.setEnabled(false);
        show(anchorView);
    }
}
