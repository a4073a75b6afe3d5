/*
 * Shows a fixed list of grades in a RecyclerView, starting from the grade stored in the user
 * cache, and lets the user save a new choice. The title bar's right button always asks before
 * saving. The left button asks only when the selection differs from the cached grade, otherwise it
 * just leaves. Saving goes through the presenter, which reports back through gradeResult; on
 * success that posts a GradeUpdateEvent and closes the screen. The presenter and the adapter are
 * assigned only in onActivityCreated, so the click handlers and gradeResult depend on that having
 * run first.
 */
package com.dravotec.huixue.pad.user.grade

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.repositories.entities.GradeMultipleItem
import com.github.salomonbrys.kodein.instance
import com.allalix.button.YxButton
import kotlinx.android.synthetic.main.fragment_choose_grade.*
import com.dravotec.huixue.library.data.AppInfo
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.GradeUpdateEvent
import app.kodein.config.KodeinHolder.kodein
import shared.core.app.pad.user.R
import app.user.grade.GradePresenter
import app.user.grade.GradeView
import com.dravotec.common.ext.onClick
import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.dialog.DialogHelper

/**
 * 选择年级组件
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ChooseGradeFragment : BaseFragment(), GradeView {

    /**
     * Assigned in onActivityCreated as a ChooseGradePresenter bound to this view; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: GradePresenter

    private val userData: UserCacheSource = kodein.instance()
    /**
     * isPhone() chooses how the screen closes: phones leave through the activity, other devices
     * pop the parent fragment's child back stack.
     */
    private val hostedInActivity: AppInfo = kodein.instance()

    companion object {
        fun create(): ChooseGradeFragment {
            return ChooseGradeFragment()
        }
    }

    private lateinit var gradeAdapter: GradeAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_choose_grade, container, false)
        return view
    }

    /**
     * Built on first access, and context must be non-null by then. Both buttons get a
     * DialogButtonListener: index 0 for cancel and index 1 for save.
     */
    private val dialog: AlertDialog by lazy {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        val msgTv = layout.findViewById<TextView>(R.id.tv_msg_dialog).apply {
            text = "是否保存本次修改？"
        }
        val cancelBtn = layout.findViewById<YxButton>(R.id.cancelBtnDialog).apply {
            text = "取消"
            setOnClickListener(DialogButtonListener(0, this@ChooseGradeFragment))
        }
        val okBtn = layout.findViewById<YxButton>(R.id.okBtnDialog).apply {
            text = "保存"
            setOnClickListener(DialogButtonListener(1, this@ChooseGradeFragment))
        }
        AlertDialog.Builder(context)
                .setView(layout)
                .create()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On non-phone devices the list gets a rounded background and 15 dp margins on the left,
        // top and right, with a zero bottom margin.
        if (!hostedInActivity.isPhone()) {
            recyclerView.background =  context?.resources?.getDrawable(R.drawable.shape_bg_c01_10dp)
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(ScreenUtils.dpToPx(this.requireActivity(), 15), ScreenUtils.dpToPx(this.requireActivity(), 15)
                    , ScreenUtils.dpToPx(this.requireActivity(), 15), 0)
            recyclerView.layoutParams = layoutParams
        }

        presenter = ChooseGradePresenter(this)

        val rightTitleView = titleTv.rightTitleView
        rightTitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.r25))
        // The loop stops at the first Activity in the chain. If the chain ends without one,
        // activity stays null and the !! throws. This button prompts even when nothing changed.
        rightTitleView.onClick {
            // Walk up the ContextWrapper chain to find the hosting activity
            var context: Context? = rightTitleView.context
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            DialogHelper.showDialog(DialogHelper.createActivityDialog(activity!!) {
                setContent("是否保存本次修改？")
                setOkButton("保存") {
                    presenter.saveGrade(this@ChooseGradeFragment.gradeAdapter.getSelectedGrade())
                }
            }.dialog)
        }

        titleTv.leftIconView.onClick {
            // The cached grade is the baseline set in setSelectedGrade below, so returning to the
            // original choice leaves without a prompt.
            if (gradeAdapter.getSelectedGrade() != userData.getGrade()) {
                DialogHelper.showDialog(DialogHelper.createDialog(this) {
                    setContent("是否保存本次修改？")
                    setOkButton("保存") {
                        presenter.saveGrade(this@ChooseGradeFragment.gradeAdapter.getSelectedGrade())
                    }
                    setCancelButton("取消") {
                        if (hostedInActivity.isPhone()) {
                            activity?.onBackPressed()
                        } else {
                            // When nested, closing means popping the parent fragment's child back
                            // stack rather than pressing back on the activity.
                            parentFragment?.childFragmentManager?.popBackStack()
                        }
                    }
                }.dialog)
            } else {
                if (hostedInActivity.isPhone()) {
                    activity?.onBackPressed()
                } else {
                    parentFragment?.childFragmentManager?.popBackStack()
                }
            }
        }

        // Fixed and ordered as shown. Three entries with first argument 2 each come before a run
        // of entries with first argument 1, and the adapter receives them in exactly this order.
        val list = mutableListOf(
                GradeMultipleItem(2, 1),
                GradeMultipleItem(1, 11),
                GradeMultipleItem(1, 12),
                GradeMultipleItem(1, 13),

                GradeMultipleItem(1, 14),
                GradeMultipleItem(1, 15),
                GradeMultipleItem(1, 16),

                GradeMultipleItem(2, 2),
                GradeMultipleItem(1, 21),
                GradeMultipleItem(1, 22),
                GradeMultipleItem(1, 23),
                GradeMultipleItem(2, 3),

                GradeMultipleItem(1, 31),
                GradeMultipleItem(1, 36),
                GradeMultipleItem(1, 37))

        gradeAdapter = GradeAdapter(list)
        // Set before attaching the adapter so the first draw already marks the cached grade as
        // selected.
        gradeAdapter.setSelectedGrade(userData.getGrade())
        recyclerView.adapter = gradeAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

    }

    /**
     * Read only by DialogButtonListener's cancel branch. When true, cancel leaves the screen; when
     * false, it only dismisses the dialog. It starts false.
     */
    private var returnToBackStack: Boolean = false

    /**
     * A failed save does nothing here, so the screen stays open with the user's selection intact.
     */
    override fun gradeResult(success: Boolean) {
        if (success) {
            RxBus.post(GradeUpdateEvent())
            if (hostedInActivity.isPhone()) {
                // Finishes the whole hosting activity instead of pressing back, so on phones a
                // save always ends that activity.
                requireActivity().finish()
            } else {
                parentFragment?.childFragmentManager?.popBackStack()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * A nested, non-inner class, so it reaches the fragment's private members only through the
     * explicit fragment reference. Index 0 cancels and index 1 saves; any other index throws
     * NullPointerException.
     */
    class DialogButtonListener(private val index: Int, private val fragment: ChooseGradeFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    if (fragment.returnToBackStack) {
                        if (fragment.hostedInActivity.isPhone()) {
                            fragment.activity?.onBackPressed()
                        } else {
                            fragment.parentFragment?.childFragmentManager?.popBackStack()
                        }
                    } else {
                        fragment.dialog.dismiss()
                    }
                }

                1 -> {
                    // Saves the adapter's current selection; the outcome arrives later through
                    // gradeResult, which closes the screen on success.
                    fragment.presenter.saveGrade(fragment.gradeAdapter.getSelectedGrade())
                }

                else -> {
                    throw NullPointerException()
                }
            }

        }
    }
}
