/*
 * RTM result callback whose success and failure handlers are empty, so both outcomes are dropped.
 */
package app.live.rtm;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class EmptyResultCallback implements ResultCallback<Void>{



    @Override
    public void onSuccess(Void data) {

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
