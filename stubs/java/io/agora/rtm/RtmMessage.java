/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

/** Only named in listener signatures; no channel or peer messages travel here. */
public class RtmMessage {
}
