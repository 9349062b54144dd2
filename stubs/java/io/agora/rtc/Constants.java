/* Stand-in for the Agora RTC media engine (io.agora.rtc): the served full-sdk AAR needs its native engine, which cannot load off a device, so a plain stand-in with only the members the app calls. */
package io.agora.rtc;

public class Constants {
    public static final int QUALITY_POOR = 3;
    public static final int QUALITY_BAD = 4;
    public static final int QUALITY_VBAD = 5;
    public static final int QUALITY_DOWN = 6;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int USER_OFFLINE_QUIT = 0;
}
