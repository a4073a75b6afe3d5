package app.common.model.stream.convert

import com.allalix.cp.base.entity.MediaStreamModel
import com.allalix.cp.base.entity.RoomMemberInfo

/**
 * Conversions of the classroom's member data.
 */
object RefreshHelper {
    object CodecUtils {
        /**
         * The video tile of a member, without a canvas: the draw permission is the member's label,
         * the teacher mark its presenter flag.
         */
        fun toStreamModel(member: RoomMemberInfo): MediaStreamModel? = MediaStreamModel(
            uid = member.userId,
            username = member.userName,
            role = member.userRole,
            videoCanvas = null,
            isMuteAudio = member.isMuteAudio,
            audioStatus = member.audioStatus,
            videoStatus = member.videoStatus,
            isMuteVideo = member.isMuteVideo,
            isSetTeacher = member.isPresenter,
            isCanDraw = member.isLabel
        )
    }
}
