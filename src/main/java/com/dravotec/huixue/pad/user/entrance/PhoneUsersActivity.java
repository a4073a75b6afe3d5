/*
 * Router-registered activity that, on showMainScreen, hides the keyboard, stores the
 * privacy-agreement flag as true, launches the main activity marked as arriving from login, and
 * closes itself. View lookups are memoised per id in a lazily created map.
 */
package com.dravotec.huixue.pad.user.entrance;

import android.view.View;

import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import app.replay.ui.toast.CommonUtils;
import app.kodein.config.KodeinHolder;
import app.ui.ids.MainNavigator;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

@Route(path = "/hx_user/phoneUserActivity")
public final class PhoneUsersActivity extends BaseUsersActivity implements MainNavigator {
    public HashMap cachedViews6;

    @Override
    public void showMainScreen() {
        CommonUtils.hideKeyboard(this);
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        ((HxSpImpl) kodein.Instance(new PhoneUsersToken(), null)).getYxSp().putBoolean("KEY_AGREE_THE_PRIVACY", true);
        ARouter.getInstance().build("/hx_main/mainActivity").withString("main_from", "main_from_login").navigation();
        // finish runs after navigation is requested, so this activity leaves the back stack behind
        // the main activity.
        finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews6;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews6 == null) {
            this.cachedViews6 = new HashMap();
        }
        // A null result from findViewById is stored but reads back as a miss, so such ids are
        // looked up again each time.
        View view = (View) this.cachedViews6.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cachedViews6.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
