/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
