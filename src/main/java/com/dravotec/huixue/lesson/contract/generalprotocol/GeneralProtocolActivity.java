/*
 * A screen that shows a single GeneralProtocolFragment in its container. onCreate first looks
 * among the fragments already attached, for example ones restored after the activity was
 * recreated. It creates a new fragment only when no GeneralProtocolFragment is present and, on a
 * restore, nothing sits in the container either. The new fragment gets four arguments copied from
 * the launching intent, under the same keys the caller used as extras. The view-cache methods
 * follow the same id-to-view map pattern as the other activities.
 */
package com.dravotec.huixue.lesson.contract.generalprotocol;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import com.dravotec.huixue.lesson.R;
import app.replay.ui.toast.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通用协议
 */
public final class GeneralProtocolActivity extends BaseActivity {
    /**
     * The Companion has no members, so this field carries no behaviour.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The key is shared by the incoming intent extra and the fragment argument.
     */
    public static final String PROTOCOL_INFO = "PROTOCOL_INFO";
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_protocol);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // These fragments include any the framework restored from savedInstanceState before this
        // point, which keeps a second copy from being added.
        Iterable fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        ArrayList protocolFragments = new ArrayList();
        for (Object it : fragments) {
            if (it instanceof GeneralProtocolFragment) {
                protocolFragments.add(it);
            }
        }
        if (((GeneralProtocolFragment) CollectionsKt.firstOrNull(protocolFragments)) == null) {
            boolean flag = false;
            int fragmentId = R.id.container;
            // On a fresh start (null savedInstanceState) the flag stays false and a fragment is
            // always created.
            if (savedInstanceState != null) {
                if (((GeneralProtocolFragment) getSupportFragmentManager().findFragmentById(fragmentId)) != null) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
            if (!flag) {
                GeneralProtocolFragment fragment = new GeneralProtocolFragment();
                Bundle arguments = new Bundle();
                // A missing extra is read as null and stored as a null argument, so the fragment
                // has to handle absent title, url or path.
                arguments.putSerializable("EXTRA_KEY_TITLE", getIntent().getStringExtra("EXTRA_KEY_TITLE"));
                arguments.putSerializable("EXTRA_KEY_URL", getIntent().getStringExtra("EXTRA_KEY_URL"));
                arguments.putSerializable("EXTRA_KEY_PATH", getIntent().getStringExtra("EXTRA_KEY_PATH"));
                arguments.putSerializable(PROTOCOL_INFO, getIntent().getSerializableExtra(PROTOCOL_INFO));
                fragment.setArguments(arguments);
                // This overload passes no tag, unlike the contract list screen.
                CommonUtils.addFragment(this, fragment, fragmentId);
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Only a null result leads to a lookup, so a cached view is reused until the cache is
        // cleared.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
