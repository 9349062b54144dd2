/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

/** A call another account makes to this one. */
public class RemoteInvitation {
    final String id;
    private final String callerId;
    private final String content;

    RemoteInvitation(String id, String callerId, String content) {
        this.id = id;
        this.callerId = callerId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }
}
