/*
 * Handles a completed document detail request. A code of 0 with data passes the doc id and the
 * detail to onSuccess. A code of 0 without data reports -1 to onFailure, and any other code is
 * logged and passed on as it is. The result and its data are cast without checks.
 */
package app.document.control;

import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.network.YxHttpResult;

import app.rtc.SaasCommandLogger;

public final class DocDetailConsumer<T> implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function2 onSuccess;
    public final kotlin.jvm.functions.Function1 onFailure;

    @Override
    public void accept(Object o) {
        YxHttpResult result = (YxHttpResult) o;
        if (result.getCode() == 0) {
            SaasCommandLogger.writeLog("saas", "document detail api success");
            DocDetailInfo data = (DocDetailInfo) result.getData();
            if (data != null) {
                this.onSuccess.invoke(data.getDocId(), data);
            } else {
                // No server error code exists here, so this uses -1, the same code ErrorConsumer
                // reports.
                this.onFailure.invoke(-1);
            }
        } else {
            SaasCommandLogger.INSTANCE.logDocumentDetailFailed(result.getCode(), result.getMsg());
            this.onFailure.invoke(result.getCode());
        }
    }

    public DocDetailConsumer(kotlin.jvm.functions.Function2 onSuccess, kotlin.jvm.functions.Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
