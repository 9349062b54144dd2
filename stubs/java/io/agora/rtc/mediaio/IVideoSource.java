/* Stand-in for the Agora RTC media engine (io.agora.rtc): the served full-sdk AAR needs its native engine, which cannot load off a device, so a plain stand-in with only the members the app calls. */
package io.agora.rtc.mediaio;

/** A custom source of local video frames handed to the engine. */
public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    /** The MediaIO.BufferType value of the frames this source hands on. */
    int getBufferType();
}
