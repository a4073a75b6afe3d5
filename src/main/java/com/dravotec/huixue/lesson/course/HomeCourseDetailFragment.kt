/*
 * Shows one course's detail page. It fills the header and price bar from the presenter's course
 * info, and sends a purchase tap to order creation, then to a payment route or a notice dialog.
 * onActivityCreated wires everything in order: it subscribes to child refresh events, builds a
 * HomeCourseDetailPresenter from the course id argument, installs the empty/error view as the
 * status delegate and attaches the pager adapter, and only then asks for course info. The
 * presenter answers through the CourseDetailView callbacks, and the intro, outline and teacher
 * data go to the pager's fragments by fixed index. appInfo.isPhone() chooses between routed
 * activities and handling inside the fragment.
 */
package com.dravotec.huixue.lesson.course

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.graphics.Paint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dravotec.huixue.lesson.R
import app.course.detail.CourseDetailPresenter
import app.course.detail.CourseDetailView
import com.dravotec.huixue.lesson.course.courseIntro.CourseIntroFragment
import com.dravotec.huixue.lesson.course.courseOutline.CourseOutlineFragment
import com.dravotec.huixue.lesson.course.teacherIntro.TeacherIntroFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond
import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.CourseDetailChildRefreshEvent
import com.dravotec.huixue.library.widget.emptyError.SimpleDefaultView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.common.ext.formatYuan
import com.dravotec.common.ext.formatYuanSymbol
import com.dravotec.common.ext.getClassTitle
import com.dravotec.common.ext.safeClick
import com.dravotec.common.ext.setCircleImg
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.common.ext.toImageUrl
import app.ui.dialog.DialogHelper
import com.dravotec.ui.dialog.showSafely
import app.ui.status.StatusViewDelegate
import app.glide.GlideApp
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeWithStubs
import com.allalix.button.YxButton
import android.support.design.widget.TabLayout
import com.allalix.yxdnaui.YxTitleBar1b

/**
 * Turns off the Kotlin Android Extensions view cache, so every view below is looked up with
 * findViewById at the moment it is used.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class HomeCourseDetailFragment : BaseFragment(), CourseDetailView {

    /**
     * Assigned in onActivityCreated before any presenter call. Status callbacks that arrive before
     * then would throw UninitializedPropertyAccessException.
     */
    override lateinit var defaultViewDelegate: StatusViewDelegate
    /**
     * Resolved from the shared Kodein container when the fragment is constructed. Its isPhone()
     * result decides every branch between routed screens and in-fragment handling.
     */
    private val appInfo: AppInfo = KodeinHolder.kodein.instance()
    override lateinit var presenter: CourseDetailPresenter
    private lateinit var vpAdapter: HomeCourseDetailVpAdapter

    companion object {
        const val KEY_COURSE_ID = "KEY_COURSE_ID"

        /**
         * A single companion-level callback shared by all instances. It starts as a no-op and is
         * replaced on each newInstance call, so the most recently created fragment's callback
         * wins.
         */
        var toPayResultView: (paymentId: String) -> Unit = {

        }

        /**
         * The course id travels in the arguments Bundle, but the callback is stored statically,
         * not in the Bundle.
         */
        fun newInstance(courseId: String, toPayResultView: (paymentId: String) -> Unit = {}): HomeCourseDetailFragment {
            this.toPayResultView = toPayResultView
            return HomeCourseDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_COURSE_ID, courseId)
                }
            }
        }
    }

    /**
     * Stays null until showCourseInfo runs. gotoPay fills in its order fields and passes it as a
     * parcelable, so a pay route taken before course info arrives carries null.
     */
    private var goodsInfo: GoodsInfo? = null

    /**
     * On a phone, the result screen is opened by route with the payment id. Otherwise, the static
     * toPayResultView callback gets the id.
     */
    override fun getFree(paymentId: String) {
        if (appInfo.isPhone()) {
            ARouter.getInstance().build("/hx_pay/payResultActivity").withSerializable(
                    "goodsFrom", GoodsInfo.GoodsFrom.COURSE_DETAIL
            ).withString(
                    "goodsOrderId", paymentId
            ).navigation()
        } else {
            toPayResultView(paymentId)
        }
    }

    override fun gotoPay(payRespond: CreateOrderRespond) {
        if (appInfo.isPhone()) {
            ARouter.getInstance().build("/hx_pay/paymentActivity").apply {
                // The order response fields are copied into goodsInfo inside this block, which
                // runs before the withParcelable argument is evaluated. The parcel therefore
                // carries the updated values.
                goodsInfo?.apply {
                    paymentId = payRespond.paymentId
                    cashAmount = payRespond.cashAmount
                    studyCoin = payRespond.studyCoin
                    promotionPrice = payRespond.promotionPrice
                }
            }.withParcelable(
                    "payGoodsInfo", goodsInfo
            ).navigation()
        } else {
            // Off the phone, payment is not started. A notice dialog with one acknowledge button,
            // whose handler does nothing, is shown instead.
            DialogHelper.buildDialog2b(requireActivity()) {
                setContent("\riPad内暂不支持购课\n请到APP内进行购买哦~")
                setOkButton("我知道了") {
                }
            }.dialog.showSafely()
        }
    }

    override fun hideDefaultView() {
        defaultViewDelegate.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Subscribed before presenter is assigned below. The lambda only reads presenter when an
        // event arrives, and bindLifecycle ties the subscription to this fragment's lifecycle.
        RxBus.toFlowable(CourseDetailChildRefreshEvent::class.java).subscribeWithStubs {
            // Page 1 is the course outline, page 2 the teacher intro
            when (it.pagePos) {
                // Any pagePos other than 1 or 2 is ignored.
                1 -> {
                    presenter.refreshCourseTime()
                }
                2 -> {
                    presenter.refreshCourseIntro()
                }
            }
        }.bindLifecycle(this)

        // A missing argument gives an empty course id rather than null.
        presenter = HomeCourseDetailPresenter(this, arguments?.getString(KEY_COURSE_ID) ?: "")

        val emptyErrorView = requireView().findViewById<SimpleDefaultView>(R.id.emptyErrorView).apply {
            setOnRetryListener {
                presenter.getCourseInfo()
            }
        }


        // The empty/error view toggles the replaceLl layout as the content it stands in for. Retry
        // re-runs getCourseInfo.
        emptyErrorView.replaceView = requireView().findViewById<ConstraintLayout>(R.id.replaceLl)

        defaultViewDelegate = emptyErrorView

        // Built before getCourseInfo because the showCourseIntro/Outline/TeacherIntro callbacks
        // index into vpAdapter.fragments.
        vpAdapter = HomeCourseDetailVpAdapter(childFragmentManager, requireContext())
        requireView().findViewById<ViewPager>(R.id.courseDetailVp).apply {
            adapter = vpAdapter
            // A limit of 3 keeps neighbouring pages alive, so the fragments at indices 0 to 2 stay
            // created while the presenter delivers data to them.
            offscreenPageLimit = 3

        }
        requireView().findViewById<TabLayout>(R.id.courseDetailTabLayout).setupWithViewPager(requireView().findViewById(R.id.courseDetailVp))

        requireView().findViewById<YxButton>(R.id.payImmTv).safeClick {
            // Off the phone only free courses can be claimed
            if (!appInfo.isPhone()) {
                // The button text is the one set by showCourseInfo. Any text other than this
                // literal shows the notice and returns before createOrder.
                val btnStatus = requireView().findViewById<YxButton>(R.id.payImmTv).text
                if (btnStatus != "免费领取") {
                    DialogHelper.buildDialog2b(requireActivity()) {
                        setContent("\riPad内暂不支持购课\n请到APP内进行购买哦~")
                        setOkButton("我知道了") {
                        }
                    }.dialog.showSafely()
                    return@safeClick
                }
            }
            presenter.createOrder()
        }

        // Runs last, after the delegate, adapter and click handler exist, so the presenter's
        // callbacks find everything in place.
        presenter.getCourseInfo()

        if (!appInfo.isPhone()) {
            // Off the phone, this fragment lives in a parent fragment's back stack. The title's
            // left icon pops that stack instead of finishing an activity.
            requireView().findViewById<YxTitleBar1b>(R.id.titleCourseDetail).leftIconView.setOnClickListener {
                this.parentFragment?.childFragmentManager?.popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_home_course_detail, container, false)

    override fun postCourseInfo(info: CourseDetailInfo) {
        // Queued on the view's message loop so the update runs on the UI thread. If the view is
        // already gone, nothing is posted.
        this.view?.post {
            showCourseInfo(info)
        }
    }

    override fun showCourseInfo(info: CourseDetailInfo) {
        // A fresh GoodsInfo replaces any earlier one each time course info is shown.
        goodsInfo = GoodsInfo(info.name, info.sessionCount, info.price, info.promotionPrice)
        // The subject tag is the first character of the first subject entry, or empty when the
        // subject list is empty.
        requireView().findViewById<TextView>(R.id.classTitleTv).setClassTitleStyle(getClassTitle(info.goodType), if (info.subject.isEmpty()) "" else info.subject[0].toString(), info.name)
        requireView().findViewById<TextView>(R.id.classFrequencyTv).text = info.timeString
        requireView().findViewById<ImageView>(R.id.detailTopImg).apply {
            GlideApp.with(context).load(info.cover.toImageUrl()).placeholder(R.drawable.img_lesson_plan_detail_banner_placeholder).into(this)
        }
        requireView().findViewById<TextView>(R.id.classTeacherNameTv).text = info.teacher.liveTeacherName
        requireView().findViewById<TextView>(R.id.classCurrentPriceTv).text = formatYuan(info.price)
        requireView().findViewById<ImageView>(R.id.classTeacherHead).apply {
            setCircleImg(info.teacher.avatar, R.drawable.icon_default_avatar)
        }
        // -1 means no promotion: the original-price view is hidden. For price 100 and promotion
        // 80, the original view shows 100 struck through and the current price shows 80,
        // formatted.
        if (info.promotionPrice == -1) {
            requireView().findViewById<TextView>(R.id.classOriginPriceTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.classCurrentPriceTv).text = formatYuan(info.price)
        } else {
            requireView().findViewById<TextView>(R.id.classOriginPriceTv).apply {
                visibility = View.VISIBLE
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = info.price.formatYuanSymbol
            }
            requireView().findViewById<TextView>(R.id.classCurrentPriceTv).text = formatYuan(info.promotionPrice)
        }
        requireView().findViewById<TextView>(R.id.classRemainCountTv).text = info.signUpIntro
        // Only type 1 charges. Any other type, such as 2, shows a formatted 0 whatever the price.
        requireView().findViewById<TextView>(R.id.payPriceTv).text = if (info.type != 1) {
            0.formatYuanSymbol
        } else {
            // As in the header, only -1 (no promotion) shows the full price. For example, price 100
            // with promotion 0 shows 0, while promotion 80 shows 80.
            if (info.promotionPrice != -1) {
                info.promotionPrice.formatYuanSymbol
            } else {
                info.price.formatYuanSymbol
            }
        }

        // Type 1 and unknown types get the pay label. Types 2 and 3 get the free label, which the
        // click handler checks as button text.
        requireView().findViewById<YxButton>(R.id.payImmTv).text = getString(when (info.type) {
            1 -> {
                R.string.pay_immediately
            }
            2, 3 -> {
                R.string.get_free
            }
            else -> {
                R.string.pay_immediately
            }
        })
    }

    /**
     * The index-to-fragment mapping (0 intro, 1 outline, 2 teacher) relies on the adapter's page
     * order. A different order fails at the cast.
     */
    override fun showCourseIntro(data: List<CourseIntroMultiItemEntity>) {
        (vpAdapter.fragments[0] as CourseIntroFragment).showCourseIntro(data)
    }

    override fun showCourseOutline(list: List<CourseOutlineItem>?) {
        (vpAdapter.fragments[1] as CourseOutlineFragment).showCourseOutline(list)
    }

    override fun showTeacherIntro(intro: CourseDetailTeacherIntro?, info: CourseDetailTeacherInfo?) {
        (vpAdapter.fragments[2] as TeacherIntroFragment).showTeacherIntro(intro, info)
    }

    /**
     * Empty, error and hide all forward to the delegate installed in onActivityCreated.
     */
    override fun showEmptyView() {
        defaultViewDelegate.showEmpty()
    }

    override fun showFailView() {
        defaultViewDelegate.showError()
    }

}
