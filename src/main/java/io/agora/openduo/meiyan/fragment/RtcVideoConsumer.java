/*
 * Acts as a video source for the engine. It keeps the frame consumer handed over in onInitialize
 * until onDispose clears it, and a flag that is true between onStart and onStop.
 */
package io.agora.openduo.meiyan.fragment;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/** The engine's local video source: the beautified camera frames, handed on while started. */
public class RtcVideoConsumer implements IVideoSource {
    private IVideoFrameConsumer consumer;
    private boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        // Returning true tells the engine the source is ready.
        return true;
    }

    @Override
    public boolean onStart() {
        started = true;
        return true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDispose() {
        consumer = null;
    }

    @Override
    public int getBufferType() {
        // Frames are declared as GPU textures, not byte buffers.
        return MediaIO.BufferType.TEXTURE.intValue();
    }

}
