/*
 * Tab children of this LinearLayout are given click handlers in onFinishInflate, and each click
 * goes through selectTab. selectTab swaps the tab's fragment into pageContainer of the hosting
 * AppCompatActivity. selectedTab is the only state: it is consulted first on every change, has its
 * disabled flag swapped when the tab changes, and is cleared by resetSelection.
 */
package com.dravotec.huixue.pad.main

import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dravotec.common.ui.ext.children
import com.dravotec.huixue.pad.R
import app.main.notify.MainTabController as Tab

class TabBar : LinearLayout {

    private var selectedTab: Tab? = null

    private var checkedListener: ((tab: Tab) -> Unit)? = null

    /**
     * The context must be an AppCompatActivity; the cast happens lazily on the first fragment
     * switch.
     */
    private val fragmentManagerDelegate = lazy { (context as AppCompatActivity).supportFragmentManager }

    private val fragmentManager: FragmentManager
        get() = fragmentManagerDelegate.value

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * The current tab may consume the change first. The listener then sees every remaining
     * attempt. Only a tab whose fragment exists, is not already visible and whose isTabSelected is
     * true gets switched to.
     */
    private fun selectTab(tab: Tab) {
        if (selectedTab?.handleTabChange(tab, this) == true) return
        checkedListener?.invoke(tab)
        val fragment = tab.fragment ?: return
        if (fragment.isVisible) return
        if (!tab.isTabSelected) return
        //select new tab
        selectedTab?.setDisable(false)
        tab.setDisable(true)
        //每次切换都要删除栈所有Fragment引用
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction().apply {
            replace(R.id.pageContainer, fragment)
            // The commit runs synchronously, so the fragment is in place before refresh, and it is
            // allowed even after the activity has saved its state.
            commitNowAllowingStateLoss()
        }
        tab.refresh()
        selectedTab = tab
    }

    fun setOnCheckedListerner(listener: (tab: Tab) -> Unit) {
        this.checkedListener = listener
    }

    fun selectFirstTab() {
        // first throws NoSuchElementException if no child is a Tab.
        children.first { it is Tab }.apply {
            selectTab(this as Tab)
        }
    }

    fun selectTabById(id: Int) {
        // An unknown id, or an id that belongs to a non-Tab child, is silently ignored.
        children.find { it.id == id && it is Tab }
                ?.apply {
                    selectTab(this as Tab)
                }
    }

    fun resetSelection() {
        selectedTab?.setDisable(false)
        selectedTab = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        children.forEach { child ->
            if (child is Tab) {
                child.setOnClickListener {
                    selectTab(child)
                }
            }
        }
    }
}
