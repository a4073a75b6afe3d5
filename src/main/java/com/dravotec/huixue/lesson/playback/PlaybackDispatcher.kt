/*
 * Fetches the replay parameters for a course meeting and sends the user to a playback screen
 * chosen by the provider code and by how many replay entries come back. dispatchPlayback shows
 * progress, subscribes to the repository result and adds the subscription to the view's composite
 * disposable, and its onFinally callback dismisses the progress. One entry goes either to the
 * cloud class provider resolved through ARouter (provider 5) or to startReplay (providers 6 and
 * 10). Several entries open CoursePlaybackActivity on phones, or are passed to the hosting
 * fragment otherwise. startReplay picks a local video player or a web view from the entry's status
 * and URLs.
 */
package com.dravotec.huixue.lesson.playback

import android.content.Context
import android.widget.Toast
import com.dravotec.huixue.lesson.playback.o2o.ReplayLocalActivity
import com.dravotec.huixue.lesson.playback.o2o.ReplayWebViewActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseParams
import com.dravotec.huixue.library.data.fdUiSubscribeBy
import com.dravotec.huixue.library.router.CloundClassProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import app.service.ShareService
import app.media.listener.ResultListener
import com.github.salomonbrys.kodein.instance
import lib.base.common.CommonView
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.startActivity

class PlaybackDispatcher(val view: CommonView, val context: Context) {

        /**
         * Both dependencies are resolved from KodeinHolder's container when the dispatcher is
         * constructed.
         */
        private val repository : ShareService = KodeinHolder.kodein.instance()
        /**
         * Only its isPhone result is read, to choose between an activity and the hosting fragment
         * for multi-entry replays.
         */
        private val config : AppInfo = KodeinHolder.kodein.instance()

    /**
     * Error, fail and next are each reported through the view, and progress is dismissed in
     * onFinally whichever branch runs.
     */
    fun dispatchPlayback(courseId: String, mtgKey: String) {
        view.showProgress()
        repository.getReplayParam(courseId, mtgKey)
                .fdUiSubscribeBy(
                        onError = {
                            view.toast("获取回放失败，请稍后再试！")
                        },
                        onNext = {
                            when (it.serviceProvider) {
                                // Provider 5: zero entries shows a toast, one entry opens the
                                // cloud lesson, and two or more go to the playback list.
                                5 -> {
                                    when (it.param.size) {
                                        0 -> {
                                            view.toast("没有获取到回放")
                                        }

                                        1 -> {
                                            val item = it.param[0]
                                            // A recordStatus of 0 means the recording is not ready
                                            // yet, so nothing is opened. The labelled return
                                            // leaves only this onNext lambda, not
                                            // dispatchPlayback.
                                            if (item.recordStatus == 0) {
                                                view.toast("回放暂未生成，请稍后再试！")
                                                return@fdUiSubscribeBy
                                            }
                                            // Progress is shown again with a message because the
                                            // cloud lesson opens asynchronously. Each of the
                                            // listener's two callbacks dismisses it.
                                            view.showProgress("正在进入回放")
                                            ARouter.getInstance().navigation(CloundClassProvider::class.java).openCloudLesson(item.userId, item.roomId, item.liveId, item.recordId, item.viewerName, item.viewerToken, "", context, object : ResultListener {

                                                override fun onFailure(err: Int, msg: String) {
                                                    // View updates are posted to the UI thread, so they
                                                    // are safe whichever thread the listener reports on.
                                                    context.runOnUiThread {
                                                        view.toast(msg)
                                                        view.dismissProgress()
                                                    }

                                                }

                                                override fun onSuccess() {
                                                    context.runOnUiThread {
                                                        view.toast("进入回放成功！")
                                                        view.dismissProgress()
                                                    }
                                                }
                                            })
                                        }

                                        else -> {
                                            // On non-phone devices the view is cast to
                                            // BaseFragment, so the view must be one or the cast
                                            // throws.
                                            if(config.isPhone()){
                                                context.startActivity<CoursePlaybackActivity>("replay_info" to it)
                                            } else {
                                                (view as BaseFragment).gotoCoursePlayBack(it)
                                            }
                                        }
                                    }
                                }

                                // The size == 1 test comes before isNotEmpty, so a single entry is
                                // played directly and never shown as a list. Only an empty list
                                // reaches the toast.
                                6 -> {
                                    when {
                                        it.param.size == 1 -> {
                                            val item = it.param[0]
                                            startReplay(item, false)
                                        }

                                        it.param.isNotEmpty() -> {
                                            if(config.isPhone()){
                                                context.startActivity<CoursePlaybackActivity>("replay_info" to it)
                                            } else {
                                                (view as BaseFragment).gotoCoursePlayBack(it)
                                            }
                                        }

                                        else -> {
                                            view.toast("没有获取到回放")
                                        }
                                    }
                                }

                                4 -> {
                                }

                                // Same routing as provider 6, except that startReplay is called
                                // with isLocal true, so only videoUrl is checked.
                                10 -> {
                                    when {
                                        it.param.size == 1 -> {
                                            val item = it.param[0]
                                            startReplay(item, true)
                                        }
                                        it.param.isNotEmpty() -> {
                                            if(config.isPhone()){
                                                context.startActivity<CoursePlaybackActivity>("replay_info" to it)
                                            } else {
                                                (view as BaseFragment)?.gotoCoursePlayBack(it)
                                            }
                                        }
                                        else -> {
                                            view.toast("没有获取到回放")
                                        }
                                    }
                                }

                                else -> {

                                }
                            }
                        },
                        onFail = {
                            view.toast(it.msg)
                        },
                        onFinally = {
                            view.dismissProgress()
                        }
                ).addTo(view.compositeDisposable())
    }



    /**
     * Opens one replay entry. Remote entries are picked by status, local ones only by whether
     * videoUrl is set. If nothing playable is found, a short toast is shown.
     */
    fun startReplay(courseParams: CourseParams, isLocal: Boolean) {
        if (!isLocal) {
            // Status 2 needs videoUrl and status 1 needs webUrl. For example, status 2 with an
            // empty videoUrl goes straight to the toast and does not try webUrl.
            if (courseParams.status == 2 && courseParams.videoUrl.isNotEmpty()) {
                ReplayLocalActivity.start(context, courseParams.videoUrl, false)
            } else if (courseParams.status == 1 && courseParams.webUrl.isNotEmpty()) {
                context.startActivity(ReplayWebViewActivity.getIntent(context, courseParams.webUrl))
            } else {
                Toast.makeText(context, "未获取到回放", Toast.LENGTH_SHORT).show()
            }
        } else {
            // For local entries status is ignored: any non-empty videoUrl is played in
            // ReplayLocalActivity.
            if (courseParams.videoUrl.isNotEmpty()) {
                ReplayLocalActivity.start(context, courseParams.videoUrl, false)
            } else {
                Toast.makeText(context, "未获取到回放", Toast.LENGTH_SHORT).show()
            }
        }
    }
    }
