/*
 * Numbered user roles with Chinese labels, where Inspector (5) has no counterpart in OnlineRole,
 * and the Companion's fromValue resolves a number to its constant.
 */
package com.allalix.cp.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RoleType {
    Presenter(1,"讲师"), //讲师
    Talker(2,"互动者"),  //互动者
    Audience(3,"旁听者"), //旁听者
    Assistant(4,"助教"), //助教
    Inspector(5,"隐身者"), //隐身者
    Unknown(9999,"未知");

    public final int value;
    public final String msg;

    RoleType(int value,String msg) {
        this.value = value;
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getValue() {
        return this.value;
    }

    public static final RoleType.RoleTypeCompanion Companion = new RoleType.RoleTypeCompanion(null);

    public static final class RoleTypeCompanion {
        public RoleTypeCompanion(DefaultConstructorMarker $constructor_marker) {

        }

        // Unmatched values resolve to Unknown
        public final RoleType fromValue(int value) {
            // Scans the constants in declaration order and returns the first one whose value is
            // equal. A lookup of 9999 finds Unknown inside the loop itself, while 0 or 6 run to
            // the end.
            RoleType[] types = values();
            int count = types.length;
            for (int i = 0; i < count; ++i) {
                RoleType dt = types[i];
                if (value == dt.getValue()) {
                    return dt;
                }
            }
            return Unknown;
        }
    }
}
