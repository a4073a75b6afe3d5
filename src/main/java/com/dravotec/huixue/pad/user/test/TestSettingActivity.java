/*
 * Provides a debug screen for switching network and app flags at run time. The constructor
 * resolves an HxCache from the shared Kodein container. onCreate first sets each checkbox and the
 * radio group from the current values, and only then attaches listeners, so the initial state is
 * not written back. Network flags go to NetworkInitializer, two toasts flags to static AppConfig
 * fields, and "abort_class" to the cache's shared preferences.
 */
package com.dravotec.huixue.pad.user.test;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.dravotec.huixue.library.base.mvp.BaseActivity;
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl;
import com.dravotec.huixue.library.data.net.interceptor.ENV;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import app.update.AppConfig;
import app.cache.api.HxCache;
import app.kodein.config.KodeinHolder;
import app.network.init.NetworkInitializer;
import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;
import com.github.salomonbrys.kodein.TypeReference;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

public final class TestSettingActivity extends BaseActivity {
    /**
     * Resolved when the activity object is built; later code casts it to HxSpImpl, so a different
     * bound type would fail with ClassCastException.
     */
    public final HxCache injector;

    /**
     * Maps the checked radio id to a network environment. Any other id, such as -1 when the group
     * is cleared, changes nothing.
     */
    public static final class EnvCheckListener implements RadioGroup.OnCheckedChangeListener {
        public static final EnvCheckListener instance = new EnvCheckListener();

        public EnvCheckListener() {
        }

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (i == ViewIds.testRb) {
                NetworkInitializer.INSTANCE.setEnvironment(ENV.TEST);
            } else if (i == ViewIds.releaseRb) {
                NetworkInitializer.INSTANCE.setEnvironment(ENV.RELEASE);
            } else if (i == ViewIds.preReleaseRb) {
                NetworkInitializer.INSTANCE.setEnvironment(ENV.PRERELEASE);
            }
        }
    }

    // Shared listener for the plain toggles; index selects which flag is written
    public static final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The field names do not follow the numbers: index 1 is umToast and index 2 is bossToast.
         */
        public static final ToggleListener onlyHttp = new ToggleListener(0);
        public static final ToggleListener bossToast = new ToggleListener(2);
        public static final ToggleListener umToast = new ToggleListener(1);
        public final int index;

        public ToggleListener(int i) {
            this.index = i;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Index 0 writes the use-HTTP flag, 1 writes AppConfig.enabled and 2 writes
            // AppConfig.pending; any other index throws a NullPointerException.
            switch (this.index) {
                case 0:
                    NetworkInitializer.INSTANCE.setUseHttp(z);
                    return;
                case 1:
                    AppConfig.enabled = z;
                    return;
                case 2:
                    AppConfig.pending = z;
                    return;
                default:
                    throw null;
            }
        }
    }

    // Captures the generic type for the Kodein lookup
    public static final class TypeToken extends TypeReference<HxCache> {
    }

    /**
     * The lookup runs before onCreate, so the Kodein holder must already be configured when this
     * activity is instantiated.
     */
    public TestSettingActivity() {
        ConfigurableKodein obj = KodeinHolder.kodein;
        obj.getKodein();
        this.injector = obj.Instance(new TypeToken(), null);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any lookup, or findViewById returns null and the casts and setChecked
        // calls below throw.
        setContentView(LayoutRes2.activity_test_setting);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) _$_findCachedViewById(ViewIds.onlyHttpCb);
        // Setting the state before attaching the listener keeps this initial sync from firing a
        // write.
        appCompatCheckBox.setChecked(NetworkInitializer.INSTANCE.isUseHttp());
        ((AppCompatCheckBox) _$_findCachedViewById(ViewIds.onlyHttpCb)).setOnCheckedChangeListener(ToggleListener.onlyHttp);
        RadioGroup radioGroup = (RadioGroup) _$_findCachedViewById(ViewIds.envRadioGroup);
        int i;
        // Each environment has its own radio button. An environment value with no case here throws
        // NoWhenBranchMatchedException.
        switch (NetworkInitializer.INSTANCE.getEnvironment()) {
            case TEST:
                i = ViewIds.testRb;
                break;
            case RELEASE:
                i = ViewIds.releaseRb;
                break;
            case PRERELEASE:
                i = ViewIds.preReleaseRb;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Checking before the listener is attached avoids re-applying the current environment.
        radioGroup.check(i);
        ((RadioGroup) _$_findCachedViewById(ViewIds.envRadioGroup)).setOnCheckedChangeListener(EnvCheckListener.instance);
        // An absent key reads as false, so the box starts unchecked on a fresh install.
        boolean abortClass = ((HxSpImpl) this.injector).getYxSp().getBoolean("abort_class", false);
        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) _$_findCachedViewById(ViewIds.abortClassCb);
        appCompatCheckBox2.setChecked(abortClass);
        ((AppCompatCheckBox) _$_findCachedViewById(ViewIds.abortClassCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean z) {
                ((HxSpImpl) TestSettingActivity.this.injector).getYxSp().putBoolean("abort_class", z);
            }
        });
        // The umToast box mirrors and writes AppConfig.enabled, and bossToast below mirrors
        // AppConfig.pending, matching the listener indices.
        appCompatCheckBox2 = (AppCompatCheckBox) _$_findCachedViewById(ViewIds.umToast);
        appCompatCheckBox2.setChecked(AppConfig.enabled);
        ((AppCompatCheckBox) _$_findCachedViewById(ViewIds.umToast)).setOnCheckedChangeListener(ToggleListener.umToast);
        appCompatCheckBox2 = (AppCompatCheckBox) _$_findCachedViewById(ViewIds.bossToast);
        appCompatCheckBox2.setChecked(AppConfig.pending);
        ((AppCompatCheckBox) _$_findCachedViewById(ViewIds.bossToast)).setOnCheckedChangeListener(ToggleListener.bossToast);
    }
}
