/* Stand-in for the Agora RTC media engine (io.agora.rtc): the served full-sdk AAR needs its native engine, which cannot load off a device, so a plain stand-in with only the members the app calls. */
package io.agora.rtc.video;

import android.view.View;

/** Where one user's video is drawn. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
