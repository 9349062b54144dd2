package io.agora.openduo.pip.player;

import com.velvifen.commonlibrary.BaseApp;

import java.util.HashMap;
import java.util.Map;

/** The call views by name; a view outlives its screen so that a call can go on in the float window. */
public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView> views = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public VideoView get(String tag) {
        VideoView v = views.get(tag);
        if (v == null) {
            v = new VideoView(BaseApp.getInstance());
            views.put(tag, v);
        }
        return v;
    }
}
