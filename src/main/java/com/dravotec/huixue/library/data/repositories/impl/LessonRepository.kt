/*
 * Wraps the live-course and payment APIs as a repository that post-processes each server response
 * before callers see it. Each method pairs an API Flowable with filterResult, which runs an action
 * on the HxResult in place, or with filterMapResult, which turns the payload into another value
 * through a mapper object. The nested objects and classes are those actions. They replace null
 * list payloads with empty lists, compose display strings for times, enrolment and teacher
 * profiles, and regroup timetable lessons by calendar day. getCourseDetail, getCourseOutline and
 * GetTabCourseList1 all write into one StringBuilder and one Date owned by the repository, so each
 * of them clears the builder and resets the date before composing a string.
 */
package com.dravotec.huixue.library.data.repositories.impl

import app.ui.ids2.CalendarUtilsKt.toYearMonthDay
import com.app.common.net.result.filterMapResult
import com.app.common.net.result.filterResult
import app.kodein.config.KodeinHolder
import d.a.a.a.m.f.api.LiveCourseApi
import d.a.a.a.m.f.api.PaymentApi
import d.a.a.a.m.f.api.label.GradeLevel
import d.a.a.a.m.f.api.label.SubjectCode
import app.kefu.model.result.LessonProtocolList
import app.service.ShareService
import app.main.core.common.utils.text.date.format
import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.HistorySubjects
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveStartOrStopParam
import com.dravotec.huixue.library.data.channel.api.entities.respond.PeriodCourse
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.data.channel.api.entities.respond.SessionCount
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.TimeTableLesson
import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity
import com.github.salomonbrys.kodein.instance
import com.allalix.calendar.YearMonthDay
import io.reactivex.Flowable
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both services default to instances resolved from KodeinHolder, and a caller can pass its own
 * instead.
 */
class LessonRepository(
    val lessonsService: LiveCourseApi = KodeinHolder.kodein.instance(),
    private val payService: PaymentApi = KodeinHolder.kodein.instance()
) : ShareService {
    /**
     * Shared by every string-building step in this repository and created on first access. Each
     * user clears it first, because leftover text would otherwise run into the next string.
     */
    private val stringBuilder: StringBuilder by lazy { StringBuilder() }
    /**
     * A mutable Date whose time is overwritten right before each format call, so it never keeps a
     * meaningful value between calls.
     */
    private val timeDate: Date by lazy { Date() }

    object GetClosestSession1 :
        (HxResult<List<ClosestSession>>) -> Unit {
        override fun invoke(p1: HxResult<List<ClosestSession>>) {
            // A null payload becomes an empty list, so subscribers can iterate without a null
            // check.
            p1.data = p1.data ?: emptyList()
        }
    }

    object GetTeacherIntro1 :
        (HxResult<CourseDetailTeacherIntro>) -> Unit {
        /**
         * Fills gradeSubject and teachingTimeString on the payload in place. It does nothing when
         * data is null.
         */
        override fun invoke(p1: HxResult<CourseDetailTeacherIntro>) {
            p1.data?.let {
                val sb = StringBuilder()
                var firstGrade = false
                // A grade whose looked-up name is empty is skipped, and firstGrade flips only
                // after the first non-empty name.
                it.grades.forEach {
                    val gradeTemp = GradeLevel.gradeLookup.gradeName(it)
                    val spaceTemp = if (!firstGrade) "" else ""
                    if (gradeTemp.isNotEmpty()) {
                        sb.append(spaceTemp).append(gradeTemp)
                        firstGrade = true
                    }
                }

                // The subject section is added only when there are subjects. Each non-empty name
                // is followed by a space, so the result ends with a trailing space.
                if (it.subjects.isNotEmpty()) {
                    sb.append(" : ")
                    it.subjects.forEach { code ->
                        val tempSubj = SubjectCode.subjectLookup.subjectName(code)
                        if (tempSubj.isNotEmpty()) {
                            sb.append(tempSubj).append(" ")
                        }
                    }
                }
                it.gradeSubject = sb.toString()
                // teachingTimeCount is in milliseconds. For example, 3,725,000 gives totalSecond
                // 3725, totalMinute 62, hour 1, minute 2 and second 5, which is formatted as 1
                // hour, 02 minutes and 05 seconds.
                it.teachingTimeString = if (it.teachingTimeCount > 0) {
                    val totalSecond = it.teachingTimeCount / 1000
                    val totalMinute = totalSecond / 60
                    val hour = totalSecond / 3600
                    val second = totalSecond % 60
                    val minute = totalMinute % 60
                    // When hour is 0, the second format receives only minutes and seconds. A count
                    // of 0 or less gives an empty string.
                    if (hour > 0)
                        String.format("共授课%d时%02d分%02d秒", hour, minute, second)
                    else
                        String.format("", minute, second)
                } else {
                    ""
                }
            }
        }
    }

    object GetHistorySubjects1 : (HxResult<HistorySubjects>) -> ArrayList<String> {
        override fun invoke(p1: HxResult<HistorySubjects>): ArrayList<String> {
            val arrTemp = ArrayList<String>()
            // data!! throws when the payload is null. Subject strings are collected in server
            // order.
            p1.data!!.subjects.forEach {
                arrTemp.add(it.subject)
            }
            return arrTemp
        }
    }

    object GetCourseList1 :
        (HxResult<List<CourseItem>>) -> Unit {
        override fun invoke(p1: HxResult<List<CourseItem>>) {
            p1.data = p1.data ?: emptyList()
        }
    }

    object GetPeriodCourse1 :
        (HxResult<List<PeriodCourse>>) -> Unit {
        override fun invoke(p1: HxResult<List<PeriodCourse>>) {
            p1.data = p1.data ?: emptyList()
        }
    }

    object GetUnSignContractCount1 :
        (HxResult<Int>) -> Int {
        override fun invoke(p1: HxResult<Int>): Int {
            // A missing count is reported as 0.
            return p1.data ?: 0
        }
    }

    object GetLessonProtocolList1 : (HxResult<LessonProtocolList>) -> List<LessonProtocol> {
        override fun invoke(p1: HxResult<LessonProtocolList>): List<LessonProtocol> {
            // Sets each contract's name from its time field, with a branch on type. The same list
            // is returned, so callers get the renamed objects. data!! throws on a null payload.
            p1.data!!.contracts.forEach {
                if (it.type == "upgrade6040")
                    it.name = Date(it.time).format("")
                else
                    it.name = Date(it.time).format("")
            }
            return p1.data!!.contracts
        }
    }


    object GetCalendarSessionCount1 :
        (HxResult<List<SessionCount>>) -> Unit {
        override fun invoke(p1: HxResult<List<SessionCount>>) {
            p1.data = p1.data ?: emptyList()
        }
    }


    object GetCalenderLessons1 :
        (HxResult<List<TimeTableLesson>>) -> kotlin.collections.Map<YearMonthDay, MutableList<TableLessonInfo>> {
        override fun invoke(p1: HxResult<List<TimeTableLesson>>): kotlin.collections.Map<YearMonthDay, MutableList<TableLessonInfo>> {
            // A null payload yields an empty map.
            val list = p1.data ?: emptyList()
            val map = mutableMapOf<YearMonthDay, MutableList<TableLessonInfo>>()
            list.forEach {
                // Lessons are keyed by the calendar day of dateBeginTimestamp. getOrPut merges the
                // sessions of two entries on the same day into one list.
                val key = toYearMonthDay(Date(it.dateBeginTimestamp))
                map.getOrPut(key) { mutableListOf() }.addAll(it.sessions)
            }
            return map
        }
    }


    /**
     * Composes timeString, signUpIntro and introData on the detail object inside the response.
     */
    override fun getCourseDetail(courseId: String): Flowable<HxResult<CourseDetailInfo>> =
        lessonsService.getCourseDetail(courseId)
            .filterResult { p1 ->
                p1.apply {
                    data?.let {
                        it.apply {
                            // The builder is cleared before timeString is built, and cleared again
                            // before signUpIntro, because both strings share it.
                            stringBuilder.clear()
                            timeDate.time = startTime
                            stringBuilder.append(timeDate.format("")).append("-")
                            timeDate.time = endTime
                            stringBuilder.append(timeDate.format("")).append("").append(sessionCount).append("")
                            timeString = stringBuilder.toString()
                            stringBuilder.clear()
                            stringBuilder.append("").append(studentNumber).append("")
                            // A limit of -1 leaves out the remaining-seats part. Otherwise limit
                            // 30 with 12 students appends 18.
                            if (studentNumberLimit != -1)
                                stringBuilder.append("").append(studentNumberLimit - studentNumber).append("")
                            signUpIntro = stringBuilder.toString()
                            // introData is cleared before it is rebuilt, so processing the same
                            // object again does not duplicate entries. Each instruction becomes an
                            // entry first, and then targetPeople, target, description and
                            // attention follow in that fixed order, each only when it is not
                            // empty.
                            introData.clear()
                            instructions.forEach { inst ->
                                introData.add(
                                    CourseIntroMultiItemEntity(
                                        title = "",
                                        content = inst
                                    )
                                )
                            }

                            if (targetPeople.isNotEmpty())
                                introData.add(
                                    CourseIntroMultiItemEntity(
                                        title = "",
                                        content = targetPeople
                                    )
                                )

                            if (target.isNotEmpty())
                                introData.add(
                                    CourseIntroMultiItemEntity(
                                        title = "",
                                        content = target
                                    )
                                )

                            if (description.isNotEmpty())
                                introData.add(
                                    CourseIntroMultiItemEntity(
                                        title = "",
                                        content = description
                                    )
                                )

                            if (attention.isNotEmpty())
                                introData.add(
                                    CourseIntroMultiItemEntity(
                                        title = "",
                                        content = attention
                                    )
                                )
                        }
                    }
                }
            }


    override fun getCourseOutline(courseId: String): Flowable<HxResult<List<CourseOutlineItem>>> = lessonsService
        .getCourseOutline(courseId)
        .filterResult(false) { p1 ->
            val calendarTemp = Calendar.getInstance(Locale.CHINA)
            p1.data?.forEach {
                // Both timestamps must be positive, otherwise the item gets an empty string.
                it.timeString = if (it.startTime > 0 && it.endTime > 0) {
                    stringBuilder.clear()
                    timeDate.time = it.startTime
                    stringBuilder.append(timeDate.format(""))
                        .append(
                            "" + when (calendarTemp.apply { time = timeDate }[Calendar.DAY_OF_WEEK]) {
                                Calendar.MONDAY -> ""
                                Calendar.TUESDAY -> ""
                                Calendar.WEDNESDAY -> ""
                                Calendar.THURSDAY -> ""
                                Calendar.FRIDAY -> ""
                                Calendar.SATURDAY -> ""
                                else -> ""
                            }
                        ).append(timeDate.format(""))
                    timeDate.time = it.endTime
                    // The builder's final toString becomes the value of the if branch.
                    stringBuilder.append(timeDate.format("")).toString()
                } else {
                    ""
                }
            }
            // This runs after the loop, which the safe call skips when data is null, so the
            // payload is never left null.
            p1.data = p1.data ?: emptyList()
        }


    override fun get1v1HistoryLessons(
        page: Int,
        subject: String?,
        pageSize: Int
    ): Flowable<HxResult<List<Lesson>>> {
        // pageSize is passed before page, which matches the order listHistoryLessons takes. The
        // mapper keeps the sessions list and throws when data is null.
        return lessonsService.listHistoryLessons(
            pageSize, page, subject
        ).filterMapResult(emptyList(), true) { p1 ->
            p1.data!!.sessions.map { it }
        }
    }

    override fun getClassHistoryLessons(
        page: Int,
        subject: String?,
        pageSize: Int
    ): Flowable<HxResult<List<Lesson>>> {
        // The argument order and mapping match get1v1HistoryLessons but call listMyHistoryLessons.
        return lessonsService.listMyHistoryLessons(
            pageSize, page, subject
        ).filterMapResult(emptyList(), true) { p1 ->
            p1.data!!.sessions.map { it }
        }
    }

    override fun startOrStopLive(liveStartOrStopParam: LiveStartOrStopParam): Flowable<HxResult<Any>> {
        // Passes the API Flowable through without post-processing.
        return lessonsService.updateStudentStatus(liveStartOrStopParam)
    }

    /**
     * A class rather than an object, because it needs the repository instance to reach its private
     * builder and date. A nested class can read the outer class's private members through a
     * reference.
     */
    class GetTabCourseList1(private val repository: LessonRepository) : (HxResult<List<CourseListInfo>>) -> Unit {
        override fun invoke(p1: HxResult<List<CourseListInfo>>) {
            p1.data?.apply {
                this.forEach {
                    // The builder is cleared before timeString and again before signUpIntro for
                    // each course in the list.
                    repository.stringBuilder.clear()
                    repository.timeDate.time = it.startTime
                    repository.stringBuilder.append(repository.timeDate.format("")).append("")
                    repository.timeDate.time = it.endTime
                    repository.stringBuilder.append(repository.timeDate.format("")).append("  ").append(it.sessionCount)
                        .append("")
                    it.timeString = repository.stringBuilder.toString()
                    repository.stringBuilder.clear()
                    repository.stringBuilder.append("").append(it.studentNumber).append("")
                    // The same -1 rule as in getCourseDetail: a limit of -1 means no
                    // remaining-seats text.
                    if (it.studentNumberLimit != -1)
                        repository.stringBuilder.append("").append(it.studentNumberLimit - it.studentNumber).append("")
                    it.signUpIntro = repository.stringBuilder.toString()
                }
            } ?: emptyList<CourseListInfo>()
        }
    }

    /**
     * Copies the courseId and mtgKey it was built with onto the response payload. It does nothing
     * when data is null.
     */
    class GetLiveParam1(private val courseId: String, private val mtgKey: String) :
        (HxResult<LiveParams>) -> Unit {
        override fun invoke(p1: HxResult<LiveParams>) {
            p1.data?.courseId = courseId
            p1.data?.mtgKey = mtgKey
        }
    }

    object GetReplayParam1 :
        (HxResult<ReplayParams>) -> Unit {
        /**
         * Leaves the response unchanged.
         */
        override fun invoke(p1: HxResult<ReplayParams>) {
        }
    }

    fun getRecentPendingCourse(): Flowable<HxResult<List<ClosestSession>>> =
        lessonsService.getClosestSessions().filterResult(action = GetClosestSession1)

    override fun getTeacherIntro(teacherId: String): Flowable<HxResult<CourseDetailTeacherIntro>> =
        lessonsService.getTeacherIntro(teacherId).filterResult(action = GetTeacherIntro1)

    fun getHistorySubjects(type: Int): Flowable<HxResult<ArrayList<String>>> =
        lessonsService.getHistorySubjects(type).filterMapResult(ArrayList(), true, GetHistorySubjects1)

    override fun fetchCourseList(tabCode: Int, start: Int, grade: Int?, name: String?): Flowable<HxResult<List<CourseListInfo>>> =
        lessonsService.listCoursesByTab(tabCode, start, grade, 0, 20, name).filterResult(action = GetTabCourseList1(this))

    override fun getCalenderLessons(startTime: Long, endTime: Long): Flowable<HxResult<Map<YearMonthDay, MutableList<TableLessonInfo>>>> =
        lessonsService.listTimeTable(startTime, endTime).filterMapResult(emptyMap(), true, GetCalenderLessons1)

    override fun getReplayParam(courseId: String, mtgKey: String): Flowable<HxResult<ReplayParams>> =
        lessonsService.getReplayParams(courseId, mtgKey).filterResult(action = GetReplayParam1)

    fun getLessonProtocolList(start: Int, limit: Int): Flowable<HxResult<List<LessonProtocol>>> =
        payService.listContracts(start, limit).filterMapResult(emptyList(), true, GetLessonProtocolList1)
}
