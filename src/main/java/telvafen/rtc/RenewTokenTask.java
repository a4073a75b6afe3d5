/*
 * Runnable that hands a new token to the owner's RTC engine; if the engine is null, it does
 * nothing and reports nothing.
 */
package telvafen.rtc;

import io.agora.rtc.RtcEngine;

public final class RenewTokenTask implements Runnable {
    public final RtcManager owner;
    public final String token;

    @Override
    public final void run() {
        RtcManager owner = this.owner;
        RtcEngine engine = owner.engine;
        if (engine != null) {
            // The renewToken return code is ignored, so the caller never learns whether the
            // renewal was rejected.
            engine.renewToken(this.token);
        }
    }

    public RenewTokenTask(RtcManager owner, String token) {
        this.owner = owner;
        this.token = token;
    }
}
