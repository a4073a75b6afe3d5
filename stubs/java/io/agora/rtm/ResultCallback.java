// Stand-in for the Agora RTM SDK's result callback (io.agora.rtm.ResultCallback): the service can't be had
// here; the stand-in client and channel answer through it.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
