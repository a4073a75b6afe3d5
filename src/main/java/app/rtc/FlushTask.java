/*
 * Runnable posted by RtcInitializer.init that calls scheduleLogFlush when it runs.
 */
package app.rtc;

public final class FlushTask implements Runnable {

    public static final FlushTask instance = new FlushTask();

    @Override
    public final void run() {
        RtcInitializer.instance.scheduleLogFlush();
    }
}
