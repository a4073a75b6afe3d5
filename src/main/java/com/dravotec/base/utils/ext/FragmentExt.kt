package com.dravotec.base.utils.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.inputmethod.InputMethodManager

private fun FragmentManager.add(fragment: Fragment, @IdRes containerId: Int, tag: String?, backStack: Boolean,
                                allowStateLoss: Boolean = false) =
        beginTransaction().add(containerId, fragment, tag).apply { if (backStack) addToBackStack(tag) }
                .run { if (allowStateLoss) commitAllowingStateLoss() else commit() }

fun FragmentActivity.addFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        supportFragmentManager.add(fragment, containerId, tag, false)

@JvmName("addFragmentTo")
fun addFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        activity.addFragment(fragment, containerId, tag)

fun FragmentActivity.addFragmentWithBackStack(fragment: Fragment, @IdRes containerId: Int, tag: String? = null,
                                              allowStateLoss: Boolean = false) =
        supportFragmentManager.add(fragment, containerId, tag, true, allowStateLoss)

fun FragmentActivity.replaceFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()

fun Fragment.addChildFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        childFragmentManager.add(fragment, containerId, tag, false)

fun Fragment.addChildFragmentWithBackStack(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        childFragmentManager.add(fragment, containerId, tag, true)

fun Fragment.replaceChildFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
        childFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()

/**
 * Hides the soft keyboard of the activity's focused view (or of its window when nothing has focus).
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboardFromFragment() {
    activity?.hideKeyboard()
}

fun Fragment.hideKeyboard() = hideKeyboardFromFragment()

fun Fragment.fragmentColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(requireContext(), colorId)

fun Fragment.getFragmentColor(@ColorRes colorId: Int): Int = fragmentColor(colorId)

fun getColorFromFragment(fragment: Fragment, @ColorRes colorId: Int): Int = fragment.fragmentColor(colorId)

fun View.viewColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)

fun getColorFromView(view: View, @ColorRes colorId: Int): Int = view.viewColor(colorId)

fun getViewColor(view: View, @ColorRes colorId: Int): Int = view.viewColor(colorId)

fun getViewDrawable(view: View, @DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(view.context, drawableId)
