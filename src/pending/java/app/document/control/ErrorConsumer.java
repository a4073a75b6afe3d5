package app.document.control;

import app.rtc.SaasCommandLogger;

/**
 * Every thrown error is reported to onFailure as -1.
 */
public final class ErrorConsumer<T> implements r.a.a0.g {
    public final s.q.a.l_2 onFailure;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        SaasCommandLogger logger = SaasCommandLogger.INSTANCE;
        String message = throwable.getMessage();
        // A null message is logged as an empty string.
        logger.logDocumentDetailFailed(-1, message == null ? "" : message);
        this.onFailure.invoke(-1);
    }

    public ErrorConsumer(s.q.a.l_2 onFailure) {
        this.onFailure = onFailure;
    }
}
