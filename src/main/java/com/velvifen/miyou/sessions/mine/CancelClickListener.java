/*
 * Click listener for a dialog button that keeps a reference to the activity it was made for but
 * does nothing when the button is pressed.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final CommonUseActivity activity;

    CancelClickListener(CommonUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
