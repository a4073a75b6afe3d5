package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.function.Function;
import kotlin.Pair;
import org.junit.Test;

/** The input rules the login, register and password screens check before anything is sent. */
public class UsersInfoVerifyTest {

    private static Pair<Boolean, String> phone(String value) {
        return UsersInfoVerifyKt.verifyPhoneNumber(Collections.singleton("13800000009"), "该手机号不可用").invoke(value);
    }

    @Test
    public void phoneMustBeElevenDigitsAndNotRefused() {
        assertEquals(new Pair<>(false, "手机号为空，请输入手机号"), phone(""));
        assertEquals(new Pair<>(false, "手机号格式错误，请重新输入"), phone("1380000000"));
        assertEquals(new Pair<>(false, "手机号格式错误，请重新输入"), phone("1380000000a"));
        assertEquals(new Pair<>(false, "该手机号不可用"), phone("13800000009"));
        assertEquals(new Pair<>(true, ""), phone("13800000001"));
    }

    @Test
    public void passwordNeedsSixCharactersAndNameAtMostFifty() {
        assertEquals(new Pair<>(false, "请输入密码"), UsersInfoVerifyKt.getVerifyPassword().invoke(""));
        assertEquals(new Pair<>(false, "密码至少6位，请重新输入"), UsersInfoVerifyKt.getVerifyPassword().invoke("12345"));
        assertTrue(UsersInfoVerifyKt.getVerifyPassword().invoke("123456").getFirst());
        assertFalse(UsersInfoVerifyKt.getVerifyRealName().invoke(new String(new char[51]).replace('\0', '名')).getFirst());
        assertTrue(UsersInfoVerifyKt.getVerifyRealName().invoke(new String(new char[50]).replace('\0', '名')).getFirst());
    }

    @Test
    public void validateShowsTheErrorAndClearsItOnSuccess() {
        String[] shown = {null};
        Function<String, Boolean> check = value -> UsersInfoVerifyKt.validate(value, UsersInfoVerifyKt.getVerifyPassword(),
                message -> { shown[0] = message; return kotlin.Unit.INSTANCE; });
        assertFalse(check.apply("123"));
        assertEquals("密码至少6位，请重新输入", shown[0]);
        assertTrue(check.apply("123456"));
        assertEquals("", shown[0]);
    }
}
