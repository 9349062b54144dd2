/*
 * Callbacks that MessageHandler invokes on its own thread; SocketIOService implements them and
 * forwards each to the callback set through setSocketCallback.
 */
package com.velvifen.commonlibrary.network.socket.socket;

import com.velvifen.commonlibrary.network.socket.beans.business.BroadcastBean;
import com.velvifen.commonlibrary.network.socket.beans.business.P2PBean;

public interface SocketMessageListener {
    void onConnect(boolean isSucc);

    void onBroadcast(BroadcastBean bean);
    void onTvMsg(BroadcastBean bean);

    void onP2P(P2PBean bean);

    void onDisConnect();
}
