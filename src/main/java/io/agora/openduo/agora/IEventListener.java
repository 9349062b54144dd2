/*
 * Lists eighteen callbacks grouped by source. Eight cover channel, connection, peer presence and
 * token state, five cover invitations this user sent (Local), and five cover invitations received
 * (Remote). BaseRtcActivity implements each of them with an empty body, so a call screen overrides
 * only what it uses.
 */
package io.agora.openduo.agora;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.Map;

/**
 * What a call screen hears from EngineEventListener: channel events of the media engine and the
 * invitation events of the signalling client.
 */
public interface IEventListener {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onConnectionStateChanged(int status, int reason);

    void onPeersOnlineStatusChanged(Map<String, Integer> map);

    void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onTokenExpired();

    /**
     * Local invitations are the calls this user placed; the refused and accepted events also carry
     * the callee's response text.
     */
    void onLocalInvitationReceived(LocalInvitation localInvitation);

    void onLocalInvitationAccepted(LocalInvitation localInvitation, String response);

    void onLocalInvitationRefused(LocalInvitation localInvitation, String response);

    void onLocalInvitationCanceled(LocalInvitation localInvitation);

    void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);

    /**
     * Remote invitations are calls placed to this user by a peer.
     */
    void onRemoteInvitationReceived(RemoteInvitation remoteInvitation);

    void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation);

    void onRemoteInvitationRefused(RemoteInvitation remoteInvitation);

    void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation);

    void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode);
}
