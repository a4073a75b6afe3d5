/*
 * Base class for dialog fragments that builds the content view from a layout id given by the
 * subclass and gives the dialog window a transparent look with no title. In onResume it sizes that
 * window either to the full screen or to a fixed share of it. Every lifecycle callback is logged
 * with the class name, and onResume and onPause also report to the Umeng analytics agent. Views
 * found by id are cached per fragment and the cache is dropped in onDestroyView. A single dismiss
 * listener is called after the framework's own dismiss handling.
 */
package com.dravotec.huixue.library.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.allalix.base.YxBaseDialogFragment;

import app.core.base.library.R;
import com.dravotec.huixue.library.utils.ScreenUtils;
import app.replay.ui.toast.CommonUtils;

import java.util.HashMap;

import timber.log.Timber;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends YxBaseDialogFragment {

    /**
     * Read by getDialogWidth and getDialogHeight on each onResume, so a change applies the next
     * time the fragment resumes.
     */
    public boolean needFullScreen;

    /**
     * Checked in onCreateView, so it must be set before the view is created.
     */
    public boolean needViewBg = true;

    public final void logLifecycle(String event) {
        String fragmentName = getClass().getSimpleName();
        Timber.d("Fragment lifecycle: " + fragmentName + " " + event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logLifecycle("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logLifecycle("onActivityCreated");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        logLifecycle("onViewStateRestored");
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("onResume");
        MobclickAgent.onResume(getContext());

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This runs on every resume, so changes to the flag or to the screen size take
                // effect when the fragment comes back.
                window.setLayout(getDialogWidth(), getDialogHeight());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle("onPause");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
        // Cleared after the view is gone, so a later view hierarchy is never given views from the
        // old one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logLifecycle("onDetach");
    }

    public int getDialogWidth() {
        if (isNeedFullScreen()) {
            return ScreenUtils.getScreenWidth(requireContext());
        } else {
            // The integer math multiplies before dividing to keep precision, e.g. a screen 2048 px
            // wide gives 2048 * 740 / 1024 = 1480.
            return ScreenUtils.getScreenWidth(requireContext()) * 740 / 1024;
        }
    }

    public int getDialogHeight() {
        if (isNeedFullScreen()) {
            return ScreenUtils.getScreenHeight(requireContext());
        } else {
            // For example, a screen 1536 px tall gives 1536 * 600 / 768 = 1200.
            return ScreenUtils.getScreenHeight(requireContext()) * 600 / 768;
        }
    }

    /**
     * 是否需要全屏
     */
    public final boolean isNeedFullScreen() {
        return needFullScreen;
    }

    public final void setNeedFullScreen(boolean needFullScreen) {
        this.needFullScreen = needFullScreen;
    }

    public final boolean isNeedViewBg() {
        return needViewBg;
    }

    public final void setNeedViewBg(boolean needViewBg) {
        this.needViewBg = needViewBg;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        logLifecycle("onCreateView");
        Dialog dialog = getDialog();
        View view;
        if (dialog != null) {
            // requestWindowFeature must run before the dialog's content is set, and the
            // DialogFragment sets that content only after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        Dialog container1 = getDialog();
        if (container1 != null) {
            Window window = container1.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated view's own background
                // show, which is the dialog drawable set below.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        view = inflater.inflate(getContentViewId(), container, false);
        // The drawable is added only when the fragment is shown as a dialog and the flag allows
        // it, so an embedded fragment keeps its layout's own background.
        if (getShowsDialog() && isNeedViewBg() && view != null) {
            ViewCompat.setBackground(view,
                    CommonUtils.getContextDrawable(requireContext(), R.drawable.pad_dialog_fragment_bg));
        }

        return view;
    }

    @LayoutRes
    public abstract int getContentViewId();

    public HashMap viewCache26;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache26 != null) {
            viewCache26.clear();
        }
    }

    @Nullable
    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache26 == null) {
            viewCache26 = new HashMap();
        }
        View view = (View) viewCache26.get(Integer.valueOf(i));
        if (view == null) {
            View container = getView();
            if (container == null) {
                // When there is no view nothing is cached, so the lookup is tried again once a
                // view exists.
                return null;
            }
            view = container.findViewById(i);
            viewCache26.put(i, view);
        }
        return view;
    }

    public DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public final void setOnDismissListener(@NonNull DialogInterface.OnDismissListener listener) {
        // Only one listener is held, and setting another replaces it.
        this.onDismissListener = listener;
    }
}
