package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.allalix.yxdnaui.DialogView1a;
import com.dravotec.huixue.pad.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's orders on the user page (order list item renderers): paid, cancelled and unpaid orders
 * (an unpaid one made on the phone app: the pad buys nothing), with the unpaid one's countdown, its
 * buy button refused on the pad and its cancel button.
 */
public class OrderItemsTest extends ServerTest {

    @Test
    public void theOrderListShowsPaidCancelledAndUnpaidOrdersAndAnUnpaidOneIsCancelled() {
        Activity main = loginAs("13800000001", "123456");
        String unpaid = orderOnPhone("13800000001", "123456", "g103");
        view(main, "avatarLl").performClick();
        idle();
        view(main, "orderListTv").performClick();
        idle();
        ViewPager pages = (ViewPager) view(main, "viewpager");
        TabLayout tabs = (TabLayout) view(main, "tabLayout");
        waitUntil(() -> orderNumbers(page(pages)).size() >= 3);
        assertEquals(Arrays.asList(unpaid, "p9003", "p9002"), orderNumbers(page(pages)).subList(0, 3)); // all, newest first
        View row = row(page(pages), unpaid);
        assertTrue(text(row, "countTimeTv"), text(row, "countTimeTv").matches("(29|30):\\d\\d"));
        assertTrue(in(row, "cancelBtn").isShown() && in(row, "buyBtn").isShown());
        assertNull("a cancelled order can't be paid", row(page(pages), "p9003").findViewById(id(main, "buyBtn")));
        assertNull("a paid order can't be paid", row(page(pages), "p9002").findViewById(id(main, "buyBtn")));

        tabs.getTabAt(2).select();
        waitUntil(() -> orderNumbers(page(pages)).equals(Arrays.asList("p9002", "p9001")));
        tabs.getTabAt(3).select();
        waitUntil(() -> orderNumbers(page(pages)).equals(Arrays.asList("p9003")));
        tabs.getTabAt(1).select();
        waitUntil(() -> orderNumbers(page(pages)).equals(Arrays.asList(unpaid)));

        in(row(page(pages), unpaid), "buyBtn").performClick(); // the pad buys nothing
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().anyMatch(t -> t.contains("iPad内暂不支持购课")));
        ShadowDialog.getLatestDialog().dismiss();
        in(row(page(pages), unpaid), "cancelBtn").performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认取消订单吗？"));
        for (View v : all(confirm.getWindow().getDecorView())) if (v instanceof DialogView1a) ((DialogView1a) v).getOkButton().performClick();
        waitUntil(() -> orders("13800000001", "123456", 4).size() == 2);
        assertEquals(unpaid, orders("13800000001", "123456", 4).get(0).getAsJsonObject().get("id").getAsString());
        waitUntil(() -> texts(page(pages)).contains("暂无订单信息哦~")); // it leaves the unpaid list
        tabs.getTabAt(3).select();
        waitUntil(() -> orderNumbers(page(pages)).equals(Arrays.asList(unpaid, "p9003")));
        tabs.getTabAt(0).select();
        waitUntil(() -> row(page(pages), unpaid).findViewById(id(main, "buyBtn")) == null); // all: shown as cancelled now
    }

    /** The page of the pager's current item (its pages stand side by side, one pager wide). */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> orderNumbers(View page) {
        List<String> numbers = new ArrayList<>();
        int id = id(page, "orderNoTv");
        for (View v : all(page)) if (v.getId() == id && v.isShown()) numbers.add(((TextView) v).getText().toString());
        return numbers;
    }

    private static View row(View page, String orderNo) {
        int id = id(page, "orderNoTv");
        for (View v : all(page)) if (v.getId() == id && ((TextView) v).getText().toString().equals(orderNo)) return (View) v.getParent();
        throw new AssertionError("no order " + orderNo + " in " + texts(page));
    }

    private static int id(View v, String name) {
        return v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Orders the course from another client (the phone app) as the user; returns the unpaid order's id. */
    private static String orderOnPhone(String phone, String password, String goodNo) {
        JsonObject answer = call(phone, password, "POST", "payments/", "{\"goodType\":1003,\"goodNo\":\"" + goodNo + "\"}");
        assertFalse(answer.getAsJsonObject("data").get("complete").getAsBoolean());
        return answer.getAsJsonObject("data").get("paymentId").getAsString();
    }

    /** The user's orders the server holds (status 1 all, 2 unpaid, 3 paid, 4 cancelled). */
    private static JsonArray orders(String phone, String password, int status) {
        return call(phone, password, "GET", "payments/courses-orders?status=" + status, null).getAsJsonArray("data");
    }

    /** Logs in to the server as another client would and makes one request there. */
    private static JsonObject call(String phone, String password, String method, String path, String body) {
        try {
            String base = System.getProperty("huixue.api.base") + "/v1/";
            HttpURLConnection login = (HttpURLConnection) new URL(base + "users/sessions").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            login.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = login.getOutputStream()) {
                out.write(("{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            login.getInputStream().close();
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Cookie", cookie);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject answer = JsonParser.parseString(s.next()).getAsJsonObject();
                assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static View in(View root, String id) {
        View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        if (v == null) throw new AssertionError(id + " not in " + texts(root));
        return v;
    }

    private static String text(View root, String id) {
        return ((TextView) in(root, id)).getText().toString();
    }

    private static List<View> all(View v) {
        List<View> views = new ArrayList<>();
        views.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.addAll(all(((ViewGroup) v).getChildAt(i)));
        return views;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : all(root)) if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        return texts;
    }
}
