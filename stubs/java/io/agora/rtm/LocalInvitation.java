/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

/** A call this account makes; content is the channel to meet in. */
public class LocalInvitation {
    final String id;
    private final String calleeId;
    private String content;

    LocalInvitation(String id, String calleeId) {
        this.id = id;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
