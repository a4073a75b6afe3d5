package com.dravotec.huixue.lesson.playback

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseParams
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.router.CloundClassProvider
import app.media.listener.ResultListener
import org.jetbrains.anko.runOnUiThread

/**
 * The replay segments of one session (a ReplayParams with several entries, under "replay_info");
 * a tap opens that segment in the player its serviceProvider names, as PlaybackDispatcher does
 * for a single entry.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class CoursePlaybackFragment : BaseFragment() {

    companion object {
        fun newInstance(params: ReplayParams) = CoursePlaybackFragment().apply {
            arguments = Bundle().apply { putSerializable("replay_info", params) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_course_playback, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = arguments?.getSerializable("replay_info") as? ReplayParams ?: ReplayParams()
        val dispatcher = PlaybackDispatcher(this, requireContext())
        requireView().findViewById<View>(R.id.lessonBackBtn).setOnClickListener {
            if (parentFragment != null) parentFragment?.childFragmentManager?.popBackStack() else activity?.finish()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                object : BaseQuickAdapter<CourseParams, BaseViewHolder>(R.layout.item_course_playback, params.param) {
                    override fun convert(helper: BaseViewHolder, item: CourseParams) {
                        helper.setText(R.id.lessonNameTv, item.name.ifEmpty { "${helper.adapterPosition + 1}" })
                        helper.itemView.setOnClickListener { open(dispatcher, params.serviceProvider, item) }
                    }
                }
    }

    private fun open(dispatcher: PlaybackDispatcher, serviceProvider: Int, item: CourseParams) {
        if (serviceProvider != 5) {
            dispatcher.startReplay(item, serviceProvider == 10)
            return
        }
        if (item.recordStatus == 0) {
            toast("回放暂未生成，请稍后再试！")
            return
        }
        showProgress("正在进入回放")
        ARouter.getInstance().navigation(CloundClassProvider::class.java).openCloudLesson(item.userId, item.roomId, item.liveId,
                item.recordId, item.viewerName, item.viewerToken, "", requireContext(), object : ResultListener {
            override fun onFailure(err: Int, msg: String) {
                context?.runOnUiThread { toast(msg); dismissProgress() }
            }

            override fun onSuccess() {
                context?.runOnUiThread { toast("进入回放成功！"); dismissProgress() }
            }
        })
    }
}
