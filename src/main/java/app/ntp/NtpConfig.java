/*
 * Holds the flag that makes NtpClock's SyncThread use the test time server host.
 */
package app.ntp;

public final class NtpConfig {
    public static boolean testEnv;
    public static final NtpConfig INSTANCE = new NtpConfig();
}
