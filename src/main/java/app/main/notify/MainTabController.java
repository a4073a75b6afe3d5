/*
 * Contract for a main-screen tab: refresh, jump and disable flags, tab-change handling with a
 * TabBar, selection state, and access to its Fragment.
 */
package app.main.notify;

import android.support.v4.app.Fragment;

import com.dravotec.huixue.pad.main.TabBar;

public interface MainTabController {
    void refresh();

    void setCanJump(boolean canJump);

    void setDisable(boolean disable);

    boolean handleTabChange(MainTabController mainTabController, TabBar tabBar);

    boolean isTabSelected();

    Fragment getFragment();
}
