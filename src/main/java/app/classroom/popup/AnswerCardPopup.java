/*
 * Shows a lettered answer-card popup, lets the student pick options, and sends the picks as a
 * reply packet over the session's real-time transport. showAnswerCard builds one image button per
 * option and resets the shared VoteState. Each button's ChoiceClickListener toggles entries in
 * VoteState.selectedOptions and swaps the button's drawable, and the commit click hands off to
 * sendAnswerCard. The selection lives in static VoteState rather than in the popup, so the result
 * popup can read it later. showAnswerCard must run before any choice click or commit, because it
 * sets the buttons and answerCard.
 */
package app.classroom.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.YxClassRoomActivity.AnswerCardCallback;
import com.allalix.cp.base.entity.AnswerCard;
import com.allalix.cp.base.entity.VoteStyle;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.ToolImpl;

import app.telvafen.packet.RichMediaPacketBuilder;
import app.classroom.VoteState;
import app.classroom.session.SessionHost;
import app.ids.DrawableRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.replay.ui.toast.CommonUtils;
import app.rtc.RoomState;
import app.rtc.SaasCommandLogger;

import java.util.ArrayList;
import java.util.Collections;

public class AnswerCardPopup extends BasePopup {

    public interface AnswerCardListener{
    }

    /**
     * Indexed by option position, so index 0 is the first letter; with five entries, a card can be
     * drawn with at most five options.
     */
    public final int[] choiceUnselectedRes = {DrawableRes2.a_unselected, DrawableRes2.b_unselected,
            DrawableRes2.c_unselected, DrawableRes2.d_unselected, DrawableRes2.e_unselected};
    public final int[] choiceSelectedRes = {DrawableRes2.a_selected, DrawableRes2.b_selected,
            DrawableRes2.c_selected, DrawableRes2.d_selected, DrawableRes2.e_selected};
    public final int[] judgeUnselectedRes = {DrawableRes2.r_unselected, DrawableRes2.w_unselected};
    public final int[] judgeSelectedRes = {DrawableRes2.r_selected, DrawableRes2.w_selected};

    /**
     * Point at the active drawable pair; showAnswerCard always sets them to the choice arrays, and
     * both resetChoices and the click listener read them.
     */
    public int[] currentUnselectedRes;
    public int[] currentSelectedRes;
    public LinearLayout selectZone;
    public Button commitButton;
    /**
     * Filled by showAnswerCard with one button per option, each carrying its option index as the
     * view tag.
     */
    public ImageButton[] choiceButtons;

    /**
     * 是否是选择题单选
     */
    public boolean singleChoice = true;

    public AnswerCardListener listener;

    public AnswerCard answerCard;

    public AnswerCardPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.vote_yxcp_popup_layout;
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
        selectZone = findView(ResourceIds.id_vote_select_zone);

        findView(ResourceIds.id_vote_close).setOnClickListener(this);
        commitButton = findView(ResourceIds.id_vote_commit);
        commitButton.setOnClickListener(this);
    }

    /**
     * Marks the vote submitted, copies the sorted selection into an Integer array and sends it
     * with the user id, nickname and card id. The session must be a ClassSessionImpl or the cast
     * throws ClassCastException. Example: picks made as C then A leave selectedOptions as [2, 0],
     * which is sorted to [0, 2] and sent as {0, 2}.
     */
    public void sendAnswerCard(final SessionHost session) {

        VoteState.submitted = true;

        // Sorting reorders the shared list in place, so the result popup later sees the same
        // ascending order.
        Collections.sort(VoteState.selectedOptions);

        final ClassSessionImpl classSessionImpl = (ClassSessionImpl) session;
        final ToolImpl toolImpl = classSessionImpl.getTool();

        String answerCardId = answerCard.getQvoteId();
        ArrayList<Integer> arrayList=VoteState.selectedOptions;
        Integer[] answer = new Integer[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            answer[i] = new Integer(arrayList.get(i));
        }
        RTMDataAdapter rtmDataAdapter = toolImpl.getManager().rtmDataAdapter;
        RichMediaPacketBuilder packetBuilder = new RichMediaPacketBuilder();
        String userId = RoomState.instance.getUserId();
        String nickName = RoomState.instance.getNickname();
        SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "send AnswercardStuReply cmd，id = " + answerCardId, null, 4);
        rtmDataAdapter.transport.sendPacket(packetBuilder.buildAnswerCardPacket(userId, nickName, answerCardId, answer));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ResourceIds.id_vote_close) {
            dismiss();
        } else if (v.getId() == ResourceIds.id_vote_commit){
            // The popup closes before sending, and with no listener it closes without sending
            // anything.
            dismiss();
            if (listener != null){
                // 由课堂页面的答题卡弹框发送答案
                AnswerCardCallback callback = (AnswerCardCallback) listener;
                // The listener must be an AnswerCardCallback; the answer goes out through the
                // popup held by that callback's activity, using the activity's class session, not
                // through this instance directly.
                callback.activity.answerCardPopup
                        .sendAnswerCard(callback.activity.classSession);
            }
        }
    }

    /**
     * A count of zero or less throws IllegalArgumentException before any view changes. A count
     * above five overruns the five-entry drawable arrays. Single-choice mode is on only when the
     * style is VoteStyle.SINGLE.
     */
    public void showAnswerCard(AnswerCard answerCard, View anchorView) {

        this.answerCard = answerCard;
        VoteState.submitted = false;
        singleChoice = this.answerCard.getStyle() == VoteStyle.SINGLE;

        int choiceCount = this.answerCard.getCount();
        if (choiceCount <= 0) {
            throw new IllegalArgumentException();
        }

        // Removes buttons left from an earlier card, so repeated calls do not stack extra cells.
        selectZone.removeAllViews();

        choiceButtons = new ImageButton[choiceCount];
        for (int i = 0; i < choiceCount; i++) {

            // Each option gets a vertical cell with zero width and weight 1, so the cells share
            // the row equally; with four options each takes a quarter.
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            vlp.weight = 1;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(vlp);
            selectZone.addView(layout);

            {
                currentSelectedRes = choiceSelectedRes ;
                currentUnselectedRes = choiceUnselectedRes;

                int resId = currentUnselectedRes[i];
                ImageButton imageButton = new ImageButton(context);
                // A 50 dp square, converted to pixels for the current display.
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(CommonUtils.dpToPxTypedValueInt(context, 50),
                        CommonUtils.dpToPxTypedValueInt(context, 50));
                ilp.gravity = Gravity.CENTER;
                imageButton.setLayoutParams(ilp);
                imageButton.setBackgroundResource(resId);
                // The tag is the option index that the click listener uses for both the VoteState
                // entry and the drawable lookup.
                imageButton.setTag(i);

                imageButton.setOnClickListener(new ChoiceClickListener());

                layout.addView(imageButton);

                choiceButtons[i] = imageButton;
            }
        }

        // The selection is cleared after the buttons are rebuilt, and commit stays disabled until
        // the first pick.
        VoteState.selectedOptions.clear();
        commitButton.setEnabled(false);
        show(anchorView);
    }

    /**
     * Toggles one option per tap; the selected state is read fresh from VoteState on each click,
     * so the field only mirrors the last toggle.
     */
    public class ChoiceClickListener implements View.OnClickListener {

        public boolean selected = false;

        @Override
        public void onClick(View v) {
            // 单选时其他选项会被清空，以已选列表为准
            selected = VoteState.selectedOptions.contains((Integer) v.getTag());
            // In single-choice mode, picking a new option first clears every pick and resets all
            // drawables, while tapping the already-picked option just deselects it. Example: with
            // A picked, tapping C clears the list and leaves [2].
            if (singleChoice && !selected) {
                resetChoices();
            }

            int bgRes = 0;
            if (selected) {
                // Boxing the tag through valueOf selects remove(Object), which removes the value;
                // remove(int) would remove by position instead.
                VoteState.selectedOptions.remove(Integer.valueOf(String.valueOf(v.getTag())));
                bgRes = currentUnselectedRes[(int) v.getTag()];
            } else {
                VoteState.selectedOptions.add((Integer) v.getTag());
                bgRes = currentSelectedRes[(int) v.getTag()];
            }
            v.setBackgroundResource(bgRes);
            selected = !selected;
            // Commit is enabled only while at least one option is picked.
            commitButton.setEnabled(VoteState.selectedOptions.isEmpty()?false:true);
        }
    }

    public void close() {
        super.dismiss();
    }

    /**
     * Clears the shared selection and shows every button unselected; choiceButtons must already be
     * built by showAnswerCard.
     */
    public final void resetChoices() {
        VoteState.selectedOptions.clear();
        for (int i = 0; i < choiceButtons.length; i++) {
            choiceButtons[i].setBackgroundResource(currentUnselectedRes[i]);
        }
    }

}
