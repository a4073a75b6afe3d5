/*
 * WEI_XIN_PAY carries code 0 and ALI_PAY carries code 1, both read through getValue.
 */
package com.dravotec.huixue.pay;

public enum PaymentChannel {
    WEI_XIN_PAY(0), ALI_PAY(1);

    public final int value;

    private PaymentChannel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
