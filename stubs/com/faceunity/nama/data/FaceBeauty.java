/*
 * Stand-in for the beauty SDK's face-beauty model, which no registry serves: each setting is kept
 * in values under the setter's name without "set".
 */
package com.faceunity.nama.data;

import java.util.HashMap;
import java.util.Map;

public class FaceBeauty {

    public final Map<String, Object> values = new HashMap<>();

    public void setFilterName(String value) {
        values.put("FilterName", value);
    }

    public void setFilterIntensity(float value) {
        values.put("FilterIntensity", value);
    }

    public void setColorIntensity(float value) {
        values.put("ColorIntensity", value);
    }

    public void setRedIntensity(float value) {
        values.put("RedIntensity", value);
    }

    public void setSharpenIntensity(float value) {
        values.put("SharpenIntensity", value);
    }

    public void setBlurType(int value) {
        values.put("BlurType", value);
    }

    public void setNonSkinBlurIntensity(float value) {
        values.put("NonSkinBlurIntensity", value);
    }

    public void setEnableSkinDetect(boolean value) {
        values.put("EnableSkinDetect", value);
    }

    public void setBlurIntensity(float value) {
        values.put("BlurIntensity", value);
    }

    public void setEyeBrightIntensity(float value) {
        values.put("EyeBrightIntensity", value);
    }

    public void setToothIntensity(float value) {
        values.put("ToothIntensity", value);
    }

    public void setRemovePouchIntensity(float value) {
        values.put("RemovePouchIntensity", value);
    }

    public void setRemoveLawPatternIntensity(float value) {
        values.put("RemoveLawPatternIntensity", value);
    }

    public void setFaceShape(int value) {
        values.put("FaceShape", value);
    }

    public void setFaceShapeIntensity(float value) {
        values.put("FaceShapeIntensity", value);
    }

    public void setChangeFramesIntensity(int value) {
        values.put("ChangeFramesIntensity", value);
    }

    public void setEyeEnlargingIntensity(float value) {
        values.put("EyeEnlargingIntensity", value);
    }

    public void setEyeCircleIntensity(float value) {
        values.put("EyeCircleIntensity", value);
    }

    public void setCheekThinningIntensity(float value) {
        values.put("CheekThinningIntensity", value);
    }

    public void setCheekVIntensity(float value) {
        values.put("CheekVIntensity", value);
    }

    public void setCheekNarrowIntensity(float value) {
        values.put("CheekNarrowIntensity", value);
    }

    public void setCheekSmallIntensity(float value) {
        values.put("CheekSmallIntensity", value);
    }

    public void setNoseIntensity(float value) {
        values.put("NoseIntensity", value);
    }

    public void setForHeadIntensity(float value) {
        values.put("ForHeadIntensity", value);
    }

    public void setMouthIntensity(float value) {
        values.put("MouthIntensity", value);
    }

    public void setChinIntensity(float value) {
        values.put("ChinIntensity", value);
    }

    public void setCanthusIntensity(float value) {
        values.put("CanthusIntensity", value);
    }

    public void setSmileIntensity(float value) {
        values.put("SmileIntensity", value);
    }

    public void setPhiltrumIntensity(float value) {
        values.put("PhiltrumIntensity", value);
    }

    public void setLongNoseIntensity(float value) {
        values.put("LongNoseIntensity", value);
    }

    public void setEyeSpaceIntensity(float value) {
        values.put("EyeSpaceIntensity", value);
    }

    public void setEyeRotateIntensity(float value) {
        values.put("EyeRotateIntensity", value);
    }

    public void setLowerJawIntensity(float value) {
        values.put("LowerJawIntensity", value);
    }

    public void setCheekBonesIntensity(float value) {
        values.put("CheekBonesIntensity", value);
    }
}
