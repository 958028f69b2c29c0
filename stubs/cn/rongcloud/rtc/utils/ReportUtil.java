/*
 * Stand-in for the host RTC SDK's status reports, which can't be had here: each report is one
 * log line pairing the '|'-separated keys with the values.
 */
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class ReportUtil {

    public enum TAG {
        FACE_BEAUTY_LOAD,
        FU_FACE_BEAUTY_INIT,
        FU_FACE_BEAUTY_UNINIT,
        FU_FACE_BEAUTY_EXECUTE_TASK,
        FU_FACE_BEAUTY_PROCESS,
        FU_FACE_BEAUTY_REGISTER,
        FU_FACE_BEAUTY_ENABLE,
        FU_FACE_BEAUTY_DISPLAY,
        FU_FACE_FRONT_CAMERA,
        FU_FACE_BEAUTY_SET_BEAUTY_FILTER,
        FU_FACE_BEAUTY_SET_BEAUTY_OPTION
    }

    private static final String LOG_TAG = "ReportUtil";

    public static void appOperate(TAG tag, String keys, Object... values) {
        report(Log.INFO, "appOperate", tag, keys, values);
    }

    public static void appStatus(TAG tag, String keys, Object... values) {
        report(Log.INFO, "appStatus", tag, keys, values);
    }

    public static void appTask(TAG tag, String keys, Object... values) {
        report(Log.INFO, "appTask", tag, keys, values);
    }

    public static void appRes(TAG tag, String keys, Object... values) {
        report(Log.INFO, "appRes", tag, keys, values);
    }

    public static void appError(TAG tag, String keys, Object... values) {
        report(Log.ERROR, "appError", tag, keys, values);
    }

    public static void libStatus(TAG tag, String keys, Object... values) {
        report(Log.INFO, "libStatus", tag, keys, values);
    }

    public static void libError(TAG tag, String keys, Object... values) {
        report(Log.ERROR, "libError", tag, keys, values);
    }

    private static void report(int priority, String kind, TAG tag, String keys, Object[] values) {
        String[] names = keys.split("\\|");
        StringBuilder line = new StringBuilder(kind).append(' ').append(tag);
        for (int i = 0; i < names.length; i++) {
            line.append(' ').append(names[i]).append('=').append(i < values.length ? values[i] : "");
        }
        Log.println(priority, LOG_TAG, line.toString());
    }
}
