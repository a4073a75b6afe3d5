/*
 * Hosts the curriculum list and course playback in one child container. Picking an item in the
 * list pushes a playback fragment onto the child back stack. A back-stack listener hides the title
 * bar while playback is on top and shows it again for the curriculum. On creation it also tags
 * crash reports with the logged-in account and requests phone-state, storage and location
 * permissions.
 */
package com.dravotec.huixue.pad.learn

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.api.UserCacheSource
import app.init.callback.SilentInitCallback
import app.kodein.config.KodeinHolder
import app.replay.ui.toast.CommonUtils
import com.common.permission.request.PermissionRequester
import com.dravotec.huixue.lesson.curriculum.CurriculumFragment
import com.dravotec.huixue.lesson.playback.CoursePlaybackFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.pad.R
import com.github.salomonbrys.kodein.instance
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.android.synthetic.main.fragment_curriculum_pad.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class CurriculumPadFragment : BaseFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The left icon of the title is hidden.
        title_curriculum_pad
            .leftIconView
            .visibility = View.GONE
        // Added without a back stack entry, so it stays as the base screen that playback returns
        // to.
        CommonUtils.addChildFragment(
            this,
            CurriculumFragment.newInstance {
                showCoursePlayback(it)
            },
            R.id.container_curriculum_pad,
            "CurriculumPadFragment"
        )
        // The title bar is hidden while the playback screen is on top
        childFragmentManager.addOnBackStackChangedListener {
            // After each push or pop, the fragment now in the container decides whether the title
            // is shown. Any other fragment type leaves the title as it was.
            val fragment = childFragmentManager.findFragmentById(R.id.container_curriculum_pad)
            when (fragment) {
                is CoursePlaybackFragment -> {
                    title_curriculum_pad.visibility = View.GONE
                }
                is CurriculumFragment -> {
                    title_curriculum_pad.visibility = View.VISIBLE
                }
            }
        }

        // Needs the UserCacheSource binding to be a UserSpImpl, or the cast throws.
        CrashReport.setUserId((KodeinHolder.kodein.instance<UserCacheSource>() as UserSpImpl).getLoginAccount())

        val permissionRequest = PermissionRequester.with(requireActivity()).permission(
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // showRationale is false and the callback is the silent one, so no rationale UI is asked
        // for.
        permissionRequest.showRationale = false
        permissionRequest.callback = SilentInitCallback.INSTANCE
        permissionRequest.request()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_curriculum_pad, container, false)
    }

    // Uses the back stack, so Back pops playback and returns to the curriculum, which fires the
    // listener that shows the title again.
    fun showCoursePlayback(params: ReplayParams) {
        CommonUtils.addChildFragmentWithBackStack(
            this,
            CoursePlaybackFragment.newInstance(params),
            R.id.container_curriculum_pad,
            "CoursePlaybackPadFragment"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
