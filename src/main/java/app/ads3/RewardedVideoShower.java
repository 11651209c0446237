/*
 * Shows a rewarded video through the adapter in the AdapterCache singleton, for OpenMediation
 * (type 3) or AppLovin MAX (type 10), and sends an EventTracker event with the show. A missing
 * adapter or an unknown type ends the call without showing anything. An unready ad is never shown,
 * though on the MAX path the event can still be sent.
 */
package app.ads3;

import com.openmediation.sdk.video.RewardedVideoAd;

import app.crypto.AppUtils;

import app.util.EmptyUtils;

import app.ui.SdkHelper;


import tracking.EventTracker;

import app.ads4.AdapterCache;
import app.ads4.BaseAdAdapter;
import app.ads4.MultiPlacementAdapter;
import app.ads4.RewardedAdWrapper;
import app.ads4.RewardedVideoAdapter;
import app.ads4.ParamsMap;

/**
 * Shows a rewarded video.
 */
public final class RewardedVideoShower {

    /**
     * 显示激励视频。
     *
     * @param adType  int 表示广告类型
     * @param alId    String 表示广告源ID
     * @param placement  String 表示广告位置
     * @param userName String 表示用户
     */
    public static void showRewardedVideo(final int adType, final String alId, String placement, String userName) {
        String defaultLabel = AdapterCache.label;
        final AdapterCache instance = AdapterCache.InstanceHolder.INSTANCE;
        BaseAdAdapter adapter = instance.getAdapter(adType);
        if (adapter == null) {
            return;
        }
        switch (adType) {
            // OpenMediation 广告平台
            case 3:
                RewardedVideoAdapter omRewardedAdapter = (RewardedVideoAdapter) adapter;
                String tag = RewardedVideoAdapter.tag;
                StringBuilder builder = new StringBuilder();
                // The log message is built up in builder: the helper appends a decoded prefix and
                // the placement, then a second prefix and userName follow.
                android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, placement);
                SdkHelper.logInfo2(tag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(userName).toString());
                if (omRewardedAdapter.isReady(placement)) {
                    // A non-empty userName is set as the ext id for this placement before showAd,
                    // so it applies to this show. The event carries the adapter's ad unit id, the
                    // placement and userName, and is sent before the show call.
                    if (!EmptyUtils.isEmptyCharSequence(userName)) {
                        RewardedVideoAd.setExtId(placement, userName);
                    }
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamsMap(omRewardedAdapter.config.getAdUnitId(), placement, userName));
                    RewardedVideoAd.showAd(placement);
                }
                break;
            // MAX 广告平台
            case 10:
                MultiPlacementAdapter gMaxRewardedVideoAdAdapter = (MultiPlacementAdapter) adapter;
                // MAX finds its session by alId. Once a session exists, the event is sent even
                // when it is not ready and nothing was shown. userName is passed to showAd as its
                // second argument.
                RewardedAdWrapper session = gMaxRewardedVideoAdAdapter.getPlacement(alId);
                if (session != null) {
                        if (session.isReady()) {
                            session.rewardedAd.showAd(placement, userName);
                        }
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamsMap(alId, placement, userName));
                }
                break;
            default:
                break;
        }
    }

}
