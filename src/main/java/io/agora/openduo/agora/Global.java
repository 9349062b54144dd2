/*
 * Holds the one call in progress as mutable fields, shared by all screens through the
 * application's single instance. Each field is null until set, and the setters, given null, are
 * the only way to clear it; nothing here resets them when a call ends.
 */
package io.agora.openduo.agora;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

/** The call in progress: the invitation sent or received and the channel. */
public class Global {
    private LocalInvitation localInvitation;
    private RemoteInvitation remoteInvitation;
    private String callingChannel;

    public LocalInvitation getLocalInvitation() {
        return localInvitation;
    }

    public void setLocalInvitation(LocalInvitation localInvitation) {
        this.localInvitation = localInvitation;
    }

    public RemoteInvitation getRemoteInvitation() {
        return remoteInvitation;
    }

    public void setRemoteInvitation(RemoteInvitation remoteInvitation) {
        this.remoteInvitation = remoteInvitation;
    }

    public String getCallingChannel() {
        return callingChannel;
    }

    public void setCallingChannel(String callingChannel) {
        this.callingChannel = callingChannel;
    }
}
