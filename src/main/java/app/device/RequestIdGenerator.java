package app.device;

import android.content.Context;

import app.ntp.NtpClock;

/**
 * The id of a "log:" line: its time in ms, corrected by the NTP offset (LogParser reads it back as
 * the action time).
 */
public class RequestIdGenerator {
    public final Context context;

    public RequestIdGenerator(Context context) {
        this.context = context.getApplicationContext();
    }

    public String createRequestId() {
        return String.valueOf(System.currentTimeMillis() + NtpClock.INSTANCE.getOffset());
    }
}
