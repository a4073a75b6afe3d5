/*
 * Renders each RoomMemberInfo as one member-list row and keeps that list in step with classroom
 * events. convert truncates the name, picks device and role drawables, and toggles the status
 * icons. handleMessageEvent decodes an incoming MessageEvent, uses findMemberByUserId to locate
 * the member it targets, and mutates that entry or the adapter's data list in place. It then
 * redraws every row, so convert shows the new state.
 */
package com.allalix.yxclassplatform.demo.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravotec.saas.R
import com.dravotec.saas.entity.MessageEvent
import com.dravotec.saas.entity.MessageType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.cp.base.entity.DeviceType
import com.allalix.cp.base.entity.OnlineRole
import com.allalix.cp.base.entity.RoomMemberInfo

class UserAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.adapter_yxcp_user) {
    override fun convert(helper: BaseViewHolder, item: RoomMemberInfo) {
        // Names longer than five characters are cut to their first five plus an ellipsis, so
        // "Alexander" shows as "Alexa...". Names of five or fewer characters are shown whole.
        // Length and substring count UTF-16 units, not visible glyphs.
        val displayName = if( item.userName.length > 5) {
            item.userName.substring(0, 5) + "..."
        } else {
            item.userName
        }

        helper.getView<TextView>(R.id.id_user_name).text = displayName
        // PAD and PHONE get their own drawables; any other deviceType value, including an
        // unrecognised one, falls through to the third icon.
        helper.getView<ImageView>(R.id.id_user_device_icon).background =
                ContextCompat.getDrawable(mContext, if (item.deviceType == DeviceType.PAD.value) {
                    R.drawable.shangke_icon_pad
                } else if(item.deviceType == DeviceType.PHONE.value) {
                    R.drawable.shangke_icon_shouji
                } else {
                    R.drawable.shangke_icon_diannao
                })

        // The role badge is shown only for PRESENTER and ASSISTANT, so the final else drawable
        // below only ever lands on a hidden view.
        helper.getView<ImageView>(R.id.id_user_identity).visibility = if(item.userRole == OnlineRole.PRESENTER || item.userRole == OnlineRole.ASSISTANT) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.id_user_identity).background =
                ContextCompat.getDrawable(mContext, if (item.userRole == OnlineRole.PRESENTER) {
                    R.drawable.cd_icon_teacher
                } else if(item.userRole == OnlineRole.ASSISTANT) {
                    R.drawable.cd_icon_zhujiao
                } else {
                    R.drawable.cd_icon_teacher
                })
        helper.getView<ImageView>(R.id.id_user_status_gag).visibility = if(item.isForbidden) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.id_user_status_hand).visibility = if(item.isHandsUp) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.id_user_status_ing).visibility = if(item.mediaStatus) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.id_user_status_draw).visibility = if(item.isLabel) View.VISIBLE else View.GONE
        // The cup icon and the count text share one rule: a trophyCount of zero or below hides
        // both. The text is still set, so a row that is recycled and later becomes visible never
        // shows a stale number.
        helper.getView<ImageView>(R.id.id_user_status_cup).visibility = if(item.trophyCount > 0) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.id_reward_item_size).visibility = if(item.trophyCount <= 0) View.GONE else View.VISIBLE
        helper.getView<TextView>(R.id.id_reward_item_size).text = "" + item.trophyCount
    }

    /**
     * Each branch casts event.message to the type its field expects, so a payload of another type
     * throws ClassCastException. An unknown userId leaves the data unchanged, but the list is
     * still refreshed. A join appends without checking for an entry with the same userId, and
     * lookups then return the earliest match.
     */
    fun handleMessageEvent(event: MessageEvent) {
        val userId = event.userId
        val type = MessageType.SET_CUP.valueToMessageType(event.messageType)
        when(type) {
            MessageType.SET_CUP -> findMemberByUserId(userId)?.apply { trophyCount = event.message as Int }
            MessageType.SET_FLOWER -> findMemberByUserId(userId)?.apply { trophyCount = event.message as Int }
            MessageType.SET_PRESENTER_MESSAGE -> findMemberByUserId(userId)?.apply { isPresenter = event.message as Boolean }
            MessageType.SET_LABEL_MESSAGE -> findMemberByUserId(userId)?.apply { isLabel = event.message as Boolean }
            MessageType.SET_HANDUP -> findMemberByUserId(userId)?.apply { isHandsUp = event.message as Boolean }
            MessageType.SET_HANDUP_CANCEL -> findMemberByUserId(userId)?.apply { isHandsUp = event.message as Boolean }
            MessageType.SET_USER_JOIN -> data.add(event.message as RoomMemberInfo)
            // Only the first member with this userId is removed.
            MessageType.SET_USER_LEAVE -> findMemberByUserId(userId)?.apply { data.remove(this) }
            MessageType.SET_MUTE -> findMemberByUserId(userId)?.apply { isMuteAudio = event.message as Boolean }
            MessageType.SET_MEDIA_STATUS -> findMemberByUserId(userId)?.apply { mediaStatus = event.message as Boolean }
        }
        // The whole list is rebound after every event, whatever its type, instead of notifying
        // only the changed row.
        notifyDataSetChanged()
    }

    /**
     * A linear scan that returns the first match. A null userId matches a member whose userId is
     * itself null.
     */
    fun findMemberByUserId( userId: String? ): RoomMemberInfo? {
        return data.firstOrNull { it.userId == userId }
    }
}
