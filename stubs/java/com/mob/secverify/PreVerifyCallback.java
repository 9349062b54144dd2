/* Stand-in for the SecVerify one-click login SDK (not served): the answer of SecVerify.preVerify. */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void result);

    void onFailure(VerifyException e);
}
