/*
 * Hosts the lesson-choosing flow, stacking each screen as a child fragment in one container view.
 * A lazily built home fragment is added first: its course callback pushes a course detail screen,
 * whose order callback adds the payment result page, and its search callback pushes search
 * history. Two RxBus events, subscribed once the activity exists and tied to this fragment's
 * lifecycle, push an order detail screen or put the home screen back.
 */
package com.dravotec.huixue.pad.chooselesson

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.base.utils.ext.addChildFragment
import com.dravotec.base.utils.ext.addChildFragmentWithBackStack
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.base.utils.ext.replaceChildFragment
import com.dravotec.huixue.lesson.chooselessons.HomeFragment
import com.dravotec.huixue.lesson.chooselessons.search.SearchHistoryPadFragment
import com.dravotec.huixue.lesson.course.HomeCourseDetailFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.JumpToOrderDetailFromPayResultEvent
import com.dravotec.huixue.library.utils.rxbus.event.BackToLessonHomeEvent
import com.dravotec.huixue.pad.R
import com.dravotec.huixue.pad.user.order.detail.OrderDetailFragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxkotlin.subscribeBy

/**
 * Synthetic view properties skip their view cache, so each access looks the view up again.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ChooseLessonPadFragment : BaseFragment() {

  /**
   * One instance is kept, so the back-to-home event puts back the same home fragment rather than a
   * new one.
   */
  private val homeFragment: HomeFragment by lazy {
    // The first callback receives the chosen course id; the second opens the search history
    // screen.
    HomeFragment.newInstance({ courseId ->
      addChildFragmentWithBackStack(
          HomeCourseDetailFragment.newInstance(courseId,
              { goodsOrderId: String ->
                // Open the payment result page for the ordered course
                val fragment = ARouter.getInstance()
                    .build("/hx_pay/payResultFragment")
                    .withSerializable("goodsFrom", GoodsInfo.GoodsFrom.COURSE_DETAIL)
                    .withString("goodsOrderId", goodsOrderId)
                    .navigation() as Fragment
                // The payment result page goes in through addChildFragment, not the back-stack
                // variant used for the detail and search screens.
                addChildFragment(fragment, R.id.container_choose_lesson_pad,
                    fragment.javaClass.simpleName)
              }),
          R.id.container_choose_lesson_pad,
          HomeCourseDetailFragment::class.java.simpleName)
    }, {
      addChildFragmentWithBackStack(SearchHistoryPadFragment(),
          R.id.container_choose_lesson_pad,
          SearchHistoryPadFragment::class.java.simpleName)
    })
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(com.dravotec.huixue.pad.R.layout.fragment_choose_lesson_pad, container,
        false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    addChildFragment(homeFragment, com.dravotec.huixue.pad.R.id.container_choose_lesson_pad,
        homeFragment.javaClass.simpleName)
    // The event's order id picks the order detail screen, which is pushed with the back-stack
    // helper into the same container.
    RxBus.toObservable(JumpToOrderDetailFromPayResultEvent::class.java)
        .subscribeBy { event: JumpToOrderDetailFromPayResultEvent ->
          addChildFragmentWithBackStack(OrderDetailFragment.newInstance(event.orderId,
              2), com.dravotec.huixue.pad.R.id.container_choose_lesson_pad,
              OrderDetailFragment::class.java.simpleName)
        }
        .bindLifecycle(this)
    // Nothing from the event is used; each occurrence swaps the shared home fragment back into the
    // container.
    RxBus.toObservable(BackToLessonHomeEvent::class.java)
        .subscribeBy { _: BackToLessonHomeEvent ->
          replaceChildFragment(homeFragment,
              com.dravotec.huixue.pad.R.id.container_choose_lesson_pad,
              homeFragment.javaClass.simpleName)
        }
        .bindLifecycle(this)
  }

  /**
   * Adds nothing beyond the superclass call.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
