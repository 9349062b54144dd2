/* Stand-in for iFlytek's speech SDK (com.iflytek.cloud, MSC; not served by any registry, a cloud recognition service): only the members the app calls. */
package com.iflytek.cloud;

/** Told once the recognizer is ready; code 0 is success. */
public interface InitListener {
    void onInit(int code);
}
