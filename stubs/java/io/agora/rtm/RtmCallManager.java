/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Sends, cancels, accepts and refuses call invitations, and tells the listener what the other side did. */
public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;
    private final Map<String, LocalInvitation> local = new HashMap<>();
    private final Map<String, RemoteInvitation> remote = new HashMap<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(UUID.randomUUID().toString(), calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        local.put(invitation.id, invitation);
        client.run(() -> {
            client.call("POST", "rtm/invite", RtmClient.obj("id", invitation.id, "callee", invitation.getCalleeId(),
                    "content", invitation.getContent()));
            return null;
        }, callback);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        answer("cancel", invitation.id, callback);
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer("accept", invitation.id, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer("refuse", invitation.id, callback);
    }

    private void answer(String what, String id, ResultCallback<Void> callback) {
        client.run(() -> {
            client.call("POST", "rtm/" + what, RtmClient.obj("id", id));
            return null;
        }, callback);
    }

    /** One event from the server about an invitation this account sent or received. */
    void dispatch(JsonObject e) {
        String id = e.get("id").getAsString(), kind = e.get("kind").getAsString();
        if (listener == null) {
            return;
        }
        LocalInvitation l = local.get(id);
        RemoteInvitation r = remote.get(id);
        switch (kind) {
            case "received":
                r = new RemoteInvitation(id, e.get("caller").getAsString(), e.get("content").getAsString());
                remote.put(id, r);
                listener.onRemoteInvitationReceived(r);
                break;
            case "delivered":
                if (l != null) listener.onLocalInvitationReceivedByPeer(l);
                break;
            case "accepted":
                // The response is always empty here, whereas Agora passes on the text the callee
                // set on its remote invitation.
                if (l != null) listener.onLocalInvitationAccepted(l, "");
                else if (r != null) listener.onRemoteInvitationAccepted(r);
                break;
            case "refused":
                if (l != null) listener.onLocalInvitationRefused(l, "");
                else if (r != null) listener.onRemoteInvitationRefused(r);
                break;
            case "canceled":
                if (l != null) listener.onLocalInvitationCanceled(l);
                else if (r != null) listener.onRemoteInvitationCanceled(r);
                break;
            case "failed":
                if (l != null) listener.onLocalInvitationFailure(l, e.get("code").getAsInt());
                else if (r != null) listener.onRemoteInvitationFailure(r, e.get("code").getAsInt());
                break;
            default:
                break;
        }
        if (!"received".equals(kind) && !"delivered".equals(kind)) {
            local.remove(id);
            remote.remove(id);
        }
    }
}
