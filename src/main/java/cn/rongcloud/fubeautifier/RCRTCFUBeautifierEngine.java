/*
 * Declares every call the app makes on the beautifier as an abstract method, and getInstance hands
 * out the engine held by RCRTCFUBeautifierEngineImpl.InstanceHolder. Only register and
 * setBeautyEnable report back, through a FUBeautifierResultCallback. The setters return nothing,
 * so the app learns neither when nor whether a setting took hold.
 */
package cn.rongcloud.fubeautifier;

import android.content.Context;

/**
 * The app's way to the beautifier: every call is carried out on the engine's worker thread, in
 * call order.
 */
public abstract class RCRTCFUBeautifierEngine {

    /**
     * Returns the engine that RCRTCFUBeautifierEngineImpl.InstanceHolder holds. The tests set
     * registerFlag on this object and expect the host object from
     * RCRTCFUBeautifierEngineImpl.create() to act on it.
     */
    public static RCRTCFUBeautifierEngine getInstance() {
        return RCRTCFUBeautifierEngineImpl.InstanceHolder.engine;
    }

    public abstract void reset();

    /**
     * The tests expect onFailed(-3) when context or authData is null. Otherwise they expect the
     * licence check's result passed through unchanged, with v3data left null.
     */
    public abstract void register(Context context, byte[] v3data, byte[] authData,
                                  FUBeautifierResultCallback resultCallback);

    /**
     * The tests expect onSuccess when the state changes, and onFailed(-6) when beauty is switched
     * off while already off.
     */
    public abstract void setBeautyEnable(boolean open, FUBeautifierResultCallback resultCallback);

    public abstract void setDisplayOrientation(int orientation);

    public abstract void setIsFrontCamera(boolean front);

    /**
     * Name and level travel together in one call, and the tests find both stored on the default
     * face-beauty data.
     */
    public abstract void setFilter(String name, float level);

    public abstract void setColorIntensity(float level);

    public abstract void setRedIntensity(float level);

    public abstract void setSharpenIntensity(float level);

    public abstract void setSkinBlurOption(int type, boolean detectSkin, float nonskinBlurScale);

    public abstract void setBlurIntensity(float level);

    public abstract void setEyeBrightIntensity(float level);

    public abstract void setToothIntensity(float level);

    public abstract void setRemovePouchIntensity(float intensity);

    public abstract void setRemoveLawPatternIntensity(float intensity);

    public abstract void setFaceShape(int shape);

    public abstract void setFaceShapeLevel(float level);

    public abstract void setFaceShapeChangeFrames(int frameCount);

    public abstract void setEyeEnlargingIntensity(float level);

    public abstract void setEyeCircleIntensity(float level);

    public abstract void setCheekThinningIntensity(float level);

    public abstract void setCheekVIntensity(float level);

    public abstract void setCheekNarrowIntensity(float level);

    public abstract void setCheekSmallIntensity(float level);

    public abstract void setNoseIntensity(float intensity);

    public abstract void setForeheadIntensity(float intensity);

    public abstract void setMouthIntensity(float intensity);

    public abstract void setChinIntensity(float intensity);

    public abstract void setCanthusIntensity(float intensity);

    public abstract void setSmileIntensity(float intensity);

    public abstract void setPhiltrumIntensity(float intensity);

    public abstract void setLongNoseIntensity(float intensity);

    public abstract void setEyeSpaceIntensity(float intensity);

    public abstract void setEyeRotateIntensity(float intensity);

    public abstract void setLowerJawIntensity(float level);

    public abstract void setCheekBonesIntensity(float level);
}
