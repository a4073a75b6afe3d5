/*
 * Hosts the account screens in one fragment container. It starts on the login fragment and swaps
 * to registration, password reset or the privacy policy page through showFragment. Each swap goes
 * on the back stack, and a back-stack listener recomputes the title bar from whichever fragment is
 * current. That way both showing a page and returning from it keep the title in step. Creating the
 * activity also marks the shared login state as logged out and on the account pages.
 */
package com.dravotec.huixue.pad.user.entrance

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.dravotec.base.utils.ext.addFragment
import app.ui.ids.LoginNavigator
import app.lib.feature.account.user.R
import app.lib.feature.core.session.state.LoginState
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.web.WebViewFragment
import com.dravotec.huixue.pad.user.login.LoginFragment
import com.dravotec.huixue.pad.user.password.ResetPasswordFragment
import com.dravotec.huixue.pad.user.register.RegisterFragment
import com.allalix.yxdnaui.YxTitleBar3a

@ContainerOptions(CacheImplementation.NO_CACHE)
abstract class BaseUsersActivity :
    BaseActivity()
    , LoginNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        val statusBarColor = ContextCompat.getColor(this, R.color.c01)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }

        // Entering these pages resets the shared session flags, so other code sees the user as
        // logged out while here.
        LoginState.loggedIn = false
        LoginState.inUsersPage = true

        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            addFragment(LoginFragment.newInstance{
                showPrivacyPolicy()
            }, R.id.fragmentContainer)
            refreshTitle()
        }

        supportFragmentManager.addOnBackStackChangedListener {
            refreshTitle()
        }

        val ytb3= findViewById<YxTitleBar3a>(R.id.titleTv)!!
        ytb3.rightTitleView.visibility= View.GONE
    }

    /**
     * Replaces rather than adds, and tags the fragment by class name. The back stack entry lets
     * Back restore the previous page, and allowing state loss lets the commit go through after the
     * state is saved.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            .addToBackStack("")
            .commitAllowingStateLoss()
    }

    /**
     * Picks the title from the current fragment's type; the web page hides the title bar, while
     * any other fragment falls back to the login title.
     */
    fun refreshTitle(){
        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)


        val title = when(current){
            is LoginFragment -> {
                findViewById<RelativeLayout>(R.id
                    .titleTv)!!.visibility = View.VISIBLE
                "登录"
            }
            is RegisterFragment -> {
                findViewById<RelativeLayout>(R
                        .id.titleTv)!!.visibility = View.VISIBLE
                "注册"}
            is ResetPasswordFragment ->{
                findViewById<RelativeLayout>(R.id
                    .titleTv)!!.visibility = View.VISIBLE
                "找回密码"
            }
            is WebViewFragment-> {
                findViewById<RelativeLayout>(R.id
                    .titleTv)!!.visibility = View.GONE
                ""
            }
            else -> "登录"
        }
        findViewById<YxTitleBar3a>(R.id.titleTv)!!.titleView.text=title
    }

    fun showPrivacyPolicy(){

        val fragment = WebViewFragment.create("APP使用许可及隐私协议", "http://policy.example", "/privaryPolicy",true)

        showFragment(fragment)
    }

    fun gotoLogin() {
        showFragment(LoginFragment.newInstance { showPrivacyPolicy() })
    }

    override fun gotoRegister() {
        showFragment(RegisterFragment.newInstance { showPrivacyPolicy() })
    }

    override fun gotoResetPassword() {
        showFragment(ResetPasswordFragment())
    }


    override fun onPause() {
        super.onPause()
    }
}
