/*
 * Stand-in for the beauty SDK's face-beauty data, which no registry serves: the default
 * face-beauty model and whether it is loaded.
 */
package com.faceunity.nama.data;

public class FaceBeautyDataFactory {

    public final FaceBeauty defaultFaceBeauty = new FaceBeauty();
    volatile boolean loaded = true;

    public void loadFaceBeautyData() {
        loaded = true;
    }

    public void unLoadFaceBeautyData() {
        loaded = false;
    }
}
