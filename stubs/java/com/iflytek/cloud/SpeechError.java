/* Stand-in for iFlytek's speech SDK (com.iflytek.cloud, MSC; not served by any registry, a cloud recognition service): only the members the app calls. */
package com.iflytek.cloud;

/** A failed listening session: an error code and what it means. */
public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
