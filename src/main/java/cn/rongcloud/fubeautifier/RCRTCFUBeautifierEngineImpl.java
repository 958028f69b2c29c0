/*
 * Connects a video-call beauty plugin to the FURenderer singleton. processFrame runs each frame
 * through the renderer on the caller's thread. Registration, the enable switch, reset and every
 * beauty setting are posted to one dedicated HandlerThread, so they run one at a time in the order
 * they were submitted. Four volatile flags link the two sides: initFlag, registerFlag and enable
 * must all be true before a frame is touched, and firstFrame makes the first processed frame
 * prepare the renderer. Every setting ends up on FaceUnityDataFactory's defaultFaceBeauty, which
 * onPrepare and reset bind to the current renderer.
 */
package cn.rongcloud.fubeautifier;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import cn.rongcloud.rtc.api.stream.RCRTCVideoFrameType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.core.OesToRgbFilter;
import cn.rongcloud.rtc.plugin.FaceBeautifierPlugin;
import cn.rongcloud.rtc.utils.ReportUtil;

import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUInputBufferEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.faceunity.nama.listener.FURendererListener;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single shared engine, reached only through create(). Its private constructor starts the worker
 * thread, so that thread exists before any caller can post work.
 */
public class RCRTCFUBeautifierEngineImpl extends RCRTCFUBeautifierEngine implements FaceBeautifierPlugin {

    /**
     * Set only on the worker thread by registerInternal, true exactly when the last setup call
     * returned 0. It is volatile so the frame thread sees the new value without locking.
     */
    private volatile boolean registerFlag = false;
    /**
     * Guards init/unInit so the renderer is set up once and released once. processFrame also
     * requires it, so frames pass through unchanged before init or after unInit.
     */
    private volatile boolean initFlag = false;
    /**
     * Camera id of the most recently processed frame; -1 until the first frame passes all gates in
     * processFrame.
     */
    private int cameraId = -1;
    private RCRTCVideoFrameType frameType;
    private static final String TAG = "FUBeautifierEngineImpl";
    /**
     * While true, the next frame that passes the gates calls prepareRenderer and then clears it.
     * unInit sets it back to true so the renderer is prepared again after a release.
     */
    private volatile boolean firstFrame = true;
    /**
     * Written on the worker thread by setBeautyEnable and read on the frame thread. A false value
     * makes processFrame a no-op even when init and registration succeeded.
     */
    private volatile boolean enable = false;
    /**
     * Created lazily by oes2rgbTexture on the first texture frame, and destroyed and nulled by
     * unInitFU so the next texture frame builds a fresh one.
     */
    private OesToRgbFilter mOesToRgbFilter;
    private FUTransformMatrixEnum frameMatrix;
    private SensorManager mSensorManager;

    private AtomicBoolean resetFlag = new AtomicBoolean(false);

    /**
     * Worker thread and its handler, both created once in the constructor. execute checks both
     * before posting anything.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * Holder idiom: the JVM initializes this nested class only on first access, so the engine is
     * built lazily, exactly once, without explicit locking.
     */
    static class InstanceHolder {
        static RCRTCFUBeautifierEngineImpl engine = new RCRTCFUBeautifierEngineImpl();
    }

    /**
     * Returns the same engine on every call; all callers share its flags and its worker thread.
     */
    public static FaceBeautifierPlugin create() {
        return InstanceHolder.engine;
    }

    private RCRTCFUBeautifierEngineImpl() {
        initWorkThread();
    }

    /**
     * Idempotent: only the first call after construction or after unInit touches the renderer,
     * while every call reports the current initFlag. initFlag is set after initFU so a throwing
     * initFU leaves it false.
     */
    public void init(Context context) {
        ReportUtil.libStatus(ReportUtil.TAG.FU_FACE_BEAUTY_INIT, "init", new Object[]{initFlag});
        if (!initFlag) {
            initFU();
            initFlag = true;
        }
    }

    private void initFU() {
        FURenderer.getInstance().setMarkFPSEnable(false);
    }

    /**
     * The thread must be started before getLooper, which waits for the looper to be ready. The
     * handler is then bound to that looper, so posted work runs on this thread in FIFO order.
     */
    private void initWorkThread() {
        mHandlerThread = new HandlerThread("FUBeautifierThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        Log.d(TAG, "initWorkThread");
    }

    /**
     * Copies the fields into locals so the null and liveness checks and the post all use the same
     * references. If any check fails the task is dropped with only an error report, so a caller's
     * result callback is never invoked in that case.
     */
    private void execute(Runnable runnable) {
        Handler workHandler = mHandler;
        HandlerThread handlerThread = mHandlerThread;
        if (workHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.FU_FACE_BEAUTY_EXECUTE_TASK, "workHandler==null", new Object[]{true});
            return;
        }
        if (handlerThread == null) {
            ReportUtil.libError(ReportUtil.TAG.FU_FACE_BEAUTY_EXECUTE_TASK, "handlerThread==null", new Object[]{true});
            return;
        }
        if (!handlerThread.isAlive()) {
            ReportUtil.libError(ReportUtil.TAG.FU_FACE_BEAUTY_EXECUTE_TASK, "handlerThread is not alive", new Object[]{true});
            return;
        }
        workHandler.post(runnable);
        Log.d(TAG, "execute post runnable");
    }

    /**
     * Only records a load event; it changes no state and does not affect frame processing.
     */
    public void start() {
        ReportUtil.appOperate(ReportUtil.TAG.FACE_BEAUTY_LOAD, "start", new Object[]{""});
    }

    /**
     * Processes one frame in place on the calling thread. A frame that fails the gates, or has a
     * type other than TEXTURE2D, OES or NV21, comes back unchanged.
     */
    public void processFrame(RCRTCVideoFrame frame, RCRTCVideoFrameType type, int cameraId) {
        if (!enable || !initFlag || !registerFlag) {
            return;
        }

        if (this.cameraId != cameraId) {
            this.cameraId = cameraId;
        }
        // Preparing happens on the frame thread at the first processed frame rather than at init.
        // The listener's onPrepare then binds the face beauty data to the prepared renderer.
        if (firstFrame) {
            firstFrame = false;
            FURenderer.getInstance().prepareRenderer(mFURendererListener);
            ReportUtil.libStatus(ReportUtil.TAG.FU_FACE_BEAUTY_PROCESS, "process", new Object[]{""});
        }
        // Both texture kinds are first redrawn through oes2rgbTexture below, so the renderer is
        // told to expect an ordinary texture even when the frame was OES.
        if (type == RCRTCVideoFrameType.TEXTURE2D) {
            FURenderer.getInstance().setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE);
        } else if (type == RCRTCVideoFrameType.OES) {
            FURenderer.getInstance().setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE);
        } else if (type == RCRTCVideoFrameType.NV21) {
            FURenderer.getInstance().setInputBufferType(FUInputBufferEnum.FU_FORMAT_NV21_BUFFER);
        }
        // On success the frame's texture id is replaced by the renderer's output and its type
        // becomes RGB. When the renderer returns null the frame keeps its original texture id and
        // type, not the intermediate converted texture.
        if (type == RCRTCVideoFrameType.TEXTURE2D || type == RCRTCVideoFrameType.OES) {
            int oesTexture = oes2rgbTexture(frame.getWidth(), frame.getHeight(), frame.getTextureId(), frame.getTransformMatrix());
            FURenderOutputData fuData = FURenderer.getInstance().onDrawFrameInputWithReturn(oesTexture, frame.getWidth(), frame.getHeight());
            if (fuData != null) {
                frame.setTextureType(RCRTCVideoFrame.Type.RGB);
                frame.setTextureId(fuData.getTexture().getTexId());
            }
        } else if (type == RCRTCVideoFrameType.NV21) {
            FURenderOutputData fuData = FURenderer.getInstance().onDrawFrameInputWithReturn(frame.getData(), frame.getWidth(), frame.getHeight());
            if (fuData != null) {
                frame.setData(fuData.getImage().getBuffer());
            }
        }
    }

    /**
     * Callbacks from prepareRenderer; only onPrepare affects behavior, the rest just log.
     */
    private FURendererListener mFURendererListener = new FURendererListener() {
        @Override
        public void onPrepare() {
            // Binding here means beauty values set before the first frame, stored in
            // defaultFaceBeauty by the setters, take effect on the newly prepared renderer.
            FaceUnityDataFactory.getInstance().bindCurrentRenderer();
            Log.e(TAG, "mFURendererListener: onPrepare: ");
        }

        @Override
        public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
            // The status value is logged as a face count.
            Log.e(TAG, "onTrackStatusChanged: face count: " + status);
        }

        @Override
        public void onFpsChanged(double fps, double callTime) {
            String fpsText = String.format(Locale.getDefault(), "%.2f", fps);
            String callTimeText = String.format("%.2f", callTime);
            Log.d(TAG, "onFpsChanged FPS: " + fpsText + ", callTime: " + callTimeText);
        }

        @Override
        public void onRelease() {
        }
    };

    /**
     * Clears firstFrame, so frames after stop do not call prepareRenderer again. Only unInit sets
     * it back to true.
     */
    public void stop() {
        firstFrame = false;
    }

    /**
     * Releases the renderer and filter, then sets firstFrame so that after a new init the next
     * processed frame prepares the renderer again. unInitFU already clears initFlag; the second
     * clear here keeps the flag false either way.
     */
    public void unInit() {
        ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_UNINIT, "initFlag", new Object[]{initFlag});
        if (initFlag) {
            unInitFU();
            firstFrame = true;
            initFlag = false;
        }
    }

    /**
     * Runs on whatever thread calls unInit. The filter it destroys was created on the frame thread
     * inside oes2rgbTexture.
     */
    private void unInitFU() {
        if (initFlag) {
            FURenderer.getInstance().release();
            initFlag = false;
            if (mOesToRgbFilter != null) {
                mOesToRgbFilter.destroy();
                mOesToRgbFilter = null;
            }
        }
    }

    /**
     * Draws the input texture with its transform matrix into the filter's own output and returns
     * that texture id. For example, a 1280x720 OES frame resizes the filter to 1280x720 and yields
     * the filter's output id, which processFrame hands to the renderer. onSizeChanged is called on
     * every frame, so a resolution change is picked up immediately.
     */
    private int oes2rgbTexture(int width, int height, int textureId, float[] textureMatrix) {
        if (mOesToRgbFilter == null) {
            mOesToRgbFilter = new OesToRgbFilter();
            mOesToRgbFilter.init();
        }

        int retId = textureId;
        final OesToRgbFilter filter = mOesToRgbFilter;
        if (filter != null) {
            filter.onSizeChanged(width, height);
            retId = filter.drawTexture(textureId, textureMatrix);
        }
        return retId;
    }


    @Override
    public void reset() {
        // Unload before load so the data is rebuilt from defaults rather than layered on old
        // values. Binding last attaches the rebuilt data to the current renderer. As a posted task
        // it runs after any setters already queued.
        execute(() -> {
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.unLoadFaceBeautyData();
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.loadFaceBeautyData();
            FaceUnityDataFactory.getInstance().bindCurrentRenderer();
        });
    }


    /**
     * Posts the real work, so the callback fires on the worker thread and after any earlier queued
     * tasks. The report only records whether authData was supplied.
     */
    @Override
    public void register(final Context context, byte[] v3data, final byte[] authData,
                         final FUBeautifierResultCallback resultCallback) {
        ReportUtil.appTask(ReportUtil.TAG.FU_FACE_BEAUTY_REGISTER, "auth", new Object[]{authData != null});
        execute(() -> registerInternal(context, v3data, authData, resultCallback));
    }

    private void registerInternal(Context context, byte[] v3data,
                                  final byte[] authData, final FUBeautifierResultCallback resultCallback) {
        // A missing authData or context fails with -3 before setup is tried, leaving registerFlag
        // at its previous value.
        if (authData == null || context == null) {
            onFailed(resultCallback, -3);
            ReportUtil.appError(ReportUtil.TAG.FU_FACE_BEAUTY_REGISTER, "code", new Object[]{-3});
            return;
        }

        // setup returning 0 means success; any other value is passed unchanged to onFailed and
        // reported. Because registerFlag is overwritten each time, a failed re-register stops
        // frame processing even if an earlier register succeeded.
        int result = FURenderer.getInstance().setup(context, authData);
        registerFlag = result == 0;
        if (registerFlag) {
            onSuccess(resultCallback);
            ReportUtil.appRes(ReportUtil.TAG.FU_FACE_BEAUTY_REGISTER, "auth", new Object[]{true});
        } else {
            onFailed(resultCallback, result);
            ReportUtil.appError(ReportUtil.TAG.FU_FACE_BEAUTY_REGISTER, "code", new Object[]{result});
        }
    }

    /**
     * Null-tolerant helper: a null callback silently skips the failure notification.
     */
    private void onFailed(FUBeautifierResultCallback resultCallback, int error) {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onFailed(error);
    }

    /**
     * Null-tolerant helper: a null callback silently skips the success notification.
     */
    private void onSuccess(FUBeautifierResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onSuccess();
    }

    /**
     * 设置美颜开关
     */
    @Override
    public void setBeautyEnable(final boolean open, final FUBeautifierResultCallback resultCallback) {
        // The enable field changes before the AI processor is loaded or unloaded. Frames arriving
        // meanwhile already see the new value while the processor call is still running on this
        // thread.
        execute(() -> {
            enable = open;
            operateAIProcessor(enable, resultCallback);
        });
    }

    /**
     * Enabling always reports success after requesting a load. Disabling reports -6 when no
     * processor is loaded. For example, setBeautyEnable(false) twice in a row unloads on the first
     * call (code 0) and fails with -6 on the second.
     */
    private void operateAIProcessor(boolean enable, FUBeautifierResultCallback resultCallback) {
        int code = 0;

        if (enable) {
            FURenderer.getInstance().loadAIProcessor();
        } else {
            if (FURenderer.getInstance().isLoadAiProcess()) {
                FURenderer.getInstance().unLoadAIProcessor();
            } else {
                code = -6;
            }
        }
        if (code == 0) {
            onSuccess(resultCallback);
        } else {
            onFailed(resultCallback, code);
        }
        ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_ENABLE, "enable|code", new Object[]{enable, code});
    }

    /**
     * 设置设备方向
     */
    @Override
    public void setDisplayOrientation(final int orientation) {
        // The orientation is passed to the renderer unchanged. Being posted, it takes effect on
        // the worker thread after any earlier queued settings.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_DISPLAY, "orientation", new Object[]{orientation});
            FURenderer.getInstance().setDeviceOrientation(orientation);
        });
    }

    @Override
    public void setIsFrontCamera(final boolean front) {
        // Maps the boolean to the renderer's camera facing enum: true selects CAMERA_FRONT, false
        // CAMERA_BACK.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_FRONT_CAMERA, "front", new Object[]{front});
            FURenderer.getInstance().setCameraFacing(front ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
        });
    }

    /**
     * 美肤-滤镜设置
     */
    @Override
    public void setFilter(final String name, final float level) {
        // The filter name and its intensity are written in one task, so no later queued setting
        // can run between the two writes.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_FILTER, "name|level", new Object[]{name, level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setFilterName(name);
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setFilterIntensity(level);
        });
    }

    /**
     * 美肤-全局美白
     */
    @Override
    public void setColorIntensity(final float level) {
        execute(() -> {
            // Like every setter below, this only writes defaultFaceBeauty on the worker thread; it
            // needs no registration or enable and simply stores the value for the renderer.
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"ColorIntensity", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setColorIntensity(level);
        });
    }

    /**
     * 美肤-红润
     */
    @Override
    public void setRedIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"SkinRed", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setRedIntensity(level);
        });
    }

    /**
     * 美肤-锐化
     */
    @Override
    public void setSharpenIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Sharpen", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setSharpenIntensity(level);
        });
    }

    /**
     * 美肤-磨皮类型、肤色检测及非皮肤区域磨皮强度
     */
    @Override
    public void setSkinBlurOption(final int type, final boolean detectSkin, final float nonskinBlurScale) {
        // The blur type, non-skin blur intensity and skin-detect switch are applied together in
        // one task, in that order, from a single call.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|type|detectSkin|nonskinBlurScale", new Object[]{"SkinBlur", type, detectSkin, nonskinBlurScale});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setBlurType(type);
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setNonSkinBlurIntensity(nonskinBlurScale);
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEnableSkinDetect(detectSkin);
        });
    }

    /**
     * 美肤-磨皮
     */
    @Override
    public void setBlurIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"BlurIntensity", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setBlurIntensity(level);
        });
    }

    /**
     * @param level FU美颜项：亮眼
     */
    @Override
    public void setEyeBrightIntensity(final float level) {
        // The level is stored as given; no clamping or range check happens here.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"EyeBright", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEyeBrightIntensity(level);
        });
    }

    /**
     * @param level FU美颜项：美牙
     */
    @Override
    public void setToothIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"ToothWhiten", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setToothIntensity(level);
        });
    }

    @Override
    public void setRemovePouchIntensity(final float intensity) {
        // The reported option name is RemovePouch; the value goes to setRemovePouchIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"RemovePouch", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setRemovePouchIntensity(intensity);
        });
    }

    @Override
    public void setRemoveLawPatternIntensity(final float intensity) {
        // Reported under the option name RemoveNasalLines; the value goes to
        // setRemoveLawPatternIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"RemoveNasalLines", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setRemoveLawPatternIntensity(intensity);
        });
    }

    /**
     * 塑形-脸型选择
     */
    @Override
    public void setFaceShape(final int shape) {
        // The shape is an int selector, unlike the float intensity setters, and is passed through
        // unchanged.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"FaceShape", shape});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setFaceShape(shape);
        });
    }

    /**
     * 塑形-脸型强度
     */
    @Override
    public void setFaceShapeLevel(final float level) {
        // Sets how strongly the chosen shape applies, through setFaceShapeIntensity. It is logged
        // under the same FaceShape option name as setFaceShape.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"FaceShape", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setFaceShapeIntensity(level);
        });
    }

    /**
     * 塑形-脸型变化帧数
     */
    @Override
    public void setFaceShapeChangeFrames(final int frameCount) {
        // The integer frame count goes to setChangeFramesIntensity as is.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"FaceShapeChange", frameCount});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setChangeFramesIntensity(frameCount);
        });
    }

    /**
     * 大眼
     */
    @Override
    public void setEyeEnlargingIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"EyeEnlarging", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEyeEnlargingIntensity(level);
        });
    }

    /**
     * 塑形-圆眼
     */
    @Override
    public void setEyeCircleIntensity(final float level) {
        // Uses an anonymous Runnable instead of a lambda; it is queued and run the same way.
        execute(new Runnable() {
            @Override
            public void run() {
                ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"EyeCirc", level});
                FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEyeCircleIntensity(level);
            }
        });
    }

    /**
     * 塑形-瘦脸
     */
    @Override
    public void setCheekThinningIntensity(final float level) {
        // Queued like the other shaping setters; repeated calls apply in order, so the last queued
        // value wins.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"CheekThinning", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCheekThinningIntensity(level);
        });
    }

    @Override
    public void setCheekVIntensity(final float level) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"CheekV", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCheekVIntensity(level);
        });
    }

    /**
     * 塑形-窄脸
     */
    @Override
    public void setCheekNarrowIntensity(final float level) {
        // The value goes to setCheekNarrowIntensity through the same queued path as the
        // lambda-based setters.
        execute(new Runnable() {
            @Override
            public void run() {
                ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"SkinWhiten", level});
                FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCheekNarrowIntensity(level);
            }
        });
    }

    /**
     * 塑形-小脸
     */
    @Override
    public void setCheekSmallIntensity(final float level) {
        // The value goes to setCheekSmallIntensity; the option key in this report is
        // option|CheekSmall.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|CheekSmall", new Object[]{"CheekSmall", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCheekSmallIntensity(level);
        });
    }

    /**
     * 塑形-鼻子
     */
    @Override
    public void setNoseIntensity(final float intensity) {
        // The intensity is written as given to defaultFaceBeauty.setNoseIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Nose", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setNoseIntensity(intensity);
        });
    }

    @Override
    public void setForeheadIntensity(final float intensity) {
        // Reported as Forehead; the value goes to setForHeadIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Forehead", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setForHeadIntensity(intensity);
        });
    }

    /**
     * 塑形-嘴形
     */
    @Override
    public void setMouthIntensity(final float intensity) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Mouth", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setMouthIntensity(intensity);
        });
    }

    /**
     * 塑形-下巴
     */
    @Override
    public void setChinIntensity(final float intensity) {
        // The value goes to setChinIntensity and is reported under the option name Chin.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Chin", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setChinIntensity(intensity);
        });
    }

    /**
     * 眼睛-开内眼角
     */
    @Override
    public void setCanthusIntensity(final float intensity) {
        // Reported under the option name Epicanthoplasty, written through setCanthusIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Epicanthoplasty", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCanthusIntensity(intensity);
        });
    }

    /**
     * 塑形-微笑嘴角
     */
    @Override
    public void setSmileIntensity(final float intensity) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Smile", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setSmileIntensity(intensity);
        });
    }

    /**
     * 塑形-人中
     */
    @Override
    public void setPhiltrumIntensity(final float intensity) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"Philtrum", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setPhiltrumIntensity(intensity);
        });
    }

    /**
     * 塑形-长鼻
     */
    @Override
    public void setLongNoseIntensity(final float intensity) {
        // Reported under the option name NoseLength, written through setLongNoseIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"NoseLength", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setLongNoseIntensity(intensity);
        });
    }

    /**
     * 眼睛-眼距
     */
    @Override
    public void setEyeSpaceIntensity(final float intensity) {
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"EyeSpace", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEyeSpaceIntensity(intensity);
        });
    }

    /**
     * 眼睛-眼睛角度
     */
    @Override
    public void setEyeRotateIntensity(final float intensity) {
        // Reported under the option name EyeRotate and passed unchanged to setEyeRotateIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"EyeRotate", intensity});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setEyeRotateIntensity(intensity);
        });
    }


    /**
     * @param level FU美颜项：下颚骨
     */
    @Override
    public void setLowerJawIntensity(final float level) {
        // Reported as JawThinning; the level goes to setLowerJawIntensity.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"JawThinning", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setLowerJawIntensity(level);
        });
    }

    /**
     * @param level FU美颜项：颧骨
     */
    @Override
    public void setCheekBonesIntensity(final float level) {
        // Reported as CheekbonesThinning; the level goes to setCheekBonesIntensity. Like every
        // setter it is dropped silently if the worker thread is not alive.
        execute(() -> {
            ReportUtil.appStatus(ReportUtil.TAG.FU_FACE_BEAUTY_SET_BEAUTY_OPTION, "option|level", new Object[]{"CheekbonesThinning", level});
            FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory.defaultFaceBeauty.setCheekBonesIntensity(level);
        });
    }

}
