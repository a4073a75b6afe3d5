/*
 * Error branch of the document detail request. It logs the throwable's message, or an empty string
 * when there is none, and always reports -1 to onFailure.
 */
package app.document.control;

import app.rtc.SaasCommandLogger;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 onFailure;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        SaasCommandLogger logger = SaasCommandLogger.INSTANCE;
        String message = throwable.getMessage();
        logger.logDocumentDetailFailed(-1, message == null ? "" : message);
        this.onFailure.invoke(-1);
    }

    public ErrorConsumer(kotlin.jvm.functions.Function1 onFailure) {
        this.onFailure = onFailure;
    }
}
