/*
 * Carries whether the login protocol is selected, as a public flag.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class LoginProtocolEvent {
    public LoginProtocolEvent(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected;
}
