/* Stand-in for iFlytek's speech SDK (com.iflytek.cloud, MSC; not served by any registry, a cloud recognition service): only the members the app calls. */
package com.iflytek.cloud;

/** One recognition result, as the JSON text the service returns. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
