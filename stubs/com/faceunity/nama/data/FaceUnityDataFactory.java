/*
 * Stand-in for the beauty SDK's data factory, which no registry serves: it hands the face-beauty
 * data to the renderer.
 */
package com.faceunity.nama.data;

import com.faceunity.nama.FURenderer;

public class FaceUnityDataFactory {

    private static final FaceUnityDataFactory INSTANCE = new FaceUnityDataFactory();

    public static FaceUnityDataFactory getInstance() {
        return INSTANCE;
    }

    public final FaceBeautyDataFactory mFaceBeautyDataFactory = new FaceBeautyDataFactory();

    /** Binds the face-beauty data while it is loaded, and none while it is unloaded. */
    public void bindCurrentRenderer() {
        FURenderer.getInstance().faceBeauty = mFaceBeautyDataFactory.loaded ? mFaceBeautyDataFactory.defaultFaceBeauty : null;
    }
}
