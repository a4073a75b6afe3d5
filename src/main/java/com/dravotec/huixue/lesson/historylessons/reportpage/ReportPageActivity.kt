/*
 * Hosts the lesson report screen. onCreate adds a ReportPageFragment built from the lessonInfo
 * bundle extra. The navigator callbacks either swap in a success fragment or post a LessonEvent
 * and close. Back presses are intercepted so that leaving an unfinished report needs confirmation.
 */
package com.dravotec.huixue.lesson.historylessons.reportpage

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent
import app.common.lesson.ui.R
import app.comment.view.CommentNavigator
import app.ui.dialog.DialogHelper
import com.dravotec.huixue.library.base.mvp.BaseActivity

@ContainerOptions(CacheImplementation.NO_CACHE)
class ReportPageActivity : BaseActivity(), CommentNavigator {
  override fun onBackPressed() {
    var reportPageVisible = false
    supportFragmentManager?.fragments?.let {
      if (it.size > 0) {
        // The flag is set if any attached ReportPageFragment is visible, even if it is not the
        // first fragment.
        it.forEach { fragment -> if (fragment != null && fragment is ReportPageFragment && fragment.isVisible) reportPageVisible = true }
      }
    }
    if (reportPageVisible) {
      // Ask before leaving a report that was edited but not finished
      (supportFragmentManager?.fragments?.get(0) as? ReportPageFragment)?.run {
        if (!this.studentReport && this.isModify()) {
          DialogHelper.show(DialogHelper.build(this@ReportPageActivity) {
            setContent("日志未填写完毕，是否退出？")
            setOkButton("确定") {
              super.onBackPressed()
            }
            setCancelButton("取消") {}
          }.dialog)
          // Returning here defers the back action to the dialog's OK button.
          return
        }
      }
    }
    super.onBackPressed()
  }

  override fun jumpToLearnView() {
    RxBus.post(LessonEvent())
    finish()
  }

  override fun jumpToReportSuccessView(star: Int, source: Int) {
    CommonUtils.replaceFragment(this, ReportSuccessFragment.newInstance(star, source), R.id.content, "reportSuccessFragment")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_historylesson)
    val bundle = intent.getBundleExtra(KEY_LESSON_INFO)
    // After recreation the fragment manager restores the fragment, so adding another would stack a
    // duplicate.
    val isNewInstance = supportFragmentManager.fragments.filterIsInstance<ReportPageFragment>().firstOrNull() == null
    if (isNewInstance) {
      CommonUtils.addFragment(this, ReportPageFragment.newInstance(bundle), R.id.content, "reportPageFragment")
    }
  }

  companion object {
    const val KEY_LESSON_INFO = "lessonInfo"
  }
}
