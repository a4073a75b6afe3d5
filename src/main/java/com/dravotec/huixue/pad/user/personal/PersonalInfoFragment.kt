/*
 * Shows the user's profile screen with avatar, name and grade, and lets the user change the avatar
 * and the grade. onActivityCreated creates the presenter, which loads user info and reports back
 * through showAvatar, showGrade and showUsername. Images picked by the ImagePicker go to
 * presenter.changeAvatar. AppInfo.isPhone selects the UI: phones get a bottom dialog and
 * ChooseGradeActivity, while other devices get a dropdown popup and the callback stored by
 * newInstance. Grade changes arrive as GradeUpdateEvent on RxBus and are redrawn from the cached
 * grade.
 */
package com.dravotec.huixue.pad.user.personal

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dravotec.common.ext.lifecycle
import com.dravotec.common.ext.onViewClick
import com.dravotec.common.ext.showBottomSheetDialog
import com.dravotec.common.ext.showCircleImageWithPlaceholder
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import d.a.a.a.m.f.api.label.GradeLevel
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.utils.picker.ImagePicker
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.AvatarUpdateEvent
import com.dravotec.huixue.library.utils.rxbus.event.GradeUpdateEvent
import app.ui.dialog.BottomDialog
import app.user.personal.PersonalInfoContractPresenter as IPersonalInfoPresenter
import app.user.personal.PersonalInfoView
import com.dravotec.huixue.pad.user.R
import com.dravotec.huixue.pad.user.grade.ChooseGradeActivity
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeEvent
import com.dravotec.huixue.library.utils.ScreenUtils
import kotlinx.android.synthetic.main.dialog_pick_image.view.*
import kotlinx.android.synthetic.main.fragment_personal_info.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * NO_CACHE makes each synthetic view property, such as gradeTv, look its view up again instead of
 * caching it.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class PersonalInfoFragment : BaseFragment(), PersonalInfoView {

    /**
     * This is assigned in onActivityCreated. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: IPersonalInfoPresenter
    /**
     * This is set in onActivityCreated before any click listener that calls it is registered.
     */
    private lateinit var imagePicker: ImagePicker
    private val deviceConfig: AppInfo = KodeinHolder.kodein.instance()
    // 头像 PopupWindow
    private val imagePickPop: PopupWindow by lazy {
        // The width is a fixed 175 dp converted to pixels, and the height wraps the content. Being
        // lazy, it calls requireActivity only on first show, after the fragment is attached.
        PopupWindow(
            ScreenUtils.dpToPx(requireActivity(), 175),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null url falls back to the default avatar. AvatarUpdateEvent is posted in both branches.
     */
    override fun showAvatar(url: String?) {
        if (url != null) {
            avatarIv.showCircleImageWithPlaceholder(url, R.drawable.icon_default_avatar)
        } else {
            avatarIv.setImageResource(R.drawable.icon_default_avatar)
        }
        RxBus.post(AvatarUpdateEvent())
    }

    override fun showGrade(gradeRid: String?) {
        // A null or blank grade shows the placeholder text.
        gradeTv.text = if (gradeRid != null && gradeRid.isNotBlank()) gradeRid else "暂无"
    }

    @SuppressLint("SetTextI18n")
    override fun showUsername(name: String?) {
        // A null or blank name is shown as empty text.
        nameTv.text = if (name != null && name.isNotBlank()) name else ""
    }

    /**
     * This is the phone avatar chooser, built once on first show. Each pick button starts the
     * picker and then dismisses the dialog.
     */
    private val dialog by lazy {
        BottomDialog(requireActivity()).apply {
            contentLayoutRes = R.layout.dialog_pick_image
            contentInitializer = { view, dialog ->
                view.findViewById<TextView>(R.id.cameraBtn).onViewClick {
                    imagePicker.pickFromCamera()
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.galleryBtn).onViewClick {
                    imagePicker.pickFromGallery()
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.cancelBtn).onViewClick {
                    dialog.dismiss()
                }
            }
        }

    }

    /**
     * This is the source of the grade value read by showCachedGrade.
     */
    private val sp: UserCacheSource = KodeinHolder.kodein.instance()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter must exist before getUserInfo and before the onImagePicked lambda forwards
        // a picked path to it.
        presenter = PersonalInfoPresenter(this)
        presenter.getUserInfo()
        imagePicker = ImagePicker.create(requireActivity(), true)
        // 设置选择图片结果回调
        imagePicker.onImagePicked = {
            presenter.changeAvatar(it.path)
        }
        // 年级选择
        gradeRl.onViewClick {
            // 手机打开年级选择页，平板交给回调处理
            if (deviceConfig.isPhone()) {
                startActivity<ChooseGradeActivity>()
            } else {
                // This runs the companion callback, which only newInstance(onclick) assigns.
                onChooseGradle()
            }
        }
        // 弹出头像选择dialog
        if (deviceConfig.isPhone()) {
            avatarRl.onViewClick {
                dialog.show()
            }
        } else {
            avatarIv.onViewClick {
                showImagePickPop()
            }
        }

        // The first lambda passed to subscribeEvent is empty. Each event re-reads the cached grade
        // rather than using the event's contents.
        RxBus.toObservable(GradeUpdateEvent::class.java).subscribeEvent({}) {
            showCachedGrade()
        }.lifecycle(this)
    }

    private fun showCachedGrade() {
        // The cached grade is mapped to a display name, and a blank name becomes the placeholder
        // text.
        gradeTv.text = GradeLevel.gradeLookup.gradeName(sp.getGrade()).let { if (it.isBlank()) "暂无" else it }
    }

    // 底部弹出的头像选择框
    private fun showAvatarDialog() {
        showBottomSheetDialog(R.layout.dialog_pick_image) { dialog: BottomSheetDialog ->
            cameraBtn.onViewClick {
                imagePicker.pickFromCamera()
                dialog.dismiss()
            }
            galleryBtn.onViewClick {
                imagePicker.pickFromGallery()
                dialog.dismiss()
            }
            cancelBtn.onViewClick {
                dialog.dismiss()
            }
            // The bottom sheet's container frame is made transparent so the dialog layout's own
            // background shows.
            dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundColor(resources.getColor(R.color.transparent))
        }
    }

    private fun showImagePickPop() {
        // Tapping the avatar while the popup is open closes it instead of reopening it.
        if (imagePickPop.isShowing) {
            imagePickPop.dismiss()
        } else {
            // 设置背景，在返回键或外部可点区域 监听处理
            ColorDrawable(Color.TRANSPARENT)
            imagePickPop.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.mine_dropdown))
            // 引入布局
            imagePickPop.contentView = layoutInflater.inflate(R.layout.popup_take_picture, rootView, false)
            imagePickPop.contentView.findViewById<TextView>(R.id.fromCamera).onViewClick {
                imagePicker.pickFromCamera()
                imagePickPop.dismiss()
            }
            imagePickPop.contentView.findViewById<TextView>(R.id.fromPhoto).onViewClick {
                imagePicker.pickFromGallery()
                imagePickPop.dismiss()
            }
            // 点击外部可dismiss
            imagePickPop.isOutsideTouchable = true
            // Together with outside touchability, focus lets the back key and outside taps dismiss
            // the popup.
            imagePickPop.isFocusable = true
            // The x offset aligns the popup's right edge 15 dp inside avatarRl's right edge. For
            // example, at density 2 with avatarRl 600 px wide: 600 - 350 - 30 = 220 px.
            imagePickPop.showAsDropDown(avatarRl, avatarRl.width - imagePickPop.width - ScreenUtils.dpToPx(requireActivity(), 15), 0)
        }

    }

    companion object {
        /**
         * This callback is shared by every instance, and each newInstance(onclick) call overwrites
         * it.
         */
        lateinit var onChooseGradle: () -> Unit
        fun newInstance(onclick: () -> Unit): PersonalInfoFragment {
            onChooseGradle = onclick
            return PersonalInfoFragment()
        }

        /**
         * This leaves any previously stored callback unchanged.
         */
        fun newInstance(): PersonalInfoFragment {
            return PersonalInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it to the container, and the fragment manager
        // adds it.
        return inflater.inflate(R.layout.fragment_personal_info, container, false)
    }
}
