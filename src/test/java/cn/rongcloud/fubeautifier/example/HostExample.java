package cn.rongcloud.fubeautifier.example;

import android.content.Context;

import cn.rongcloud.fubeautifier.FUBeautifierResultCallback;
import cn.rongcloud.fubeautifier.RCRTCFUBeautifierEngine;
import cn.rongcloud.fubeautifier.RCRTCFUBeautifierEngineImpl;
import cn.rongcloud.rtc.api.stream.RCRTCVideoFrameType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.plugin.FaceBeautifierPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

/**
 * The start: plays the app and the host RTC SDK around the plug-in and prints what happens. It is
 * no test and asserts nothing. Run it with: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** Prints the result of a call and waits for it on the engine's worker thread. */
    private static void await(String call, Consumer<FUBeautifierResultCallback> action) throws InterruptedException {
        // Unlike the test's Result, this latch has no timeout, so the run hangs if the worker
        // never answers.
        CountDownLatch done = new CountDownLatch(1);
        action.accept(new FUBeautifierResultCallback() {
            @Override
            public void onSuccess() {
                System.out.println("app: " + call + " -> onSuccess");
                done.countDown();
            }

            @Override
            public void onFailed(int errorCode) {
                System.out.println("app: " + call + " -> onFailed(" + errorCode + ")");
                done.countDown();
            }
        });
        done.await();
    }

    private static void print(String when, RCRTCVideoFrame frame) {
        // Only the first four bytes are printed, and copyOf pads with zeros when data is shorter.
        byte[] data = frame.getData();
        System.out.println("host: " + when + " type=" + frame.getTextureType() + " textureId=" + frame.getTextureId()
                + " data=" + (data == null ? "none" : Arrays.toString(Arrays.copyOf(data, 4))));
    }

    @Test
    public void run() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();

        RCRTCFUBeautifierEngine engine = RCRTCFUBeautifierEngine.getInstance();
        await("register", callback -> engine.register(context, null, "auth".getBytes(), callback));
        await("setBeautyEnable(true)", callback -> engine.setBeautyEnable(true, callback));
        // These setters give no callback and are not awaited; they are only queued on the worker.
        engine.setFilter("origin", 0.4f);
        engine.setBlurIntensity(0.7f);
        engine.setFaceShape(4);
        System.out.println("app: setFilter, setBlurIntensity and setFaceShape posted");

        FaceBeautifierPlugin plugin = RCRTCFUBeautifierEngineImpl.create();
        plugin.init(context);
        plugin.start();
        RCRTCVideoFrame nv21 = new RCRTCVideoFrame(new byte[]{16, 32, 64, 127, 0, 0}, 2, 2);
        print("NV21 frame before", nv21);
        plugin.processFrame(nv21, RCRTCVideoFrameType.NV21, 1);
        print("NV21 frame after ", nv21);
        RCRTCVideoFrame oes = new RCRTCVideoFrame(640, 480, 7, new float[16], RCRTCVideoFrame.Type.OES);
        print("OES frame before ", oes);
        plugin.processFrame(oes, RCRTCVideoFrameType.OES, 1);
        print("OES frame after  ", oes);
        // 7 is the id the OES frame was built with, so an unchanged id means the plug-in left the
        // frame alone.
        System.out.println("host: frames " + (oes.getTextureId() == 7 ? "went through unchanged" : "were processed"));
        // stop comes before unInit, the reverse of init followed by start.
        plugin.stop();
        plugin.unInit();
        System.out.println("host: stopped and uninitialised");
    }
}
