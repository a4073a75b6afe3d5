/*
 * An activity reached through its router path. When the main screen is requested, it records
 * privacy agreement in shared preferences, opens the main activity with a from-login extra, and
 * finishes. It also caches view lookups by id.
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

@Route(path = "/hx_user/padUserActivity")
public final class PadUsersActivity extends BaseUsersActivity implements MainNavigator {
    public HashMap cachedViews5;

    @Override
    public void showMainScreen() {
        CommonUtils.hideKeyboard(this);
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        ((HxSpImpl) kodein.Instance(new PadUsersToken(), null)).getYxSp().putBoolean("KEY_AGREE_THE_PRIVACY", true);
        ARouter.getInstance().build("/hx_main/mainActivity").withString("main_from", "main_from_login").navigation();
        // Finishing after navigation keeps this screen from staying beneath the main activity in
        // the back stack.
        finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews5;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews5 == null) {
            this.cachedViews5 = new HashMap();
        }
        // A stored null reads as a miss, so an id whose lookup found nothing is looked up again on
        // every call.
        View view = (View) this.cachedViews5.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cachedViews5.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
