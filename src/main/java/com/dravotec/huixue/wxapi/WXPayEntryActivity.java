/*
 * A WeChat pay callback activity whose behaviour comes from BaseWXPayEntryActivity. It adds only a
 * view cache keyed by id, which is created on the first lookup and emptied by
 * _$_clearFindViewByIdCache.
 */
package com.dravotec.huixue.wxapi;

import android.view.View;

import com.allalix.pay.BaseWXPayEntryActivity;

import java.util.HashMap;

public final class WXPayEntryActivity extends BaseWXPayEntryActivity {
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache42;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache42 == null) {
            this.viewCache42 = new HashMap();
        }
        View view = (View) this.viewCache42.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Misses, including ids with no view, fall through to findViewById on every call.
        view = findViewById(i);
        this.viewCache42.put(Integer.valueOf(i), view);
        return view;
    }

    public HashMap viewCache42;
}
