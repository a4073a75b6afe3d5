/*
 * Click listener that goes back by popping the back stack of the child fragment manager belonging
 * to the security fragment's parent.
 */
package app.user.security;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dravotec.huixue.pad.user.setting.SecurityFragment;

final public class SecurityBackClickListener implements View.OnClickListener {
    final public SecurityFragment fragment;

    public SecurityBackClickListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    final public void onClick(View view) {
        Fragment dialogFragment = fragment.getParentFragment();
        // When the fragment has no parent fragment, the click does nothing, because only the
        // parent's child manager holds the stack being popped.
        if (dialogFragment != null) {
            FragmentManager dialogChildFragmentManager = dialogFragment.getChildFragmentManager();
            if (dialogChildFragmentManager != null) {
                dialogChildFragmentManager.popBackStack();
            }
        }
    }
}
