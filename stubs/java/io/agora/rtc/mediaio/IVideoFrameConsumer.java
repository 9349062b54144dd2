/* Stand-in for the Agora RTC media engine (io.agora.rtc): the served full-sdk AAR needs its native engine, which cannot load off a device, so a plain stand-in with only the members the app calls. */
package io.agora.rtc.mediaio;

/** Takes the frames a video source produces. */
public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int width, int height, int rotation, long timestamp);
}
