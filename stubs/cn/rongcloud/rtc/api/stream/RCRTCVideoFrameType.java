/*
 * Stand-in for the host RTC SDK's frame kinds, which can't be had here.
 */
package cn.rongcloud.rtc.api.stream;

public enum RCRTCVideoFrameType {
    TEXTURE2D,
    OES,
    NV21
}
