/*
 * Shows the end-of-question summary: how many answered, the correct options as letter icons, the
 * student's own picks marked right or wrong, and a per-option list. showResult reads the correct
 * indices from the AnswerCardResult and the student's picks from the static
 * VoteState.selectedOptions that AnswerCardPopup fills. It then feeds the per-option counts to the
 * adapter. initViews collects five fixed icon slots for each row, so each row draws at most five
 * icons.
 */
package app.classroom.popup;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotec.saas.adapter.AnswerCardResultAdapter;
import com.allalix.cp.base.entity.AnswerCardResult;

import app.classroom.VoteState;
import app.ids.DrawableRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.replay.ui.toast.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AnswerCardResultPopup extends BasePopup {

    public TextView statisticsText;
    public TextView selfResultText;
    public LinearLayout selfLayout;
    public LinearLayout rightLayout;
    public ImageView[] selfIcons;
    public ImageView[] rightIcons;

    public AnswerCardResultAdapter adapter;

    /**
     * Letter icons indexed by option index, used for the correct options and for the student's
     * picks when they matched.
     */
    public final int[] rightIconRes = {DrawableRes2.a_right_icon, DrawableRes2.b_right_icon,
            DrawableRes2.c_right_icon, DrawableRes2.d_right_icon, DrawableRes2.e_right_icon};
    /**
     * Same index order, used for the student's picks when they did not match.
     */
    public final int[] wrongIconRes = {DrawableRes2.a_wrong_icon, DrawableRes2.b_wrong_icon,
            DrawableRes2.c_wrong_icon, DrawableRes2.d_wrong_icon, DrawableRes2.e_wrong_icon};

    public final int[] judgeRightRes = {DrawableRes2.gou_right_icon, DrawableRes2.cha_right_icon};
    public final int[] judgeWrongRes = {DrawableRes2.gou_wrong_icon, DrawableRes2.cha_wrong_icon};

    public AnswerCardResultPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.vote_yxcp_result_popup_layout;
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
        statisticsText = findView(ResourceIds.id_vote_result_statistics);
        RecyclerView recyclerView = findView(ResourceIds.id_vote_result_content);
        selfResultText = findView(ResourceIds.id_vote_result_self);
        selfLayout = findView(ResourceIds.id_vote_result_self_layout);
        rightLayout = findView(ResourceIds.id_vote_result_right_layout);

        ImageView selfImg1 = findView(ResourceIds.id_vote_result_self_img1);
        ImageView selfImg2 = findView(ResourceIds.id_vote_result_self_img2);
        ImageView selfImg3 = findView(ResourceIds.id_vote_result_self_img3);
        ImageView selfImg4 = findView(ResourceIds.id_vote_result_self_img4);
        ImageView selfImg5 = findView(ResourceIds.id_vote_result_self_img5);

        ImageView rightImg1 = findView(ResourceIds.id_vote_result_right_img1);
        ImageView rightImg2 = findView(ResourceIds.id_vote_result_right_img2);
        ImageView rightImg3 = findView(ResourceIds.id_vote_result_right_img3);
        ImageView rightImg4 = findView(ResourceIds.id_vote_result_right_img4);
        ImageView rightImg5 = findView(ResourceIds.id_vote_result_right_img5);

        // Slot i shows the i-th picked or correct option, not option i; unused slots are hidden in
        // showResult.
        selfIcons = new ImageView[]{selfImg1, selfImg2, selfImg3, selfImg4, selfImg5};
        rightIcons = new ImageView[]{rightImg1, rightImg2, rightImg3, rightImg4, rightImg5};

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnswerCardResultAdapter();
        recyclerView.setAdapter(adapter);

        // The close button dismisses directly rather than through onClick, so the outside-tap rule
        // does not apply to it.
        findView(ResourceIds.id_vote_reslut_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Correct option indices are expected in ascending order, because the student's sorted picks
     * are compared to them position by position.
     */
    public void showResult(AnswerCardResult result, View anchorView) {

        statisticsText.setText("答题结束，共有" + result.getAnswerCount() + "人回答");
        // Stores the answer count into VoteState.optionCount as it stands.
        VoteState.optionCount = result.getAnswerCount();
        // With no correct options, the correct-answer row is hidden altogether.
        if (result.getChoices().size() == 0) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            // Hiding every slot first clears icons left over from an earlier result.
            for (ImageView img : rightIcons) {
                img.setVisibility(View.GONE);
            }

            // For a single correct option, this branch and the loop draw the same thing.
            if ((result.getChoices().size()) == 1) {
                rightIcons[0].setVisibility(View.VISIBLE);
                rightIcons[0].setImageResource(rightIconRes[result.getChoices().get(0)]);
            } else {
                for (int i = 0; i < result.getChoices().size(); i++) {
                    rightIcons[i].setVisibility(View.VISIBLE);
                    rightIcons[i].setImageResource(rightIconRes[result.getChoices().get(i)]);
                }
            }

        }

        ArrayList<Integer> selectedOptions = VoteState.selectedOptions;
        // When nothing was picked, the student's row is hidden; showAnswerCard clears the
        // selection each time a card opens.
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            selfLayout.setVisibility(View.GONE);
        } else {
            selfLayout.setVisibility(View.VISIBLE);
            for (ImageView img : selfIcons) {
                img.setVisibility(View.GONE);
            }

            // Starts true, and any failed check below clears it.
            boolean matched = true;

            // With a single correct option, the student must have selected exactly that one index.
            if (result.getChoices().size() == 1) {
                if (selectedOptions.size() != 1 || !selectedOptions.get(0).equals(result.getChoices().get(0))) {
                    matched = false;
                }
            } else {
                // Differing counts fail at once. Example: correct [0, 2] against picks [0] fails
                // on size. With no correct options and one or more picks, this branch is taken and
                // also fails on size.
                if (result.getChoices() == null || selectedOptions.size() != result.getChoices().size()) {
                    matched = false;
                } else {
                    //将数组按照下标从小到大排序
                    Collections.sort(selectedOptions);
                    // Example: picks [2, 0] become [0, 2] and are checked against correct [0, 2]
                    // at each position.
                    for (int i = 0; i < selectedOptions.size(); i++) {
                        if (selectedOptions.get(i) != result.getChoices().get(i)) {
                            matched = false;
                        }
                    }

                }

            }

            // Switches the text between the matched and unmatched colours.
            selfResultText.setTextColor(Color.parseColor(matched ? "#4bbd3f" : "#e53f28"));

            // All picks take right or wrong icons together, following the overall match rather
            // than each option separately.
            for (int i = 0; i < selectedOptions.size(); i++) {
                selfIcons[i].setVisibility(View.VISIBLE);
                selfIcons[i].setImageResource(matched ? rightIconRes[selectedOptions.get(i)] : wrongIconRes[selectedOptions.get(i)]);
            }
        }

        // Hands the per-option counts to the adapter and refreshes the list before the popup
        // shows.
        adapter.setNewData(result.getChoiceCount());
        adapter.notifyDataSetChanged();
        show(anchorView);
    }
}
