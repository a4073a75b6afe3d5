package com.dravotec.huixue.lesson.playback

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams

/**
 * The phone's screen for a session's replay segments: CoursePlaybackFragment over the
 * ReplayParams passed as "replay_info".
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class CoursePlaybackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)
        if (savedInstanceState == null) {
            val params = intent.getSerializableExtra("replay_info") as? ReplayParams ?: ReplayParams()
            supportFragmentManager.beginTransaction().add(R.id.container, CoursePlaybackFragment.newInstance(params)).commit()
        }
    }
}
