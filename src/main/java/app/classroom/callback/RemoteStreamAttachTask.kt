/*
 * Attaches a remote video stream to the student screen, running as a Runnable on a
 * StudentActivity.VideoStreamHolder. It sets whether the stream may play audio, first from the
 * room-wide interactBean and then from the matching user's own setting. On huoDePlatform 0 it
 * attaches the stream to the holder's renderer. It then inserts the view into the activity's
 * shared videoStreamViews list, tells the current fragment to redraw that position, applies
 * videoZoom, and may pause role 1 audio.
 */
package app.classroom.callback

import android.view.View
import android.widget.RelativeLayout
import app.ids.ResourceIds
import com.dravotec.cloundclass.activity.StudentActivity
import com.dravotec.cloundclass.fragment.LectureFragment
import com.bokecc.sskt.base.bean.CCStream
import com.bokecc.sskt.base.exception.StreamException

/**
 * 远端绑定
 */
class RemoteStreamAttachTask(val holder: StudentActivity.VideoStreamHolder , val stream: CCStream? ) : Runnable {

    override fun run() {

        // Both the view and the client must exist, and every later !! on them relies on this
        // check. If either is missing, nothing is attached or listed.
        if (holder.videoStreamView == null || holder.activity.mccAtlasClient == null) {
            return
        }
        // A null stream, or one with no surfaceView, keeps the view's current surface.
        if (stream != null && stream.surfaceView != null) {
            holder.videoStreamView!!.surfaceView = stream.surfaceView
        }
        // For roles other than 0, a room-wide audio ban in interactBean turns this stream's audio
        // off. A room that allows audio leaves the setting as it was.
        if (holder.videoStreamView!!.stream.userRole != 0) {
            if (holder.activity.mccAtlasClient!!.interactBean != null) {
                if (!holder.activity.mccAtlasClient!!.interactBean.isAllAllowAudio) {
                    holder.videoStreamView!!.stream.setAllowAudio(holder.activity.mccAtlasClient!!.interactBean.isAllAllowAudio)
                }
            }
        }
        // The per-user pass runs after the room-wide one, so it wins. For the user whose userId
        // matches the remote stream, audio ends up equal to that user's isAllowAudio. For example,
        // if the room bans audio but the user allows it, the result is true.
        if (holder.videoStreamView!!.stream.userRole != 1    && holder.activity.mccAtlasClient!!.userList != null) {
            for (user in holder.activity.mccAtlasClient!!.userList!!) {
                if (holder.videoStreamView!!.stream.remoteStream.userid.equals(user.userId)) {
                    val userSetting = user.userSetting
                    if (!userSetting.isAllowAudio) {
                        holder.videoStreamView!!.stream.setAllowAudio(false)
                    }
                }
                if (holder.videoStreamView!!.stream.remoteStream.userid.equals(user.userId)) {
                    val userSetting = user.userSetting
                    if (userSetting.isAllowAudio) {
                        holder.videoStreamView!!.stream.setAllowAudio(true)
                    }
                }
            }
        }
        // A StreamException is shown as a toast and the task goes on, so the view is still added
        // to the list.
        if (holder.activity.mccAtlasClient!!.huoDePlatform == 0) {
            try {
                holder.videoStreamView!!.stream.attach(holder.videoStreamView!!.renderer)
            } catch (e: StreamException) {
                holder.activity.showToast(e.message)
            }
        }

        // Roles 0 and 4 go to the front of the list, the others are appended
        var pos = 0
        if (holder.videoStreamView!!.stream.userRole == 0    || holder.videoStreamView!!.stream.userRole == 4) {
            if (holder.activity.findViewById<View>(ResourceIds.id_student_teacher_gone_layout) != null) {
                val student_teacher_gone_layout = holder.activity.findViewById(ResourceIds.id_student_teacher_gone_layout) as RelativeLayout
                student_teacher_gone_layout.setVisibility(View.GONE)
            }
        } else {
            // Without a list, roles other than 0 and 4 end the task here, which also skips zoom
            // and audio pausing. Roles 0 and 4 only skip the insert.
            if (holder.activity.videoStreamViews == null) {
                return
            }
            // An index equal to the size appends; for example, three listed views give pos 3.
            pos = holder.activity.videoStreamViews!!.size
        }

        if (holder.activity.videoStreamViews != null) {
            if (holder.videoStreamView != null) {
                holder.activity.videoStreamViews!!.add(pos, holder.videoStreamView!!)
                if (holder.activity.currentFragment != null) {
                    holder.activity.currentFragment!!.notifyItemChanged(holder.videoStreamView, pos, true)

                }
            }

        }

        // The zoom is applied at "big" scale only when the current fragment is a LectureFragment.
        val videoZoom = holder.activity.mccAtlasClient!!.videoZoom
        if (videoZoom != null&&holder.activity.currentFragment is LectureFragment) {
            (holder.activity.currentFragment as LectureFragment).setVideoScale(videoZoom,"big");

        }

        // For role 1, remote audio is paused when talkerOpenAudio is off.
        if (holder.videoStreamView!!.stream.userRole == 1    && holder.activity.mccAtlasClient!!.interactBean != null && !holder.activity.mccAtlasClient!!.interactBean.talkerOpenAudio) {
            // 暂停对端视频流音频
            holder.activity.mccAtlasClient!!.pauseAudio(holder.videoStreamView!!.stream.remoteStream, null)
        }
    }

}
