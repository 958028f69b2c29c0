/*
 * Stand-in for the beauty SDK's renderer, which no registry serves and whose native GL drawing is
 * not rebuilt here. setup() is the SDK's licence check: this stand-in has no licence to check the
 * auth bytes against, so it always refuses. Once prepared, a texture frame is answered with a
 * texture of the renderer's own and NV21 bytes with a copy of them; no beauty is drawn.
 */
package com.faceunity.nama;

import android.content.Context;
import android.opengl.GLES20;

import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputBufferEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.nama.data.FaceBeauty;
import com.faceunity.nama.listener.FURendererListener;

public class FURenderer {

    /** What setup() answers, whatever the auth bytes. */
    public static final int SETUP_REFUSED = -1;

    private static final FURenderer INSTANCE = new FURenderer();

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    public volatile boolean markFPSEnable = true;
    public volatile FUInputTextureEnum inputTextureType;
    public volatile FUInputBufferEnum inputBufferType;
    public volatile int deviceOrientation;
    public volatile CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    /** The face-beauty data bound to the renderer, null when none is. */
    public volatile FaceBeauty faceBeauty;

    private volatile boolean aiProcessorLoaded;
    private volatile FURendererListener listener;
    private final int[] outputTexture = new int[1];

    private FURenderer() {
    }

    public int setup(Context context, byte[] auth) {
        return SETUP_REFUSED;
    }

    public void prepareRenderer(FURendererListener listener) {
        GLES20.glGenTextures(1, outputTexture, 0);
        this.listener = listener;
        listener.onPrepare();
    }

    public FURenderOutputData onDrawFrameInputWithReturn(int texId, int width, int height) {
        if (listener == null) {
            return null;
        }
        return new FURenderOutputData(new FURenderOutputData.FUTexture(outputTexture[0]), null);
    }

    public FURenderOutputData onDrawFrameInputWithReturn(byte[] img, int width, int height) {
        if (listener == null) {
            return null;
        }
        return new FURenderOutputData(null, new FURenderOutputData.FUImageData(img.clone()));
    }

    public void release() {
        FURendererListener released = listener;
        listener = null;
        faceBeauty = null;
        GLES20.glDeleteTextures(1, outputTexture, 0);
        outputTexture[0] = 0;
        if (released != null) {
            released.onRelease();
        }
    }

    public void loadAIProcessor() {
        aiProcessorLoaded = true;
    }

    public void unLoadAIProcessor() {
        aiProcessorLoaded = false;
    }

    public boolean isLoadAiProcess() {
        return aiProcessorLoaded;
    }

    public void setMarkFPSEnable(boolean enable) {
        markFPSEnable = enable;
    }

    public void setInputTextureType(FUInputTextureEnum type) {
        inputTextureType = type;
    }

    public void setInputBufferType(FUInputBufferEnum type) {
        inputBufferType = type;
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public void setCameraFacing(CameraFacingEnum facing) {
        cameraFacing = facing;
    }
}
