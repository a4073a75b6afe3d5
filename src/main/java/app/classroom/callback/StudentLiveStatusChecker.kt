/*
 * Asks once, through mccAtlasClient.getLiveStatus, whether a StudentActivity's live class has
 * begun, and if so switches the screen from its waiting state to the live layout. Nothing happens
 * when the activity already has liveStarted set. Otherwise the asynchronous callback stores the
 * reported start flag and, only when it is true, does the switch. The switch hides the waiting and
 * warm-up views and shows the video controller, stream list and drawing view as
 * RoomState.playbackSpeed and the fragment type allow. It also starts lianmai when the mode is 3.
 * All work after the query runs inside the callback, not in run itself.
 */
package app.classroom.callback

import android.support.v7.widget.RecyclerView
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.classroom.core.DrawableRes
import app.ids.ResourceIds
import app.ids.RoomState
import com.dravotec.cloundclass.activity.StudentActivity
import com.dravotec.cloundclass.fragment.LectureFragment
import com.bokecc.sskt.base.callback.CCAtlasCallBack
import com.bokecc.sskt.base.util.CCStartBean

class StudentLiveStatusChecker(
        val activity: StudentActivity ) : Runnable {

    override fun run() {
        if (!activity.liveStarted) {

            activity.mccAtlasClient!!.getLiveStatus(object : CCAtlasCallBack<CCStartBean> {
                override fun onSuccess(ccStartBean: CCStartBean) {
                    // The flag is stored even when it is false, and in that case nothing else
                    // changes.
                    activity.liveStarted = ccStartBean.start

                    if (activity.liveStarted) {
                        val student_other_layout = activity.findViewById(ResourceIds.id_student_other_layout) as RelativeLayout
                        student_other_layout.setVisibility(View.GONE)
                        // The warm-up player is stopped and its views hidden only while it is
                        // playing, with pause called before stop.
                        if (activity.warmUpPlayer != null && activity.warmUpPlayer!!.isPlaying()) {
                            val student_tv_warm_up_video = activity.findViewById(ResourceIds.id_student_tv_warm_up_video) as SurfaceView
                            student_tv_warm_up_video.setVisibility(View.GONE)
                            activity.warmUpPlayer?.pause()
                            activity.warmUpPlayer?.stop()

                            val student_warm_up_video_layout = activity.findViewById(ResourceIds.id_student_warm_up_video_layout) as RelativeLayout

                            student_warm_up_video_layout.setVisibility(View.GONE)
                        }

                        if (RoomState.playbackSpeed == 1) {
                            if (activity.currentFragment is LectureFragment) {
                                (activity.findViewById(ResourceIds.id_student_video_controller) as ImageButton).setBackgroundResource(DrawableRes.draw_hide)
                                (activity.findViewById(ResourceIds.id_student_video_controller) as ImageButton).setVisibility(View.VISIBLE)
                                activity.videoControllerShown = true
                            }
                        }
                        // currentFragment and its recyclerView are taken as non-null here, and a
                        // null throws inside onSuccess.
                        activity.currentFragment!!.recyclerView!!.visibility = View.VISIBLE
                        if (activity.currentFragment is LectureFragment) {
                            (activity.currentFragment as LectureFragment).restoreNormal()
                        }
                        // With drawing enabled, the drag draw view is shown whenever playbackSpeed
                        // is 1. Otherwise it is shown only when the LectureFragment reports
                        // isDocFullScreenS.
                        if (activity.drawEnabled && activity.currentFragment is LectureFragment) {
                            if (RoomState.playbackSpeed == 1) {
                                activity.findViewById<View>(ResourceIds.drag_draw_view)!!.setVisibility(View.VISIBLE)
                            } else {
                                if ((activity.currentFragment as LectureFragment).isDocFullScreenS) {
                                    activity.findViewById<View>(ResourceIds.drag_draw_view)!!.setVisibility(View.VISIBLE)
                                }
                            }
                        }

                        //              获取连麦模式
                        try {
                            // Any exception from here through the token assignment is caught and
                            // dropped, so the view changes made above stay in place.
                            if (activity.mccAtlasClient!!.interactBean != null) {
                                // Mode 3 calls prepareLianmai on the activity before
                                // mccBarLeyManager starts lianmai with an ActivityRequestCallback.
                                if (3 == activity.mccAtlasClient!!.interactBean.lianmaiMode) {
                                    activity.prepareLianmai()
                                    activity.mccBarLeyManager!!.startLianmai(ActivityRequestCallback(activity))
                                }
                            }

                            if (RoomState.playbackSpeed == 1) {
                                // The chat list gets the shape_rect_half_tran_5dp background only
                                // when at least one message exists.
                                if (activity.chatMessages!!.size > 0) {
                                    val recyclerView = activity.findViewById(ResourceIds.id_student_chat_list) as RecyclerView
                                    recyclerView.setBackgroundResource(DrawableRes.shape_rect_half_tran_5dp)
                                }
                            }
                            RoomState.token = activity.mccAtlasClient!!.interactBean.areaCode
                        } catch (e: Exception) {
                        }

                    }
                }

                // Errors are ignored, and liveStarted keeps its previous value.
                override fun onFailure(errType: Int, errMsg: String) {

                }
            })
        }
    }
}
