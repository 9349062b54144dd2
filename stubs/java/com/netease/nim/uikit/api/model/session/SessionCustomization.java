/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/** What a chat screen adds: input-panel actions and title-bar buttons. */
public class SessionCustomization implements Serializable {
    public abstract static class OptionsButton implements Serializable {
        public String title;

        public abstract void onClick(Context context, String sessionId);
    }

    public ArrayList<BaseAction> actions = new ArrayList<>();
    public ArrayList<OptionsButton> buttons = new ArrayList<>();
}
