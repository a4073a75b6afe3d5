/*
 * A host screen for the contract list. onCreate puts a ContractListFragment into
 * fragmentContainer. As a LessonProtocolNavigator, it opens GeneralProtocolActivity for a chosen
 * LessonProtocol. The intent extras it writes use the same keys that GeneralProtocolActivity
 * copies into its fragment's arguments. The two view-cache methods keep a lazily created map from
 * view id to view.
 */
package com.dravotec.huixue.lesson.contract.contractlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravotec.huixue.lesson.contract.generalprotocol.GeneralProtocolActivity;
import com.dravotec.huixue.library.base.mvp.BaseActivity;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.lesson.confirm.LessonProtocolNavigator;
import app.replay.ui.toast.CommonUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/hx_lesson/contractActivity")
public final class ContractListActivity extends BaseActivity implements LessonProtocolNavigator {

    /**
     * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravotec.huixue.lesson.R.layout.activity_contractlist);
        // The fragment is tagged with its simple class name.
        CommonUtils.addFragment(this, new ContractListFragment(), com.dravotec.huixue.lesson.R.id.fragmentContainer, ContractListFragment.class.getSimpleName());
    }

    public void gotoLessonProtocolListPage() {

    }

    @Override
    public void gotoLessonProtocolPage(LessonProtocol protocol) {
        if (protocol == null) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            throw null;
        }

        Intent intent = new Intent(this, GeneralProtocolActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", protocol.getName());
        intent.putExtra("EXTRA_KEY_URL", "https://www.baidu.com");
        intent.putExtra("EXTRA_KEY_PATH", "");
        // GeneralProtocolActivity reads this back with getSerializableExtra under the same
        // PROTOCOL_INFO key.
        intent.putExtra("PROTOCOL_INFO", protocol);
        startActivity(intent);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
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
}
