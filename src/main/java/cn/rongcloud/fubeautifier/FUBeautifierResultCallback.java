package cn.rongcloud.fubeautifier;

/**
 * Result of register and setBeautyEnable, delivered on the engine's worker thread.
 */
public interface FUBeautifierResultCallback {

    void onSuccess();

    /**
     * -3 means no context or auth data, -6 means beauty was already off; setup()'s refusal code is
     * passed on as it is.
     */
    void onFailed(int errorCode);
}
