/*
 * Authorization outcomes, each pairing an integer code, from -1 for FAILE through 4 for CANCEL,
 * with a Chinese text message.
 */
package com.dravotec.huixue.library.utils.hfslogin;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AuthCode {
    FAILE(-1, "授权失败"),
    SUCCESS(0, "授权成功"),
    NO_INSTALL(1, "应用未安装"),
    NO_SUPPORT_VERSION(2, "请升级好分数到最新版本"),
    NEED_ACTIVATION(3, "好分数账号需要激活手机"),
    CANCEL(4, "授权取消");

    public static final Companion Companion = new Companion(null);
    public final int code;
    public final String message;

    AuthCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Declares no members, so the static Companion field adds no behavior to the enum.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
