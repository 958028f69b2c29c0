/*
 * Stand-in for the host RTC SDK's video frame, which can't be had here: a frame as the capturer
 * hands it on, either a texture with its transform matrix or NV21 bytes.
 */
package cn.rongcloud.rtc.base;

public class RCRTCVideoFrame {

    public enum Type {
        OES,
        RGB
    }

    private final int width;
    private final int height;
    private int textureId;
    private float[] transformMatrix;
    private byte[] data;
    private Type textureType;

    public RCRTCVideoFrame(int width, int height, int textureId, float[] transformMatrix, Type textureType) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        this.transformMatrix = transformMatrix;
        this.textureType = textureType;
    }

    public RCRTCVideoFrame(byte[] data, int width, int height) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public float[] getTransformMatrix() {
        return transformMatrix;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Type getTextureType() {
        return textureType;
    }

    public void setTextureType(Type textureType) {
        this.textureType = textureType;
    }
}
