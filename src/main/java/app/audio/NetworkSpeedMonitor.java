/*
 * Measures network throughput on a background HandlerThread and pushes formatted speeds to the UI.
 * A what=1 message makes SpeedHandler call sample and then re-post itself every intervalSeconds,
 * so posting it once starts a repeating loop. sample diffs TrafficStats counters against the
 * previous sample, turns the byte counts into per-second rates and formats them with formatSpeed.
 * It then hands them to the listener's activity on its UI thread. The single instance lives in
 * Holder and is created when that class is first accessed.
 */
package app.audio;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dravotec.cloundclass.activity.StudentActivity;

import app.classroom.callback.BandwidthTextUpdater;
import app.text.SignedText;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkSpeedMonitor {

    /**
     * Counters from the previous sample; the "total" pair holds traffic excluding mobile, as
     * computed in sample.
     */
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;
    public long lastTotalRxBytes = 0;
    public long lastTotalTxBytes = 0;
    /**
     * Sets both the re-post delay and the divisor in sample, so the rate math always matches the
     * spacing. Example: 4096 bytes over 2 seconds gives 2048 bytes/s.
     */
    public int intervalSeconds = 2;
    public DecimalFormat formatter = new DecimalFormat("0.00");
    public NetworkSpeedMonitor.NetworkSpeedListener listener;
    public AtomicInteger counter = new AtomicInteger();
    private boolean baselineSet = false;

    public class SpeedHandler extends Handler {

        public SpeedHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sample();
                    // The handler re-queues itself after sampling, so samples are spaced by
                    // intervalSeconds plus the time sample takes.
                    sendEmptyMessageDelayed(1, intervalSeconds * 1000);
                    break;
                default:
                    // Only what=1 is handled; any other code throws on the handler thread.
                    throw new IllegalArgumentException(SignedText.of("Unknown what=").append(msg.what).toString());
            }
        }
    }
    public HandlerThread thread = new HandlerThread("ParseThread");
    public SpeedHandler handler;


    private NetworkSpeedMonitor() {
        // The thread is started before getLooper because getLooper returns null for a thread that
        // has not started.
        thread.start();
        handler = new SpeedHandler(thread.getLooper());
    }

    public void sample() {
        long rxBytes = TrafficStats.getMobileRxBytes();
        long txBytes = TrafficStats.getMobileTxBytes();
        // Subtracting the mobile count leaves only non-mobile traffic in these "total" values.
        long totalRxBytes = TrafficStats.getTotalRxBytes() - rxBytes;
        long totalTxBytes = TrafficStats.getTotalTxBytes() - txBytes;
        // The first sample only records the baselines, so no speed is reported for it.
        if (!baselineSet) {
            lastRxBytes = rxBytes;
            lastTxBytes = txBytes;
            lastTotalRxBytes = totalRxBytes;
            lastTotalTxBytes = totalTxBytes;
            baselineSet = true;
            return;
        }
        long rxBytesDiff = rxBytes - lastRxBytes;
        long txBytesDiff = txBytes - lastTxBytes;
        long totalRxBytesDiff = totalRxBytes - lastTotalRxBytes;
        long totalTxBytesDiff = totalTxBytes - lastTotalTxBytes;
        // The division is done on long and int values, so it yields whole bytes per second before
        // widening to double. For example, 3001 bytes over 2 seconds gives 1500.0.
        double rxSpeed = rxBytesDiff / intervalSeconds;
        double txSpeed = txBytesDiff / intervalSeconds;
        double totalRxSpeed = totalRxBytesDiff / intervalSeconds;
        double totalTxSpeed = totalTxBytesDiff / intervalSeconds;
        // The listener is read under the monitor's lock. It must be a
        // StudentActivity.NetworkSpeedCallback, or the cast throws.
        synchronized (this) {
            if (null != listener) {
                StudentActivity.NetworkSpeedCallback callback = (StudentActivity.NetworkSpeedCallback) listener;
                // sample runs on the handler thread, so the text update is posted to the
                // activity's UI thread.
                callback.activity.runOnUiThread(new BandwidthTextUpdater(callback, formatSpeed(rxSpeed), formatSpeed(txSpeed), formatSpeed(totalRxSpeed), formatSpeed(totalTxSpeed)));
            }
        }
        // The baselines move forward only after reporting, so each report covers one interval of
        // traffic.
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        lastTotalRxBytes = totalRxBytes;
        lastTotalTxBytes = totalTxBytes;
    }

    public final String formatSpeed(double speed) {
        // Rates of 1048576 bytes/s and above show in MB/s and lower ones in KB/s. For example,
        // 1536 gives "1.50KB/s" and 3145728 gives "3.00MB/s".
        if (speed >= 1024 * 1024) {
            return formatter.format(speed / (1024 * 1024)) + "MB/s";
        }
        return formatter.format(speed / 1024) + "KB/s";
    }

    public static class Holder {
        /**
         * Holder idiom: the instance, with its started thread, is created when Holder is first
         * touched.
         */
        public static final NetworkSpeedMonitor INSTANCE = new NetworkSpeedMonitor();
    }

    public interface NetworkSpeedListener {
    }
}
