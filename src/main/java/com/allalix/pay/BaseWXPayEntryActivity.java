/*
 * Receives the outcome of a WeChat Pay request and hands it to the payment handlers kept by
 * WXPayManager. onCreate builds wxApi with WXPayManager's app id and only then passes the
 * launching intent to handleIntent. onNewIntent repeats the dispatch for intents delivered later.
 * The WeChat API calls back onResp, which, on the UI thread, picks the last registered
 * PayResultHandler, reports cancel, success or failure by errCode, and closes the screen. finish
 * clears WXPayManager's handler list, so each close through it, including after a failed dispatch,
 * drops the registered handlers.
 */
package com.allalix.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import common.pay.wechat.PayResultHandler;
import common.pay.wechat.WXPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public class BaseWXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Maps a view id to its view. It is created on the first lookup in _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in onCreate before the first handleIntent call. While it is null, the dispatch throws a
     * NullPointerException, which is caught and treated as a failure.
     */
    public IWXAPI wxApi;

    // Lets the WeChat API dispatch the incoming intent to onReq/onResp; any failure closes the screen.
    public final void handleIntent(Intent intent) {
        IWXAPI api = this.wxApi;
        try {
            if (!api.handleIntent(intent, this)) {
                Toast.makeText(this, "微信支付出现异常(101)", 0).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "微信支付出现异常(101)", 0).show();
            finish();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A miss, or a stored null, falls through to findViewById. Its result is cached even when
        // null, so an id with no view is looked up again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public void finish() {
        super.finish();
        // Registered result handlers are dropped once the payment screen closes.
        WXPayManager.INSTANCE.getHandlers().clear();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here.
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IWXAPI impl = WXAPIFactory.createWXAPI(this, WXPayManager.INSTANCE.getAppId());
        this.wxApi = impl;
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just dispatched.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResp(final BaseResp resp) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The most recently registered handler receives the result. Kotlin's last throws
                // on an empty list, so a handler has to be registered before WeChat responds.
                PayResultHandler handler = CollectionsKt.last(WXPayManager.INSTANCE.getHandlers());
                // -2: cancelled by the user, 0: paid, anything else: failed
                int errCode = resp.errCode;
                if (errCode != -2) {
                    if (errCode != 0) {
                        Context applicationContext = BaseWXPayEntryActivity.this.getApplicationContext();
                        // The message is the code followed by a closing parenthesis; for example,
                        // errCode -1 gives "-1)".
                        handler.onFailure(applicationContext, resp.errCode, "" + resp.errCode + ')');
                    } else {
                        Context applicationContext = BaseWXPayEntryActivity.this.getApplicationContext();
                        handler.onSuccess(applicationContext);
                    }
                } else {
                    Context applicationContext = BaseWXPayEntryActivity.this.getApplicationContext();
                    handler.onCancel(applicationContext);
                }
                // Every branch ends here, and finish also clears the handler list.
                BaseWXPayEntryActivity.this.finish();
            }
        });
    }
}
