package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ntp.NtpClock;
import com.allalix.fudaolog.FudaoRTLog;
import com.dravotec.huixue.pad.ServerTest;
import org.junit.Test;
import stubserver.StubServer;

/** The class log's clock when the time server doesn't answer (the answered sync: ClassLogTest). */
public class ClassClockTest extends ServerTest {

    @Test
    public void anUnansweredTimeRequestLeavesTheClockUncorrected() throws Exception {
        StubServer.stop();
        FudaoRTLog.INSTANCE.flush();
        Thread.sleep(1000);
        assertTrue(NtpClock.syncing);
        assertEquals(0, NtpClock.INSTANCE.getOffset());
    }
}
