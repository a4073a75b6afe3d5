/*
 * Builds the user-center screen, a sidebar of five text tabs plus a right-hand container, shown
 * only when the user cache reports a user id. Otherwise it shows a login prompt that routes away
 * through ARouter. Each tab click marks its view selected through the shared selectedViews list
 * and replaces the container's content. Deeper screens such as grade choice, lesson host, order
 * detail, password, security, privacy, about, logout and playback are added on top with a back
 * stack, so Back returns to the tab's page. Order details open from an RxBus event rather than a
 * direct callback, and the first tab is clicked programmatically so a page shows at startup.
 */
package com.dravotec.huixue.pad.user

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.account.LogoutHelper
import com.dravotec.huixue.library.utils.rxbus.RxBus
import app.user.security.SecurityView
import com.dravotec.base.utils.ext.addChildFragmentWithBackStack
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.base.utils.ext.replaceChildFragment
import com.dravotec.common.ext.setOnClick
import app.ui.dialog.DialogHelper
import com.dravotec.huixue.lesson.host.LessonHostFragment
import com.dravotec.huixue.lesson.playback.CoursePlaybackFragment
import com.dravotec.huixue.lesson.remain.RemainLessonsPadFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.utils.rxbus.event.JumpToOrderDetailFromOrderListEvent
import com.dravotec.huixue.library.web.WebViewFragment
import com.dravotec.huixue.pad.R
import com.dravotec.huixue.pad.user.grade.ChooseGradeFragment
import com.dravotec.huixue.pad.user.order.detail.OrderDetailFragment
import com.dravotec.huixue.pad.user.order.list.OrderListFragment
import com.dravotec.huixue.pad.user.personal.PersonalInfoFragment
import com.dravotec.huixue.pad.user.setting.LogoutFragment
import com.dravotec.huixue.pad.user.setting.SecurityFragment
import com.dravotec.huixue.pad.user.setting.SettingFragment
import com.dravotec.huixue.pad.user.setting.about.AboutFragment
import com.dravotec.huixue.pad.user.setting.changePassword.ChangePasswordFragment
import com.dravotec.huixue.pad.user.studycoin.RemainCoinFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeEvent
import kotlinx.android.synthetic.main.fragment_userinfo_container.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class UserInfoContainerFragment: BaseFragment(), SecurityView {
    // Resolved from Kodein when the fragment is constructed; only hasUserId is read here, and it
    // picks which branch of onActivityCreated runs.
    private val userSp: UserCacheSource = KodeinHolder.kodein.instance()
    // Filled only in the signed-in branch, so setSelected changes nothing for a signed-out user.
    val selectedViews: ArrayList<View> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_userinfo_container, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(userSp.hasUserId()) {
            loginView.visibility = View.GONE
            selectedViews.add(myInfoTv)
            selectedViews.add(remainCoinTv)
            selectedViews.add(remainLessonTv)
            selectedViews.add(orderListTv)
            selectedViews.add(settingTv)

            // The isSelected guard keeps a second click on the current tab from replacing its
            // fragment again and resetting that page.
            setOnClick(myInfoTv) {
                if (!myInfoTv.isSelected) {
                    setSelected(myInfoTv)
                    // PersonalInfoFragment gets a callback that pushes ChooseGradeFragment with a
                    // back stack, so Back returns to the personal info page; the tag is the simple
                    // class name read from a new instance.
                    replaceChildFragment(
                            PersonalInfoFragment.newInstance(onclick = {
                                addChildFragmentWithBackStack(ChooseGradeFragment(), R.id.rightContainer,
                                        ChooseGradeFragment::class.java.simpleName)
                            }), R.id.rightContainer, PersonalInfoFragment().javaClass.simpleName)
                }
            }
            setOnClick(remainCoinTv) {
                if (!remainCoinTv.isSelected) {
                    setSelected(remainCoinTv)
                    replaceChildFragment(
                            RemainCoinFragment.create(), R.id.rightContainer, RemainCoinFragment().javaClass.simpleName)
                }
            }
            setOnClick(remainLessonTv) {
                if (!remainLessonTv.isSelected) {
                    setSelected(remainLessonTv)
                    // The remaining-lessons list reports a CourseItem and an id, which are passed
                    // straight to LessonHostFragment, pushed under the fixed tag
                    // "LessonHostFragment".
                    replaceChildFragment(RemainLessonsPadFragment.newInstance{ courseItem: CourseItem, id: String ->
                        addChildFragmentWithBackStack(LessonHostFragment.newInstance(
                                courseItem, id), R.id.rightContainer, "LessonHostFragment")
                    }, R.id.rightContainer, RemainLessonsPadFragment().javaClass.simpleName)
                }
            }
            setOnClick(orderListTv) {
                if (!orderListTv.isSelected) {
                    setSelected(orderListTv)
                    replaceChildFragment(
                            OrderListFragment(), R.id.rightContainer, OrderListFragment().javaClass.simpleName)
                }
            }
            // Subscribes to order-jump events and pushes OrderDetailFragment with the event's
            // orderId and 1; bindLifecycle ties the subscription to this fragment's lifecycle.
            RxBus.observe(JumpToOrderDetailFromOrderListEvent::class.java).subscribeEvent(onNext = {
                addChildFragmentWithBackStack(OrderDetailFragment.newInstance(it.orderId, 1), R.id.rightContainer, OrderDetailFragment::class.java.simpleName)
            }).bindLifecycle(this)
            setOnClick(settingTv) {
                if (!settingTv.isSelected) {
                    setSelected(settingTv)
                    replaceChildFragment(SettingFragment(), R.id.rightContainer, SettingFragment().javaClass.simpleName)
                }
            }
            // Must run after selectedViews is filled and the listeners are set, so the click
            // selects myInfoTv and loads PersonalInfoFragment as the opening page.
            myInfoTv.performClick()
        }else{
            // Signed-out case: the whole tab container is hidden, and the login text opens the
            // login route.
            loginView.visibility = View.VISIBLE
            containerUserInfoLl.visibility = View.GONE
            tologinTv.setOnClickListener { gotoLogin() }
        }
    }

    // Marks only the given tab as selected.
    private fun setSelected(view: View) {
        if (selectedViews.size > 0) {
            // For example, passing remainCoinTv sets it selected and clears the other four, since
            // each view is compared with the argument.
            for (selectedView in selectedViews) {
                selectedView.isSelected = selectedView == view
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLogout() {
        // Logout only runs from the dialog's OK button; closing the dialog any other way leaves
        // the session untouched.
        DialogHelper.show(DialogHelper.create(this) {
            setContent("确定退出登录吗？")
            setOkButton(onClick = {
                LogoutHelper.INSTANCE.logout(true)
            })
        }.dialog)
    }

    override fun gotoChangePassword() {
        addChildFragmentWithBackStack(ChangePasswordFragment(), R.id.rightContainer, ChangePasswordFragment().javaClass.simpleName)
    }

    override fun gotoSecurity() {
        // SecurityFragment reports a key string: "KEY_LICENSE" opens About and "KEY_CANCELLATION"
        // opens the logout page, and any other key is ignored.
        addChildFragmentWithBackStack(SecurityFragment.withOnClick {
            when (it) {
                "KEY_LICENSE" -> {
                    gotoAbout()
                }
                "KEY_CANCELLATION" -> {
                    gotoLogout()
                }
            }
        }, R.id.rightContainer, SecurityFragment().javaClass.simpleName)
    }
    override fun gotoPrivacy() {
        // Opens the privacy agreement in a web view built from a base address and a path, with
        // back = true passed through to WebViewFragment.create.
        val policyFragment = WebViewFragment.create(
                "APP使用许可及隐私协议",
                "http://policy.example",
                "/privaryPolicy",
                back = true)
        addChildFragmentWithBackStack(policyFragment, R.id.rightContainer, policyFragment.javaClass.simpleName)
    }

    override fun gotoCoursePlayBack(params: ReplayParams) {
        // Playback uses the fixed tag "CoursePlaybackFragment" and the given ReplayParams, on the
        // back stack like the other detail screens.
        addChildFragmentWithBackStack(CoursePlaybackFragment.newInstance(params), R.id.rightContainer, "CoursePlaybackFragment")
    }

    // Public and also reached from the security callback, so it stacks About above
    // SecurityFragment.
    fun gotoAbout() {
        addChildFragmentWithBackStack(AboutFragment(), R.id.rightContainer, AboutFragment().javaClass.simpleName)
    }

    fun gotoLogin() {
        // Leaves this fragment by routing to the pad user activity path; the screen only refreshes
        // when onActivityCreated runs again.
        ARouter.getInstance().build(
                "/hx_user/padUserActivity")
                .navigation()
    }

    // Reached from the security callback's "KEY_CANCELLATION" key, this pushes LogoutFragment
    // above SecurityFragment, separately from the dialog in onLogout.
    fun gotoLogout() {
        addChildFragmentWithBackStack(LogoutFragment(), R.id.rightContainer, LogoutFragment::class.java.simpleName)
    }
}
