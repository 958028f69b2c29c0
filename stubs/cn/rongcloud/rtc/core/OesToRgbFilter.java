/*
 * Stand-in for the host RTC SDK's OES-to-RGB GL filter, which can't be had here. It draws
 * nothing: init() takes an output texture name of its own and drawTexture() answers with it.
 */
package cn.rongcloud.rtc.core;

import android.opengl.GLES20;

public class OesToRgbFilter {

    private final int[] outputTexture = new int[1];
    private int width;
    private int height;

    public void init() {
        GLES20.glGenTextures(1, outputTexture, 0);
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int drawTexture(int textureId, float[] transformMatrix) {
        return outputTexture[0];
    }

    public void destroy() {
        GLES20.glDeleteTextures(1, outputTexture, 0);
        outputTexture[0] = 0;
    }
}
