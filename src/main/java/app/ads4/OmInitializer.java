package app.ads4;

import android.app.Activity;
import android.text.TextUtils;

import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;

import ads.AdRequest2;
import app.context.AppState;
import app.crypto.AppUtils;
import app.ui.SdkHelper;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages OpenMediation SDK initialization.
 *
 * Provides synchronized initialization with reflection-based SDK presence detection.
 *
 * @see OmAds
 */
public final class OmInitializer {

    public static final String TAG = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
    public static AtomicBoolean initInProgress = new AtomicBoolean(false);

    static {
        new HashSet<>();
    }

    /**
     * Initializes the OpenMediation SDK with the provided ad request data and callback.
     *
     * Uses reflection to detect SDK presence and ensures only one initialization attempt
     * is started.
     *
     * @param container ad request containing initialization parameters
     * @param listener callback to receive initialization results
     */
    public static synchronized void initialize(AdRequest2 container, InitCallback2 listener) {
        String token = container != null ? container.getBidToken() : null;

        if (!isSdkPresent()) {
            s3.AppUtils.logWithCallbackData(
                3,
                token,
                listener,
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            );
            return;
        }

        if (isInitialized()) {
            s3.AppUtils.logWithCallback(3, token, listener);
            return;
        }

        if (container == null || TextUtils.isEmpty(container.getAdUnitId())) {
            s3.AppUtils.logWithCallbackData(
                3,
                token,
                listener,
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            );
            return;
        }

        if (initInProgress.getAndSet(true)) {
            s3.AppUtils.logWithCallbackData(
                3,
                token,
                listener,
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            );
            return;
        }

        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity == null) {
            s3.AppUtils.logWithCallbackData(
                3,
                token,
                listener,
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            );
            return;
        }

        InitConfiguration config = new InitConfiguration.Builder()
            .initHost(container.getPlacement())
            .appKey(container.getAdUnitId())
            .logEnable(true)
            .channel(container.getAdMarkup())
            .build();

        OmAds.init(currentActivity, config, new InitCallbackStub());
    }

    /**
     * Checks whether the SDK is available.
     *
     * @return true if the SDK class is on the classpath
     */
    public static boolean isSdkPresent() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
            return true;
        } catch (ClassNotFoundException e) {
            SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
            return false;
        }
    }

    /**
     * Checks whether the SDK has been initialized successfully.
     *
     * @return true if SDK is initialized successfully
     */
    public static boolean isInitialized() {
        return isSdkPresent() && OmAds.isInit();
    }
}
