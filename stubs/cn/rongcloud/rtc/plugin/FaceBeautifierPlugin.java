/*
 * Stand-in for the host RTC SDK's plug-in interface, which can't be had here: the host loads a
 * beauty plug-in through it and hands it each camera frame.
 */
package cn.rongcloud.rtc.plugin;

import android.content.Context;

import cn.rongcloud.rtc.api.stream.RCRTCVideoFrameType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;

public interface FaceBeautifierPlugin {

    void init(Context context);

    void start();

    void processFrame(RCRTCVideoFrame frame, RCRTCVideoFrameType type, int cameraId);

    void stop();

    void unInit();
}
