package app.ads4;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import app.crypto.AppUtils;
import app.log.AppLogger;

/**
 * The ironSource SDK log listener (IronSourceOfferwallAdapter sets it, type 0): logs each SDK message.
 */
public final class SwitchingAdapter implements LogListener {
    public final int type;

    @Override // com.ironsource.mediationsdk.logger.LogListener
    public void onLog(IronSourceLogger.IronSourceTag logTag, String message, int level) {
        String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        builder.append(logTag);
        // A helper appends the message to the same builder after the tag. The level is appended
        // last, after a fixed separator string.
        android.support.v4.media.session.h_2.o(new byte[]{-101, -79}, new byte[]{}, builder, message);
        AppLogger.logDebug(tag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(level).toString(), false);
    }

    public SwitchingAdapter(int type) {
        this.type = type;
    }
}
