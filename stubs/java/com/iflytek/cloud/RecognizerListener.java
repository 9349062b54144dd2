/* Stand-in for iFlytek's speech SDK (com.iflytek.cloud, MSC; not served by any registry, a cloud recognition service): only the members the app calls. */
package com.iflytek.cloud;

import android.os.Bundle;

/** The events of one listening session of SpeechRecognizer. */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
