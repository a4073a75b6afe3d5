/*
 * Binds each UserPosition, a CCUser plus a queue position, to a user row showing the reward badge,
 * arrow, device icon, lianmai status, identity badge, and the hand, gag and draw icons. The status
 * icons sit in a RelativeLayout and chain from right to left, each anchored LEFT_OF its nearest
 * visible neighbour. Bind order therefore matters: arrow and lianmai status come first, then hand,
 * then gag (which may anchor to hand), then draw (which may anchor to gag). Rows are recycled, so
 * each anchored view has its old rules removed by clearAnchor before new ones are added.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sskt.base.bean.CCUser;

import app.chat.room.R;
import app.chat.model.UserPosition;
import app.chat.base.BaseRecyclerAdapter;
import app.replay.ui.toast.CommonUtils;
import app.text.SignedText;

public class RoomUserAdapter extends BaseRecyclerAdapter<UserPosition> {

    /**
     * Sets arrow visibility per row. When no arrow rule matches, it also pins the lianmai layout
     * to the parent end.
     */
    public int roleFilter;
    /**
     * Picks the waiting-state icon: 0 uses user_wait_icon and any other value uses user_hand_icon.
     */
    public int iconMode;

    public RoomUserAdapter(Context context, int roleFilter, int iconMode) {
        super(context);
        this.roleFilter = roleFilter;
        this.iconMode = iconMode;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.room_user_item_layout;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View layoutView, int viewType) {
        return new UserViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserViewHolder userHolder = (UserViewHolder) holder;

        UserPosition userPosition = items.get(position);
        CCUser user = userPosition.user;
        // Both badges start GONE because the row may be recycled from a user who had one.
        userHolder.cupIcon.setVisibility(View.GONE);
        userHolder.flowerIcon.setVisibility(View.GONE);
        if (user.getSendCup()) {
            userHolder.rewardLayout.setVisibility(View.VISIBLE);
            userHolder.cupIcon.setVisibility(View.VISIBLE);
            userHolder.rewardSizeText.setVisibility(View.VISIBLE);
            userHolder.rewardSizeText.setText(SignedText.newBuilder("").append(user.getCupIndex()).toString());
        }
        // When both flags are set this block runs after the cup block. Both icons then show, and
        // rewardSizeText ends up holding the flower index.
        if (user.getSendFlower()) {
            userHolder.rewardLayout.setVisibility(View.VISIBLE);
            userHolder.flowerIcon.setVisibility(View.VISIBLE);
            userHolder.rewardSizeText.setVisibility(View.VISIBLE);
            userHolder.rewardSizeText.setText(SignedText.newBuilder("").append(user.getFlowerIndex()).toString());
        }
        if (!user.getSendFlower() && !user.getSendCup()) {
            userHolder.rewardLayout.setVisibility(View.GONE);
            userHolder.flowerIcon.setVisibility(View.GONE);
            userHolder.rewardSizeText.setVisibility(View.GONE);
        }
        // Filter 0 shows the arrow for any role except 0. Filter 4 shows it for roles other than 0
        // and 4. Otherwise the arrow is GONE under filter 1 and INVISIBLE under any other filter.
        // For example, filter 4 with a role 0 user hides it, and filter 0 with a role 0 user
        // reaches the last branch.
        if (roleFilter == 0 && user.getUserRole() != 0) {
            userHolder.arrowIcon.setVisibility(View.VISIBLE);
        } else if (roleFilter == 4 && user.getUserRole() != 4) {
            if (user.getUserRole() == 0) {
                userHolder.arrowIcon.setVisibility(View.GONE);
            } else {
                userHolder.arrowIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (roleFilter == 1) {
                userHolder.arrowIcon.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the arrow's space. The later anchoring tests only for GONE, so
                // icons are still placed left of an invisible arrow.
                userHolder.arrowIcon.setVisibility(View.INVISIBLE);
            }
            // Only in this branch is the lianmai layout aligned to the parent end, with a right
            // margin from dpToPxTypedValue(context, 10).
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userHolder.lianmaiStatusLayout.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.rightMargin = CommonUtils.dpToPxTypedValue(context, 10);
            userHolder.lianmaiStatusLayout.setLayoutParams(lp);
        }
        // 设置设备
        userHolder.deviceIcon.setImageResource(user.getPlatForm() == 1 ?
                R.drawable.shangke_icon_shouji :
                R.drawable.shangke_icon_diannao);

        // Status 3 shows ingIcon. Status 1 shows waitText with the queue position and an icon
        // chosen by iconMode. Status 0 hides all three views. Status 4 shows waitText with the
        // invite icon and empty text. Any other value leaves these views as the previous bind set
        // them.
        if (user.getLianmaiStatus() == 3) {
            userHolder.lianmaiStatusLayout.setVisibility(View.VISIBLE);
            userHolder.waitText.setVisibility(View.GONE);
            userHolder.ingIcon.setVisibility(View.VISIBLE);
        } else if (user.getLianmaiStatus() == 1) {
            userHolder.lianmaiStatusLayout.setVisibility(View.VISIBLE);
            userHolder.ingIcon.setVisibility(View.GONE);
            userHolder.waitText.setVisibility(View.VISIBLE);

            String text;
            int iconRes;
            if (iconMode == 0) {
                iconRes = R.drawable.user_wait_icon;
                text = SignedText.newBuilder("").append(userPosition.getPosition()).append("").toString();
            } else {
                iconRes = R.drawable.user_hand_icon;
                text = SignedText.newBuilder("").append(userPosition.getPosition()).append("").toString();
            }

            Drawable drawable = context.getResources().getDrawable(iconRes);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // the intrinsic size first. Otherwise the icon would have no drawing area.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            userHolder.waitText.setCompoundDrawables(drawable, null, null, null);
            userHolder.waitText.setText(text);
        } else if (user.getLianmaiStatus() == 0) {
            userHolder.lianmaiStatusLayout.setVisibility(View.GONE);
            userHolder.waitText.setVisibility(View.GONE);
            userHolder.ingIcon.setVisibility(View.GONE);
        } else if (user.getLianmaiStatus() == 4) {
            userHolder.lianmaiStatusLayout.setVisibility(View.VISIBLE);
            userHolder.ingIcon.setVisibility(View.GONE);
            userHolder.waitText.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.user_invite_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            userHolder.waitText.setCompoundDrawablePadding(CommonUtils.dpToPxTypedValue(context, 3));
            userHolder.waitText.setCompoundDrawables(drawable, null, null, null);
            userHolder.waitText.setText("");
        }

        userHolder.nameText.setText(user.getUserName());
        // Identity is handled after lianmai status so that roles 0 and 4 can force the lianmai
        // layout VISIBLE whatever the status set.
        if (user.getUserRole() == 0) {
            userHolder.identityIcon.setVisibility(View.VISIBLE);
            // teacherIdentity is restored because a recycled row may still show the assistant
            // badge set by the role 4 branch.
            userHolder.identityIcon.setImageDrawable(userHolder.teacherIdentity);
            userHolder.gagIcon.setVisibility(View.GONE);
            userHolder.lianmaiStatusLayout.setVisibility(View.VISIBLE);
            userHolder.handIcon.setVisibility(View.GONE);
            userHolder.drawIcon.setVisibility(View.GONE);
        } else if (user.getUserRole() == 4) {
            userHolder.identityIcon.setVisibility(View.VISIBLE);
            userHolder.identityIcon.setImageResource(R.drawable.assistant_ident);
            userHolder.lianmaiStatusLayout.setVisibility(View.VISIBLE);
            userHolder.handIcon.setVisibility(View.GONE);
            userHolder.drawIcon.setVisibility(View.GONE);
            // In this branch handIcon is GONE and the lianmai layout is VISIBLE. The chain below
            // therefore always anchors the gag icon LEFT_OF the lianmai layout.
            if (user.getUserSetting().isAllowChat()) {
                userHolder.gagIcon.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userHolder.gagIcon.getLayoutParams();
                clearAnchor(lp);
                if (userHolder.handIcon.getVisibility() == View.GONE) {
                    if (userHolder.lianmaiStatusLayout.getVisibility() == View.GONE) {
                        if (userHolder.arrowIcon.getVisibility() == View.GONE) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                        } else {
                            lp.addRule(RelativeLayout.LEFT_OF, userHolder.arrowIcon.getId());
                        }
                    } else {
                        lp.addRule(RelativeLayout.LEFT_OF, userHolder.lianmaiStatusLayout.getId());
                    }
                } else {
                    lp.addRule(RelativeLayout.LEFT_OF, userHolder.handIcon.getId());
                }
                lp.rightMargin = CommonUtils.dpToPxTypedValue(context, 10);
                userHolder.gagIcon.setLayoutParams(lp);
                userHolder.gagIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // For other roles, hand, gag and draw are decided in that order, because each later
            // icon reads the visibility of the earlier ones.
            userHolder.identityIcon.setVisibility(View.GONE);

            if (user.getUserSetting().isHandUp()) {
                // The hand icon anchors left of the lianmai layout when that is shown. Otherwise
                // it anchors left of the arrow unless the arrow is GONE, and failing that to the
                // parent end.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userHolder.handIcon.getLayoutParams();
                clearAnchor(lp);
                if (userHolder.lianmaiStatusLayout.getVisibility() == View.GONE) {
                    if (userHolder.arrowIcon.getVisibility() == View.GONE) {
                        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                    } else {
                        lp.addRule(RelativeLayout.LEFT_OF, userHolder.arrowIcon.getId());
                    }
                } else {
                    lp.addRule(RelativeLayout.LEFT_OF, userHolder.lianmaiStatusLayout.getId());
                }
                userHolder.handIcon.setLayoutParams(lp);
                userHolder.handIcon.setVisibility(View.VISIBLE);
            } else {
                userHolder.handIcon.setVisibility(View.GONE);
            }

            if (user.getUserSetting().isAllowChat()) {
                userHolder.gagIcon.setVisibility(View.GONE);
            } else {
                // The gag icon takes the hand icon as its right neighbour when the hand is
                // visible. Otherwise it follows the same chain as the hand.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userHolder.gagIcon.getLayoutParams();
                clearAnchor(lp);
                if (userHolder.handIcon.getVisibility() == View.GONE) {
                    if (userHolder.lianmaiStatusLayout.getVisibility() == View.GONE) {
                        if (userHolder.arrowIcon.getVisibility() == View.GONE) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                        } else {
                            lp.addRule(RelativeLayout.LEFT_OF, userHolder.arrowIcon.getId());
                        }
                    } else {
                        lp.addRule(RelativeLayout.LEFT_OF, userHolder.lianmaiStatusLayout.getId());
                    }
                } else {
                    lp.addRule(RelativeLayout.LEFT_OF, userHolder.handIcon.getId());
                }
                lp.rightMargin = CommonUtils.dpToPxTypedValue(context, 10);
                userHolder.gagIcon.setLayoutParams(lp);
                userHolder.gagIcon.setVisibility(View.VISIBLE);
            }

            if (user.getUserSetting().isAllowDraw()) {
                // The draw icon anchors to gag if visible, then to hand, then to the chain. Worked
                // case: hand up, chat not allowed, draw allowed, status 0 and arrow visible gives
                // hand LEFT_OF arrow, gag LEFT_OF hand and draw LEFT_OF gag.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) userHolder.drawIcon.getLayoutParams();
                clearAnchor(lp);
                if (userHolder.gagIcon.getVisibility() == View.GONE) {
                    if (userHolder.handIcon.getVisibility() != View.GONE) {
                        lp.addRule(RelativeLayout.LEFT_OF, userHolder.handIcon.getId());
                    } else {
                        if (userHolder.lianmaiStatusLayout.getVisibility() == View.GONE) {
                            if (userHolder.arrowIcon.getVisibility() == View.GONE) {
                                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                            } else {
                                lp.addRule(RelativeLayout.LEFT_OF, userHolder.arrowIcon.getId());
                            }
                        } else {
                            lp.addRule(RelativeLayout.LEFT_OF, userHolder.lianmaiStatusLayout.getId());
                        }
                    }
                } else {
                    lp.addRule(RelativeLayout.LEFT_OF, userHolder.gagIcon.getId());
                }
                lp.rightMargin = CommonUtils.dpToPxTypedValue(context, 10);
                userHolder.drawIcon.setLayoutParams(lp);
                userHolder.drawIcon.setVisibility(View.VISIBLE);
            } else {
                userHolder.drawIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * addRule with anchor 0 removes that rule. A recycled LayoutParams therefore loses any earlier
     * LEFT_OF or ALIGN_PARENT_END before its new anchor is added. Keeping both rules would pull
     * the view toward two positions.
     */
    private static void clearAnchor(RelativeLayout.LayoutParams lp) {
        lp.addRule(RelativeLayout.LEFT_OF, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
    }

    /**
     * Looks up every row view once per inflated layout, so binds do no lookups.
     */
    public final class UserViewHolder extends BaseViewHolder2 {

        public ImageView deviceIcon;
        public TextView nameText;
        public ImageView identityIcon;
        // the row layout's own badge, the teacher's
        public Drawable teacherIdentity;
        public RelativeLayout lianmaiStatusLayout;
        public TextView waitText;
        public ImageView ingIcon;
        public ImageView gagIcon;
        public ImageView drawIcon;
        public ImageView arrowIcon;
        public ImageView handIcon;
        public RelativeLayout rewardLayout;
        public ImageView flowerIcon;
        public ImageView cupIcon;
        public TextView rewardSizeText;

        public UserViewHolder(View layoutView) {
            super(layoutView);
            deviceIcon = (ImageView) layoutView.findViewById(R.id.id_user_device_icon);
            nameText = (TextView) layoutView.findViewById(R.id.id_user_name);
            identityIcon = (ImageView) layoutView.findViewById(R.id.id_user_identity);
            // Captured here, before any bind can replace the image, so that role 0 rows can
            // restore it later.
            teacherIdentity = identityIcon.getDrawable();
            lianmaiStatusLayout = (RelativeLayout) layoutView.findViewById(R.id.id_user_status_lianmai);
            waitText = (TextView) layoutView.findViewById(R.id.id_user_status_wait);
            ingIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_ing);
            gagIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_gag);
            drawIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_draw);
            arrowIcon = (ImageView) layoutView.findViewById(R.id.id_user_arrow);
            handIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_hand);
            rewardLayout = (RelativeLayout) layoutView.findViewById(R.id.id_user_status_reward);
            flowerIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_flower);
            cupIcon = (ImageView) layoutView.findViewById(R.id.id_user_status_cup);
            rewardSizeText = (TextView) layoutView.findViewById(R.id.id_reward_item_size);
        }
    }

}
