/*
 * Stand-in for the beauty SDK's render output, which no registry serves: the texture a frame was
 * drawn to, or the image bytes it was written to.
 */
package com.faceunity.core.entity;

public class FURenderOutputData {

    public static class FUTexture {
        private final int texId;

        public FUTexture(int texId) {
            this.texId = texId;
        }

        public int getTexId() {
            return texId;
        }
    }

    public static class FUImageData {
        private final byte[] buffer;

        public FUImageData(byte[] buffer) {
            this.buffer = buffer;
        }

        public byte[] getBuffer() {
            return buffer;
        }
    }

    private final FUTexture texture;
    private final FUImageData image;

    public FURenderOutputData(FUTexture texture, FUImageData image) {
        this.texture = texture;
        this.image = image;
    }

    public FUTexture getTexture() {
        return texture;
    }

    public FUImageData getImage() {
        return image;
    }
}
