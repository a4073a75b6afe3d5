/*
 * Receives WeChat SDK responses and posts confirmed subscribe-message responses on RxBus for
 * listeners elsewhere. It then hands every response to the base callback activity as usual. The
 * other members form a view cache keyed by id.
 */
package com.dravotec.huixue.wxapi;

import android.view.View;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import com.dravotec.huixue.library.utils.rxbus.RxBus;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * wx callback activity
 */
public final class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        // A null response fails at once through Intrinsics, so it never reaches the base class.
        if (resp == null) {
            Intrinsics.checkNotNullParameter(resp, "resp");
            throw null;
        }
        // forward type 18 responses whose value is "confirm"
        if (resp.getType() == 18) {
            // The cast relies on the type check above.
            SubscribeMessage.Resp authResp = (SubscribeMessage.Resp) resp;
            if (Intrinsics.areEqual(authResp.action, "confirm")) {
                RxBus.post(authResp);
            }
        }
        // This runs for every response, whether or not it was posted.
        super.onResp(resp);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;
}
