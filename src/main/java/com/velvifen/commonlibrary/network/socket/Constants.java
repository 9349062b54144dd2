/*
 * Shared string and integer keys for the socket layer: the event names SocketClient registers and
 * emits, the "_method_" values that pick a broadcast kind, and the Message.what codes its handler
 * switches on.
 */
package com.velvifen.commonlibrary.network.socket;

public class Constants {
    public static final String SOCKET_CONN = "conn";
    public static final String SOCKET_TV_MSG = "TvMsg";
    public static final String SOCKET_SYSTEM = "SystemMsg";
    public static final String SOCKET_P2P = "p2p";
    public static final String SOCKET_BROADCAST = "broadcast";

    public static final String SOCKET_CLIENT_CONN="conn";
    public static final String SOCKET_CLIENT_P2P="p2p";
    public static final String SOCKET_CLIENT_BROADCAST="broadcast";

    public static final int SOCKET_WHAT_CONN = 0;
    public static final int SOCKET_WHAT_BROADCAST = 1;
    public static final int SOCKET_WHAT_DISCONN = 2;
    public static final int SOCKET_WHAT_P2P = 3;
}
