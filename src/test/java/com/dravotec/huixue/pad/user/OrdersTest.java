package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.account.LogoutHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo;
import com.dravotec.huixue.pad.R;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.huixue.pay.ui.result.PayResultActivity;
import com.dravotec.huixue.wxapi.WXEntryActivity;
import com.dravotec.huixue.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The order list of the user page (tabs all / pending / paid / cancelled), cancelling a pending order, the
 * order detail opened from the list, and paying an order through WeChat on the payment screen.
 */
public class OrdersTest extends ServerTest {

    /** The app's user store lives as long as the JVM: a user logged in by an earlier test is logged out. */
    @Before
    public void noOneLoggedIn() {
        LogoutHelper.INSTANCE.logout(true);
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) idle();
    }

    /** What a purchase leaves on the server before it is paid: an unpaid order, made through the server's API. */
    private static String pendingOrder(String phone, String password, String goodNo, int goodType) throws IOException {
        return pendingOrder(sid(phone, password), goodNo, goodType);
    }

    private static String pendingOrder(String sid, String goodNo, int goodType) throws IOException {
        JsonObject order = call("POST", "payments/", "{\"goodNo\":\"" + goodNo + "\",\"goodType\":" + goodType + "}", sid);
        assertEquals(order.toString(), 0, order.get("code").getAsInt());
        return order.getAsJsonObject("data").get("paymentId").getAsString();
    }

    private static String sid(String phone, String password) throws IOException {
        JsonObject login = call("POST", "users/sessions", "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        return login.getAsJsonObject("data").get("sid").getAsString();
    }

    private static JsonObject call(String method, String path, String json, String sid) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("huixue.api.base") + "/v1/" + path).openConnection();
        http.setRequestMethod(method);
        if (sid != null) http.setRequestProperty("Cookie", "sid=" + sid);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private Activity orderList(String phone, String password) {
        Activity main = loginAs(phone, password);
        view(main, "avatarLl").performClick();
        idle();
        view(main, "orderListTv").performClick();
        waitUntil(() -> texts(main).contains("已取消"));
        return main;
    }

    /** The page of the order list's tab (0 all, 1 pending, 2 paid, 3 cancelled). */
    private static View tab(Activity main, int position) {
        Fragment user = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("UserInfoContainerFragment");
        Fragment list = user.getChildFragmentManager().findFragmentByTag("OrderListFragment");
        int pager = main.getResources().getIdentifier("viewpager", "id", main.getPackageName());
        Fragment page = list.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
        return page.getView();
    }

    /** The order numbers a tab's page shows, in order. */
    private static List<String> orders(Activity main, int position) {
        List<String> ids = new ArrayList<>();
        collect(tab(main, position), v -> {
            if (v.isShown() && v.getId() == main.getResources().getIdentifier("orderNoTv", "id", main.getPackageName())) {
                ids.add(((TextView) v).getText().toString());
            }
        });
        return ids;
    }

    private static void collect(View v, java.util.function.Consumer<View> each) {
        each.accept(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), each);
    }

    private static TextView find(View root, String text) {
        TextView[] found = {null};
        collect(root, v -> {
            if (found[0] == null && v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) found[0] = (TextView) v;
        });
        return found[0];
    }

    private static void click(View root, String text) {
        TextView view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " shown");
        view.performClick();
        idle();
    }

    @Test
    public void tabsShowTheOrdersByStatusAndACancelledOrderMovesToCancelled() throws IOException {
        String pending = pendingOrder("13800000001", "123456", "g103", 1003);
        Activity main = orderList("13800000001", "123456");
        waitUntil(() -> orders(main, 1).contains(pending) && orders(main, 3).contains("p9003"));
        assertEquals(pending, orders(main, 0).get(0)); // newest first
        assertEquals(Arrays.asList(pending), orders(main, 1));
        assertEquals(Arrays.asList("p9002", "p9001"), orders(main, 2));
        assertFalse(orders(main, 3).contains(pending));

        ((TabLayout) view(main, "tabLayout")).getTabAt(1).select();
        idle();
        click(tab(main, 1), "去付款"); // no buying on the pad
        View gate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(gate, "\riPad内暂不支持购课\n请到APP内进行购买哦~") != null);
        click(gate, "我知道了");
        assertEquals(Arrays.asList(pending), orders(main, 1));

        click(tab(main, 1), "取消订单");
        answerDialog("确认取消订单吗？", "取消订单");
        waitUntil(() -> orders(main, 3).contains(pending));
        assertEquals(pending, orders(main, 3).get(0));
        assertEquals(Arrays.asList(), orders(main, 1));
        assertTrue(find(tab(main, 1), "暂无订单信息哦~") != null);
        assertFalse(find(tab(main, 0), "取消订单") != null); // the row in "all" is now a cancelled one
    }

    @Test
    public void orderDetailShowsStatusAndPriceAndCancelsAPendingOrder() throws IOException {
        String pending = pendingOrder("13800000001", "123456", "g103", 1003);
        Activity main = orderList("13800000001", "123456");
        waitUntil(() -> orders(main, 1).contains(pending) && orders(main, 2).contains("p9002"));

        View paid = detail(main, 2, "p9002");
        assertEquals(R.drawable.mine_icon_cg, statusIcon(paid));
        assertEquals("¥150", text(paid, R.id.realPriceTv));
        assertTrue(paid.findViewById(R.id.payTimeTv).isShown());
        assertFalse(paid.findViewById(R.id.countdownTv).isShown());
        click(paid, "复制");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("p9002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        back(paid);

        View detail = detail(main, 1, pending);
        assertEquals(R.drawable.mine_icon_dd, statusIcon(detail));
        assertTrue(text(detail, R.id.countdownTv).matches("(29|30):\\d\\d"));
        assertEquals("¥299", text(detail, R.id.totalPriceTv));
        assertEquals("¥299", text(detail, R.id.realPriceTv));
        assertTrue(find(detail, "去付款") != null);
        click(detail, "取消订单");
        answerDialog("确认取消订单吗？", "取消订单");
        waitUntil(() -> statusIcon(detail) == R.drawable.mine_icon_qx);
        assertTrue(detail.findViewById(R.id.cancelTimeTv).isShown());
        assertFalse(find(detail, "去付款") != null);
        back(detail);
        waitUntil(() -> orders(main, 3).contains(pending));
        assertEquals(Arrays.asList(), orders(main, 1));
    }

    @Test
    public void aLongListLoadsItsNextPageAtItsEnd() throws IOException {
        String sid = sid("13800000002", "abc123");
        Set<String> made = new HashSet<>();
        for (int k = 0; k < 12; k++) {
            String id = pendingOrder(sid, "g103", 1003);
            call("DELETE", "payments/" + id, null, sid);
            made.add(id);
        }
        Activity main = orderList("13800000002", "abc123");
        ((TabLayout) view(main, "tabLayout")).getTabAt(3).select();
        idle();
        RecyclerView list = recycler(tab(main, 3));
        Set<String> seen = new HashSet<>();
        int[] row = {0};
        waitUntil(() -> { // scrolled down row by row, as a finger would
            seen.addAll(orders(main, 3));
            row[0] = Math.min(row[0] + 1, list.getAdapter().getItemCount() - 1);
            list.scrollToPosition(row[0]);
            return seen.size() == 12;
        });
        assertEquals(made, seen);
    }

    @Test
    public void anOrderPaidThroughWeChatReachesWeChatAndItsAnswerPaidOpensThePayResult() throws Exception {
        // WeChat installed: its package, signed as WeChat (the OpenSDK checks), naming its screen that takes pay requests
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(weChat);
        packages.addActivityIfNotPresent(new ComponentName(weChat.packageName, "com.tencent.mm.PayActivity"));

        // the pad's order screens refuse to pay (above); a phone's open the payment screen by its route with the order
        String order = pendingOrder("13800000001", "123456", "g103", 1003);
        loginAs("13800000001", "123456");
        ARouter.getInstance().build("/hx_pay/paymentActivity").withParcelable("payGoodsInfo",
                new GoodsInfo("高一物理力学专题", 2, 29900, -1, GoodsInfo.GoodsFrom.ORDER_LIST, order, 29900, 0)).navigation();
        Activity payment = start(waitForStart());
        view(payment, "payImmTv").performClick(); // WeChat is the channel chosen first

        Intent request = waitForStart();
        assertEquals("com.tencent.mm.PayActivity", request.getComponent().getClassName());
        PayReq sent = new PayReq();
        sent.fromBundle(request.getExtras());
        assertEquals("pay-21-" + order, sent.prepayId);

        // WeChat answers paid (0) to the app's pay screen: the pay result opens for the order
        PayResp paid = new PayResp();
        paid.errCode = 0;
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(paid)).setup().get().isFinishing());
        Intent result = waitForStart();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order, result.getStringExtra("goodsOrderId"));

        // its answer to the app's other WeChat screen reaches it too, which closes
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(new SubscribeMessage.Resp())).setup().get().isFinishing());
    }

    /** WeChat's answer as it starts the app's screen: the answer's fields, WeChat's token and the OpenSDK's checksum. */
    private static Intent fromWeChat(BaseResp answer) {
        Bundle fields = new Bundle();
        answer.toBundle(fields);
        return new Intent().putExtras(fields).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
    }

    private static RecyclerView recycler(View root) {
        RecyclerView[] found = {null};
        collect(root, v -> {
            if (found[0] == null && v instanceof RecyclerView) found[0] = (RecyclerView) v;
        });
        return found[0];
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int statusIcon(View detail) {
        return shadowOf(((TextView) detail.findViewById(R.id.statusTv)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static void back(View detail) {
        detail.findViewById(R.id.backIv).performClick();
        idle();
    }

    /** Taps the order's row on the tab's page and returns its detail page, once loaded. */
    private static View detail(Activity main, int position, String id) {
        ((TabLayout) view(main, "tabLayout")).getTabAt(position).select();
        idle();
        View row = find(tab(main, position), id);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ViewGroup right = (ViewGroup) view(main, "rightContainer");
        waitUntil(() -> find(right, "复制") != null && id.equals(text(right.getChildAt(right.getChildCount() - 1), R.id.orderNoTv)));
        return right.getChildAt(right.getChildCount() - 1);
    }

    /** Taps the button of the dialog now showing. */
    private static void answerDialog(String content, String button) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(content + " not shown", find(dialog, content) != null);
        TextView[] last = {null}; // the buttons come last (the title may read the same)
        collect(dialog, v -> {
            if (v instanceof TextView && v.isShown() && button.equals(((TextView) v).getText().toString())) last[0] = (TextView) v;
        });
        last[0].performClick();
        idle();
    }
}
