/*
 * Two app client styles, student and parent, carrying no data.
 */
package com.allalix.yxdnaui;

public enum  YxUiStyleEnum {
    /**
     * 学生端
     */
    STUDENT,
    /**
     * 家长端
     */
    PARENT
}
