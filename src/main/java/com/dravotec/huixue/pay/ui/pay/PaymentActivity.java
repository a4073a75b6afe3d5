/*
 * A routed payment screen that reads a GoodsInfo parcel from the payGoodsInfo extra and shows it
 * in a PaymentFragment placed in the container view. The status bar is tinted the same way as on
 * the H5 payment page. Views are remembered in a per-activity cache keyed by id.
 */
package com.dravotec.huixue.pay.ui.pay;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.dravotec.huixue.library.base.mvp.BaseActivity;
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.dravotec.base.utils.ext.FragmentExtKt;
import app.core.tutor.pay.PayColors;
import app.core.tutor.pay.PayIds;
import app.core.tutor.pay.PayLayouts;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 支付页
 */
@Route(path = "/hx_pay/paymentActivity")
public final class PaymentActivity extends BaseActivity {
    public static final PaymentCompanion Companion = new PaymentCompanion(null);

    public static final class PaymentCompanion {
        public /* synthetic */ PaymentCompanion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(PayLayouts.activity_payment);
        int color = ContextCompat.getColor(this, PayColors.c01);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.setStatusBarColor(color);
        }
        Parcelable parcelableExtra = getIntent().getParcelableExtra("payGoodsInfo");
        // A missing extra falls back to a freshly constructed GoodsInfo, so the fragment always
        // receives a non-null argument.
        if (parcelableExtra == null) {
            parcelableExtra = new GoodsInfo();
        }
        GoodsInfo goodsInfo = (GoodsInfo) parcelableExtra;
        // The fragment is added only on a fresh start. After recreation the saved state is
        // non-null and the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (bundle == null) {
            // The fragment class's simple name serves as its tag.
            FragmentExtKt.addFragment(this, PaymentFragment.Companion.newInstance(goodsInfo), PayIds.container, PaymentFragment.class.getSimpleName());
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache41;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache41 == null) {
            this.viewCache41 = new HashMap();
        }
        // On a cache miss or a stored null, the code falls through to findViewById, and the result
        // is stored again.
        View view = (View) this.viewCache41.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache41.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache41;
}
