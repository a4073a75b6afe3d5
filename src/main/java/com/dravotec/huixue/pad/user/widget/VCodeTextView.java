/*
 * A button-like label for sending a verification code, which counts down 60 seconds after a send.
 * While counting it is disabled and shows the seconds left, and at the end it is re-enabled with
 * the prompt text. startCountdown stores the send time in a static field shared by all instances,
 * so a view attached later picks up the remaining seconds in onAttachedToWindow. Detaching cancels
 * the running timer.
 */
package com.dravotec.huixue.pad.user.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 发送验证码 TextView（带倒计时）
 */
public final class VCodeTextView extends AppCompatTextView {

    public SmsCountdownTimer countdownTimer;
    /**
     * Uptime in milliseconds of the last startCountdown. It is static, so it outlives any single
     * view, and it stays zero until the first send.
     */
    public static long lastSendTime;

    public VCodeTextView(Context context) {
        super(context);
        setText("获取验证码");
    }

    public VCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
    }

    public VCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("获取验证码");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is whole seconds since the last send. For example, a send 23.7 s ago gives 23, so
        // the timer resumes at 37 s; after 60 s or more, duration is zero or negative and no timer
        // starts.
        long diffTime = (SystemClock.uptimeMillis() - lastSendTime) / 1000;
        long duration = 60 - diffTime;
        if (duration > 0) {
            SmsCountdownTimer smsCountdownTimer = new SmsCountdownTimer(duration);
            smsCountdownTimer.start();
            countdownTimer = smsCountdownTimer;
        }
    }

    public final void startCountdown() {
        if (countdownTimer != null) { //已经在倒计时
            return;
        }
        lastSendTime = SystemClock.uptimeMillis();
        SmsCountdownTimer smsCountdownTimer = new SmsCountdownTimer(60);
        smsCountdownTimer.start();
        countdownTimer = smsCountdownTimer;
    }

    public final class SmsCountdownTimer extends CountDownTimer {
        public SmsCountdownTimer(long second) {
            // The timer ticks once per second, and onTick shows the remaining time rounded down to
            // whole seconds.
            super(second * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setEnabled(false);
            setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            // Clearing the field lets the next startCountdown start a new timer.
            countdownTimer = null;
            setEnabled(true);
            setText("获取验证码");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The field is cleared so that a later startCountdown is not blocked by a cancelled timer.
        countdownTimer = null;
    }
}
