/*
 * Loads a course's detail, teacher introduction and lesson outline for a course detail view, and
 * creates an order for that course. getCourseInfo must run first: its success stores courseInfo,
 * and the teacher and outline loaders read that field for the teacher id and the seat count.
 * createOrder fetches the course again instead of using the stored courseInfo. When the course is
 * full or the fetch fails, it pushes a local result with code 1 and a message down the same
 * pipeline as a real order result, so one subscriber handles every outcome.
 */
package com.dravotec.huixue.lesson.course

import android.annotation.SuppressLint
import lib.mvp.ViewContract
import app.course.detail.CourseDetailPresenter
import app.course.detail.CourseDetailView
import app.kodein.config.KodeinHolder
import com.app.common.net.result.doOnResult
import app.service.ShareService
import app.service.PayService
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond
import com.dravotec.huixue.library.data.net.core.HxResult
import com.github.salomonbrys.kodein.instance
import io.reactivex.Flowable

class HomeCourseDetailPresenter(
        @JvmField val view: CourseDetailView,
        private val courseId: String,
        private val lessonDataSource : ShareService = KodeinHolder.kodein.instance(),
        private val payDataSource : PayService = KodeinHolder.kodein.instance()
) : CourseDetailPresenter {

    override fun getView(): ViewContract<*> = view

    /**
     * Stays null until getCourseDetail succeeds in getCourseInfo. createOrder never updates it.
     */
    var courseInfo: CourseDetailInfo? = null

    @SuppressLint("CheckResult")
    override fun getCourseInfo() {
        // courseInfo is assigned before the two follow-up loads start, because getTeacherIntro and
        // getCourseOutline read it. A failure with code -2 shows the empty view, and any other
        // failure code shows the fail view. The progress indicator is dismissed in onFinally
        // whatever the outcome.
        lessonDataSource.getCourseDetail(courseId).uiSubscribeBy(
                onNext = {
                    courseInfo = it
                    view.hideDefaultView()
                    view.showCourseInfo(it)
                    view.showCourseIntro(it.introData)
                    getTeacherIntro()
                    getCourseOutline()
                },
                onFail = {
                    if (it.code == -2) {
                        view.showEmptyView()
                    } else {
                        view.showFailView()
                    }
                },
                onError = {
                    view.showFailView()
                },
                onFinally = {
                    view.dismissProgress()
                })
    }

    /**
     * Both refresh methods rerun the matching loader against the stored courseInfo and do not
     * refetch the course detail.
     */
    override fun refreshCourseTime() = getCourseOutline()

    override fun refreshCourseIntro() = getTeacherIntro()

    /**
     * 加载教师简介
     */
    fun getTeacherIntro() {
        // A missing teacher or teacher id becomes an empty string, so no request is made and the
        // view gets null intro and assistant.
        val teacherId = courseInfo?.teacher?.teacherId ?: ""
        if (teacherId.isNotEmpty()) {
            lessonDataSource.getTeacherIntro(teacherId).uiSubscribeBy(
                    onNext = { view.showTeacherIntro(it, courseInfo?.assistantTeacher) },
                    onFail = { view.showTeacherIntro(null, null) },
                    onError = { view.showTeacherIntro(null, null) }
            )
        } else {
            view.showTeacherIntro(null, null)
        }
    }

    /**
     * 加载课时信息
     */
    fun getCourseOutline() {
        lessonDataSource.getCourseOutline(courseId)
                .doOnResult(false) { result ->
                    // 班课名额已满时标记所有课时
                    result.data?.forEach {
                        // For example, studentNumber 30 and studentNumberLimit 30 mark every
                        // lesson full. The value is false whenever courseInfo is still null.
                        it.alreadyFull = courseInfo != null && courseInfo?.studentNumber == courseInfo?.studentNumberLimit
                    }
                }
                .uiSubscribeBy(
                        onNext = { view.showCourseOutline(it) },
                        onFail = { view.showCourseOutline(emptyList()) },
                        onError = { view.showCourseOutline(null) }
                )
    }

    /**
     * 创建订单
     */
    override fun createOrder() {
        view.showProgress("正在创建订单...")
        lessonDataSource.getCourseDetail(courseId)
                .flatMap flatMap@ {
                    // This local courseInfo shadows the field, so the field keeps its older value.
                    val courseInfo = it.data
                    return@flatMap if (it.success && courseInfo != null) {
                        view.postCourseInfo(courseInfo)
                        // An order is requested only while the enrolled count differs from the
                        // limit. Otherwise a result with code 1 and a course-full message is
                        // emitted in its place.
                        if (courseInfo.studentNumber != courseInfo.studentNumberLimit) {
                            payDataSource.createOrder(courseInfo.goodType, courseInfo.goodNo)
                        } else {
                            Flowable.just(
                                    HxResult(
                                            1,
                                            "该班课名额已满，请选择其他课程",
                                            CreateOrderRespond()
                                    )
                            )
                        }
                    } else {
                        Flowable.just(
                                HxResult(
                                        1,
                                        "课程信息获取失败",
                                        CreateOrderRespond()
                                )
                        )
                    }
                }
                .uiSubscribeBy(
                        onNext = {
                            if (it.complete) {
                                view.getFree(it.paymentId)
                            } else {
                                view.gotoPay(it)
                            }
                        },
                        onFail = {
                            view.toast(it.msg)
                        },
                        onError = {
                            view.toast("订单创建失败")
                        },
                        onFinally = {
                            view.dismissProgress()
                        }
                )
    }
}
