package com.dravotec.huixue.lesson.historylessons.reportpage

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.comment.view.CommentNavigator
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.widget.RatingBar

/**
 * The thank-you page after a report is sent: the stars given to the teacher and to the lesson,
 * and a way back to learning.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ReportSuccessFragment : BaseFragment() {

    companion object {
        fun newInstance(star: Int, source: Int) = ReportSuccessFragment().apply {
            arguments = Bundle().apply {
                putInt("star", star)
                putInt("source", source)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_report_success, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RatingBar>(R.id.teacherRatingBar).apply {
            setStar(arguments?.getInt("star") ?: 0)
            isClickable = false
        }
        requireView().findViewById<RatingBar>(R.id.contentRatingBar).apply {
            setStar(arguments?.getInt("source") ?: 0)
            isClickable = false
        }
        requireView().findViewById<View>(R.id.finishBtn).setOnClickListener {
            (activity as? CommentNavigator)?.jumpToLearnView() ?: activity?.finish()
        }
    }
}
