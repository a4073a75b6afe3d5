/*
 * Shows a lesson's feedback page in one of two modes, chosen by the studentReport argument. In
 * fill-in mode the student rates course content and teacher, writes up to 200 characters, confirms
 * in a dialog and uploads a ReportBody through the presenter. After the upload,
 * jumpToReportSuccessView hands the star counts to the navigator. In read-only mode the inputs are
 * locked, the overall report section is shown, and the saved comment is requested and drawn by
 * showData. onAttach resolves the navigator first, then onActivityCreated reads arguments before
 * it creates the presenter and wires the views.
 */
package com.dravotec.huixue.lesson.historylessons.reportpage

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dravotec.huixue.library.utils.time.format.DateFormatter as DateFormats
import app.comment.view.CommentPresenter
import app.comment.view.CommentView
import app.comment.view.CommentNavigator as ReportNavigator
import app.comment.view.CommentPresenterImpl as ReportPagePresenter
import app.kodein.config.KodeinHolder
import app.replay.ui.toast.CommonUtils
import app.ui.dialog.DialogHelper
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.ReportBody
import com.dravotec.huixue.library.data.channel.api.entities.request.StudentReport
import com.dravotec.huixue.library.data.channel.api.entities.respond.CommentData
import com.dravotec.huixue.library.widget.RatingBar
import com.github.salomonbrys.kodein.instance
import com.allalix.button.YxButton
import com.allalix.yxdnaui.YxTitleBar1b
import java.util.Date

/**
 * Turns off the synthetic view cache, so every view here is looked up with findViewById on each
 * use.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ReportPageFragment : BaseFragment(), CommentView, TextWatcher {

    companion object {

        const val KEY_COURSE_ID = "courseId"

        const val KEY_TEACHER_NAME = "teacherName"

        const val KEY_COURSE_NAME = "courseName"

        const val KEY_LESSON_START_TIME = "currentSessionStartTime"

        const val KEY_LESSON_END_TIME = "currentSessionEndTime"

        const val KEY_STUDENT_REPORT = "studentReport"

        /**
         * The bundle becomes the arguments as is. It should carry the KEY_ constants; any missing
         * key falls back to the defaults read in onActivityCreated.
         */
        fun newInstance(lessonInfo: Bundle): ReportPageFragment {
            val fragment = ReportPageFragment()
            fragment.arguments = lessonInfo
            return fragment
        }

    }

    /**
     * Passed to Date(long), so these are epoch milliseconds; the default 0 formats as the epoch
     * start.
     */
    var lessonStartTime = 0L
    var lessonEndTime = 0L
    /**
     * True means the page only shows an existing report and does not submit one.
     */
    var studentReport = false

    private val appInfo: AppInfo = KodeinHolder.kodein.instance()

    /**
     * Stays null if onAttach finds no host; jumpToReportSuccessView then only hides the keyboard.
     */
    private var navigator: ReportNavigator? = null

    override lateinit var presenter: CommentPresenter

    /**
     * courseId
     */
    var courseId = ""

    var teacherName = ""

    var courseName = ""


    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments every field keeps its initial default.
        arguments?.run {
            courseId = getString(KEY_COURSE_ID, "")
            courseName = getString(KEY_COURSE_NAME, "")
            teacherName = getString(KEY_TEACHER_NAME, "")
            lessonStartTime = getLong(KEY_LESSON_START_TIME, 0)
            lessonEndTime = getLong(KEY_LESSON_END_TIME, 0)
            studentReport = getBoolean(KEY_STUDENT_REPORT, false)
        }


        // Created after the arguments are read, because the read-only branch below passes courseId
        // to it.
        presenter = ReportPagePresenter(this)
        // Read-only layout: hide submit, swap the edit box for a plain text view, reveal the
        // overall report, and stop both rating bars from taking taps.
        if (studentReport) {
            val reportSumbit: YxButton = requireView().findViewById(R.id.reportSubmitYb)
            reportSumbit.visibility = View.GONE
            val divider: View = requireView().findViewById(R.id.dividerReport)
            divider.visibility = View.VISIBLE
            val divider2: View = requireView().findViewById(R.id.divider_middle)
            divider2.visibility = View.VISIBLE
            val content: TextView = requireView().findViewById(R.id.contentToTeacherTv)
            content.visibility = View.VISIBLE
            val fillView: LinearLayout = requireView().findViewById(R.id.contentToTeacherLl)
            fillView.visibility = View.GONE
            val allReportCl: ConstraintLayout = requireView().findViewById(R.id.allReportCl)
            allReportCl.visibility = View.VISIBLE
            val reportFillView: View = requireView().findViewById(R.id.reportFillView)
            reportFillView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c30))

            val contentRatingBar: RatingBar = requireView().findViewById(R.id.contentRatingBar)
            contentRatingBar.setClickable(false)

            val teacherRatingBar: RatingBar = requireView().findViewById(R.id.teacherRatingBar)
            teacherRatingBar.setClickable(false)
        }

        // The counter watcher is attached in both modes.
        val contentEt: EditText = requireView().findViewById(R.id.contentToTeacherEt)
        contentEt.addTextChangedListener(this)
        val lessonNameTv: TextView = requireView().findViewById(R.id.reportLessonNameTv)
        lessonNameTv.text = courseName
        val teacherNameTv: TextView = requireView().findViewById(R.id.reportTeacherNameTv)
        teacherNameTv.text = teacherName
        val lessonTimeTv: TextView = requireView().findViewById(R.id.reportLessonTimeTv)
        // The start gets a full date and time, the end only HH:mm, joined by a hyphen, so one line
        // presumes both fall on the same day.
        lessonTimeTv.text = "${DateFormats.format(Date(lessonStartTime), "yyyy/MM/dd HH:mm")}-${DateFormats.format(Date(lessonEndTime), "HH:mm")}"
        val sumbitButton: YxButton = requireView().findViewById(R.id.reportSubmitYb)
        // The confirmation dialog's OK handler reads the stars and text at the moment it runs, not
        // when the dialog opens.
        CommonUtils.setClickListener(sumbitButton) {
            DialogHelper.show(DialogHelper.createDialog(this@ReportPageFragment) {
                setContent("是否填写完毕并提交？")
                setOkButton("提交") {
                    // This local shadows the field with the same value.
                    val courseId = courseId
                    val studentInfo = requireView().run {
                        val contentEt: EditText = findViewById(R.id.contentToTeacherEt)
                        val contentRatingBarStar = findViewById<RatingBar>(R.id.contentRatingBar).chooseStars
                        val teacherRatingBarStar = findViewById<RatingBar>(R.id.teacherRatingBar).chooseStars
                        // The order is content stars, teacher stars, then comment text.
                        StudentReport(contentRatingBarStar, teacherRatingBarStar, contentEt.text.toString())
                    }
                    val reporInfo = ReportBody(courseId, studentInfo)
                    (presenter as ReportPagePresenter).uploadCourseComment(reporInfo)
                }
            }.dialog)
        }

        // In fill-in mode the title bar's back icon triggers the activity's back handling. In
        // read-only mode the saved comment is fetched instead; showData is the CommentView
        // callback that fills the views.
        if (!studentReport) {
            val titleBar: YxTitleBar1b = requireView().findViewById(R.id.titleBar)
            CommonUtils.setClickListener(titleBar.leftIconView) {
                // If the context is not an Activity, the tap does nothing.
                val a: Activity? = context as? Activity
                a?.onBackPressed()
            }
        } else {
            (presenter as ReportPagePresenter).getCourseComment(courseId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_reportpage, container, false)
    }


    /**
     * The student's teacher score goes to teacherRatingBar and the content score to
     * contentRatingBar. The teacher's overall evaluate score fills allReportRatingBar.
     */
    override fun showData(commentData: CommentData) {
        val studentRatingBar: RatingBar = requireView().findViewById(R.id.teacherRatingBar)
        studentRatingBar.setStar(commentData.student.teacher)
        val contentRatingBar: RatingBar = requireView().findViewById(R.id.contentRatingBar)
        contentRatingBar.setStar(commentData.student.content)
        val studentConentTv: TextView = requireView().findViewById(R.id.contentToTeacherTv)
        studentConentTv.text = commentData.student.comments
        val allRatingBar: RatingBar = requireView().findViewById(R.id.allReportRatingBar)
        allRatingBar.setStar(commentData.teacher.evaluate)
        val teacherCommentConentTv: TextView = requireView().findViewById(R.id.teacherCommentConentTv)
        teacherCommentConentTv.text = commentData.teacher.comments
        // Checked after assignment, so an empty comment shows the "no evaluation yet" placeholder
        // instead of a blank.
        if (studentConentTv.text.isEmpty()) {
            val contentTv: TextView = requireView().findViewById(R.id.contentToTeacherTv)
            contentTv.text = "暂无评价"
        }
        if (teacherCommentConentTv.text.isEmpty()) {
            val contentTv: TextView = requireView().findViewById(R.id.teacherCommentConentTv)
            contentTv.text = "暂无评价"
        }
    }

    /**
     * Only typed text counts as a change; star ratings alone return false.
     */
    fun isModify(): Boolean {
        val contentEt: EditText = requireView().findViewById(R.id.contentToTeacherEt)
        return contentEt.text.toString().isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        val contentEt: EditText = requireView().findViewById(R.id.contentToTeacherEt)
        // Counts the whole field rather than the s argument. For example, 57 characters shows
        // "57/200字", and the toast fires only when the length is exactly 200.
        val biggestFont: Int = contentEt.text.toString().length
        val wordTv: TextView = requireView().findViewById(R.id.wordTv)
        wordTv.text = "$biggestFont/200字"

        if (biggestFont == 200) {
            toast("最多只能输入200字")
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Passes the teacher stars first, then the course stars, the reverse of the order
     * StudentReport takes them in.
     */
    override fun jumpToReportSuccessView() {
        CommonUtils.hideKeyboardFromFragment(this)
        navigator?.run {
            val teacher = requireView().findViewById<RatingBar>(R.id.teacherRatingBar).chooseStars
            val course = requireView().findViewById<RatingBar>(R.id.contentRatingBar).chooseStars
            jumpToReportSuccessView(teacher, course)
        }
    }

    /**
     * On a phone the host activity must implement the navigator, otherwise the parent fragment
     * must. Either unchecked cast throws if the host does not implement it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (appInfo.isPhone()) {
            navigator = activity as ReportNavigator
        } else if (parentFragment != null) {
            navigator = parentFragment as ReportNavigator
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
