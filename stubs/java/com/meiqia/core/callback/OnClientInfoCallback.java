/* Stand-in for the Meiqia customer-service SDK (not served): the answer of MQManager.updateClientInfo. */
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
