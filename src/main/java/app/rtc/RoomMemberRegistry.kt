/*
 * Keeps two separate member records for a room: a map keyed by uid that holds full member info,
 * and an ordered list of entries built from a user id and two flags. The map and the list are
 * updated independently; only clearAll empties both, and memberCount counts just the map.
 */
package app.rtc

import com.allalix.cp.base.entity.OnlineRole
import com.allalix.cp.base.entity.RoomMemberInfo

/**
 * 房间成员登记表。
 */
internal object RoomMemberRegistry {

    private val membersByUid = hashMapOf<String, RoomMemberInfo>()
    private val members = arrayListOf<RoomMemberInfo>()

    fun clearAll() {
        membersByUid.clear()
        members.clear()
    }

    fun memberCount(): Int = membersByUid.size

    fun findByRtmUid(rtmUid: String): RoomMemberInfo? {
        // Scans the map's values, so when several members share an rtmUID, the match depends on
        // HashMap iteration order.
        return membersByUid.values.lastOrNull { it.rtmUID == rtmUid }
    }

    fun addMember(uid: String, info: RoomMemberInfo) {
        membersByUid[uid] = info
    }

    fun addMember(member: String, isRtmUid: Boolean, isYxId: Boolean) {
        // Stores isRtmUid as audioStatus and isYxId as videoStatus.
        members.add(
            RoomMemberInfo(
                audioStatus = isRtmUid,
                videoStatus = isYxId,
                userId = member
            )
        )
    }

    fun removeMember(uid: String) {
        membersByUid.remove(uid)
    }

    fun memberByUid(uid: String): RoomMemberInfo? = membersByUid[uid]

    fun removeFromOrderList(member: String) {
        // Removes only the first entry with this user id; any duplicates stay in the list.
        members.firstOrNull { it.userId == member }?.let { members.remove(it) }
    }

    fun findFirstByUserId(member: String): RoomMemberInfo? {
        return members.firstOrNull { it.userId == member }
    }

    fun isUserIdOnline(member: String): Boolean {
        return members.any { it.userId == member }
    }

    /**
     * 房间内仅剩该成员在线的主持/助教。
     */
    fun isOnlyLivePresenterOrAssistantInRoom(uid: String): Boolean {
        val presenters = membersByUid.filter { (_, m) ->
            m.userRole == OnlineRole.PRESENTER || m.userRole == OnlineRole.ASSISTANT
        }
        val mine = presenters[uid]
        // Returns true only when the map holds exactly one presenter or assistant, keyed by uid,
        // whose userId also equals uid; for example, two presenters give false.
        if (mine != null && presenters.size > 1) return false
        return presenters.size == 1 && presenters[uid]?.userId == uid
    }
}
