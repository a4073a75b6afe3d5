/*
 * Writes four traffic totals into the bandwidth text view of the speed callback's activity; the
 * values are fixed at construction and shown only when run executes.
 */
package app.classroom.callback;

import android.widget.TextView;

import app.ids.ResourceIds;
import com.dravotec.cloundclass.activity.StudentActivity;

public final class BandwidthTextUpdater implements Runnable {
    public final StudentActivity.NetworkSpeedCallback monitor;
    public final String mobileRecvSum;
    public final String mobileSendSum;
    public final String wlanRecvSum;
    public final String wlanSendSum;

    public BandwidthTextUpdater(StudentActivity.NetworkSpeedCallback monitor, String mobileRecvSum, String mobileSendSum, String wlanRecvSum, String wlanSendSum) {
        this.monitor = monitor;
        this.mobileRecvSum = mobileRecvSum;
        this.mobileSendSum = mobileSendSum;
        this.wlanRecvSum = wlanRecvSum;
        this.wlanSendSum = wlanSendSum;
    }

    @Override
    public final void run() {
        // Builds one line such as "mobileRecvSum:10-mobileSendSum:4-wlanRecvSum:0-wlanSendSum:0";
        // any exception from finding, casting or setting the view is swallowed, leaving the text
        // unchanged.
        try {
            ((TextView) this.monitor.activity._$_findCachedViewById(ResourceIds.id_student_bandwidth_num)).setText("mobileRecvSum:" + this.mobileRecvSum + "-mobileSendSum:" + this.mobileSendSum + "-wlanRecvSum:" + this.wlanRecvSum + "-wlanSendSum:" + this.wlanSendSum);
        } catch (Exception ignored) {
        }
    }
}
