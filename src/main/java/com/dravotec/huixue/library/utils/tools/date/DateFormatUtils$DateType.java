/*
 * Three date format kinds with no fields; only the constant chosen matters.
 */
package com.dravotec.huixue.library.utils.tools.date;

public enum DateFormatUtils$DateType {
    CHINESE_MD_HS,
    HOUR_MINUTE,
    CHINESE_DATE_TIME
}
