/*
 * Tests call init, processFrame and unInit through host, and register, setBeautyEnable and the
 * setters through app. They then read the outcome from the stub singletons FURenderer and
 * FaceBeautyDataFactory. Setters give no callback, so awaitWorker queues a register behind them
 * and waits for its answer, which works only because the worker runs calls in call order. putBack
 * returns the singletons and registerFlag to a known state after every test, so no test depends on
 * which ran before it.
 */
package cn.rongcloud.fubeautifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.rongcloud.rtc.api.stream.RCRTCVideoFrameType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.plugin.FaceBeautifierPlugin;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.data.FaceBeauty;
import com.faceunity.nama.data.FaceBeautyDataFactory;
import com.faceunity.nama.data.FaceUnityDataFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Drives the engine as the host (create()) and the app (getInstance()) do. Frame processing sits
 * behind the licence check, which the stand-in always refuses, so those tests set registerFlag
 * themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class RCRTCFUBeautifierEngineImplTest {

    private final FaceBeautifierPlugin host = RCRTCFUBeautifierEngineImpl.create();
    /**
     * app and the two stub singletons below are the same objects in every test, which is why
     * putBack has to restore them.
     */
    private final RCRTCFUBeautifierEngine app = RCRTCFUBeautifierEngine.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();
    private final FURenderer renderer = FURenderer.getInstance();
    private final FaceBeautyDataFactory data = FaceUnityDataFactory.getInstance().mFaceBeautyDataFactory;

    /** Waits for one callback from the worker thread; 0 stands for onSuccess. */
    private static class Result implements FUBeautifierResultCallback {
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because onFailed writes it on the worker thread while await reads it on the
         * test thread.
         */
        private volatile int code;

        @Override
        public void onSuccess() {
            done.countDown();
        }

        @Override
        public void onFailed(int errorCode) {
            code = errorCode;
            done.countDown();
        }

        /**
         * Gives 0 after onSuccess only because code keeps its default value, and fails the test if
         * the worker has not answered within 5 seconds.
         */
        int await() throws InterruptedException {
            assertTrue("worker thread answered", done.await(5, TimeUnit.SECONDS));
            return code;
        }
    }

    private int register(Context context, byte[] authData) throws InterruptedException {
        Result result = new Result();
        app.register(context, null, authData, result);
        return result.await();
    }

    private int enable(boolean open) throws InterruptedException {
        Result result = new Result();
        app.setBeautyEnable(open, result);
        return result.await();
    }

    /** Waits until the worker has run every call made before it; a register without auth data changes nothing. */
    private void awaitWorker() throws InterruptedException {
        assertEquals(-3, register(context, null));
    }

    private void setRegistered(boolean registered) throws Exception {
        // registerFlag is private to the implementation and is reached by its name in a string, so
        // renaming the field breaks these tests at run time, not at compile time.
        Field flag = RCRTCFUBeautifierEngineImpl.class.getDeclaredField("registerFlag");
        flag.setAccessible(true);
        flag.setBoolean(app, registered);
    }

    private void startProcessing() throws Exception {
        // The processing tests use this order: host init, then the forced flag, then beauty on,
        // which must answer onSuccess.
        host.init(context);
        setRegistered(true);
        assertEquals(0, enable(true));
    }

    private static RCRTCVideoFrame nv21Frame() {
        // Six bytes is the NV21 size of a 2x2 frame: 2*2 luma bytes plus 2*2/2 chroma bytes.
        return new RCRTCVideoFrame(new byte[]{1, 2, 3, 4, 5, 6}, 2, 2);
    }

    private static RCRTCVideoFrame oesFrame() {
        // Texture id 7 marks the input, so a test can tell an untouched frame from one that now
        // carries the renderer's texture.
        return new RCRTCVideoFrame(640, 480, 7, new float[16], RCRTCVideoFrame.Type.OES);
    }

    @After
    public void putBack() throws Exception {
        // unInit releases the renderer first. The answer from enable(false) is ignored because
        // beauty may already be off, which answers -6. Clearing values leaves the default
        // FaceBeauty empty for the next test.
        host.unInit();
        setRegistered(false);
        enable(false);
        data.loadFaceBeautyData();
        data.defaultFaceBeauty.values.clear();
    }

    @Test
    public void registerFailsWithoutAuthOrContextAndTakesTheLicenceCheckRefusal() throws Exception {
        // A null context fails with the same -3 as missing auth data, even when auth bytes are
        // given.
        assertEquals(-3, register(null, new byte[]{1}));
        assertEquals(-3, register(context, null));
        assertEquals(FURenderer.SETUP_REFUSED, register(context, new byte[]{1, 2, 3}));

        host.init(context);
        assertEquals(0, enable(true));
        RCRTCVideoFrame frame = nv21Frame();
        byte[] captured = frame.getData();
        host.processFrame(frame, RCRTCVideoFrameType.NV21, 1);
        // Without a successful register, beauty on plus init are not enough: the frame keeps the
        // very array it came with.
        assertSame(captured, frame.getData());
    }

    @Test
    public void beautyOnLoadsTheAiProcessorAndOffUnloadsItOrFails() throws Exception {
        assertEquals(0, enable(true));
        assertTrue(renderer.isLoadAiProcess());
        assertEquals(0, enable(false));
        assertFalse(renderer.isLoadAiProcess());
        assertEquals(-6, enable(false));
    }

    @Test
    public void firstNv21FramePreparesTheRendererAndTakesItsOutput() throws Exception {
        startProcessing();
        // Cleared so that the assertion below shows the first NV21 frame bound the default
        // face-beauty data itself.
        renderer.faceBeauty = null;
        RCRTCVideoFrame frame = nv21Frame();
        byte[] captured = frame.getData();

        host.processFrame(frame, RCRTCVideoFrameType.NV21, 1);

        assertSame(data.defaultFaceBeauty, renderer.faceBeauty);
        assertNotSame(captured, frame.getData());
        assertArrayEquals(captured, frame.getData());
    }

    @Test
    public void oesAndTexture2dFramesComeOutAsTheRenderersRgbTexture() throws Exception {
        startProcessing();
        for (RCRTCVideoFrameType type : new RCRTCVideoFrameType[]{RCRTCVideoFrameType.OES, RCRTCVideoFrameType.TEXTURE2D}) {
            RCRTCVideoFrame frame = oesFrame();
            host.processFrame(frame, type, 0);
            assertEquals(RCRTCVideoFrame.Type.RGB, frame.getTextureType());
            assertEquals(renderer.onDrawFrameInputWithReturn(0, 640, 480).getTexture().getTexId(), frame.getTextureId());
        }
    }

    @Test
    public void framesPassUntouchedBeforeInitAndWithBeautyOff() throws Exception {
        setRegistered(true);
        assertEquals(0, enable(true));
        RCRTCVideoFrame beforeInit = oesFrame();
        host.processFrame(beforeInit, RCRTCVideoFrameType.OES, 0);
        assertEquals(7, beforeInit.getTextureId());
        assertEquals(RCRTCVideoFrame.Type.OES, beforeInit.getTextureType());

        host.init(context);
        assertEquals(0, enable(false));
        RCRTCVideoFrame beautyOff = oesFrame();
        host.processFrame(beautyOff, RCRTCVideoFrameType.OES, 0);
        assertEquals(7, beautyOff.getTextureId());
        assertEquals(RCRTCVideoFrame.Type.OES, beautyOff.getTextureType());
    }

    @Test
    public void settingsReachTheDefaultFaceBeautyInCallOrder() throws Exception {
        app.setFilter("ziran", 0.4f);
        app.setSkinBlurOption(2, true, 0.3f);
        app.setBlurIntensity(0.1f);
        // Set twice to show that the later value, 0.7, is the one that sticks.
        app.setBlurIntensity(0.7f);
        app.setFaceShapeChangeFrames(5);
        awaitWorker();

        FaceBeauty beauty = data.defaultFaceBeauty;
        // Keys are the stub FaceBeauty setter names without "set", so setFilter fills two keys and
        // setSkinBlurOption three.
        assertEquals("ziran", beauty.values.get("FilterName"));
        assertEquals(0.4f, beauty.values.get("FilterIntensity"));
        assertEquals(2, beauty.values.get("BlurType"));
        assertEquals(true, beauty.values.get("EnableSkinDetect"));
        assertEquals(0.3f, beauty.values.get("NonSkinBlurIntensity"));
        assertEquals(0.7f, beauty.values.get("BlurIntensity"));
        assertEquals(5, beauty.values.get("ChangeFramesIntensity"));
    }

    @Test
    public void orientationAndCameraReachTheRenderer() throws Exception {
        app.setDisplayOrientation(90);
        app.setIsFrontCamera(true);
        app.setIsFrontCamera(false);
        awaitWorker();
        assertEquals(90, renderer.deviceOrientation);
        // Back was asked for last, so CAMERA_BACK shows that the calls ran in order.
        assertEquals(CameraFacingEnum.CAMERA_BACK, renderer.cameraFacing);

        // putBack resets neither orientation nor camera, so the test itself puts back the
        // renderer's defaults of 0 and front.
        app.setDisplayOrientation(0);
        app.setIsFrontCamera(true);
        awaitWorker();
    }

    @Test
    public void resetReloadsAndBindsTheFaceBeautyData() throws Exception {
        data.unLoadFaceBeautyData();
        FaceUnityDataFactory.getInstance().bindCurrentRenderer();
        assertNull(renderer.faceBeauty);

        app.reset();
        awaitWorker();
        assertSame(data.defaultFaceBeauty, renderer.faceBeauty);
    }

    @Test
    public void unInitReleasesTheRendererOnceAndInitPreparesItAgain() throws Exception {
        startProcessing();
        host.processFrame(nv21Frame(), RCRTCVideoFrameType.NV21, 1);

        host.unInit();
        // After unInit a draw answers null, which shows the renderer was released.
        assertNull(renderer.onDrawFrameInputWithReturn(new byte[1], 1, 1));
        host.unInit();

        host.init(context);
        RCRTCVideoFrame frame = nv21Frame();
        byte[] captured = frame.getData();
        host.processFrame(frame, RCRTCVideoFrameType.NV21, 1);
        // A fresh array again shows that init prepared the renderer anew after the release.
        assertNotSame(captured, frame.getData());
    }
}
