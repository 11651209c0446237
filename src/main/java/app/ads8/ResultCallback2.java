/*
 * Turns a sign-in status lookup into a JSON reply for the stored callback target. onItem derives a
 * value from the offer, the sign-in flag and the day count, then sends it with the flag. onError
 * sends false, zero and the message.
 */
package app.ads8;

import app.model.Offer;
import app.ad.SignInStatus;

public final class ResultCallback2 implements JsonResponder.ItemCallback {
    public final JsonResponder outer;
    public final Offer source;
    public final com.applovin.exoplayer2.a_2.x_2 callbackTarget;

    public ResultCallback2(JsonResponder outer, Offer source, com.applovin.exoplayer2.a_2.x_2 callbackTarget) {
        this.outer = outer;
        this.source = source;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public final void onItem(SignInStatus item) {
        // The sign-in flag is used both to compute the value and as the reply's own flag. On this
        // path the error argument is null.
        int value = JsonResponder.getItemValue(this.source, item.isSignInFlag(), item.getDays());
        JsonResponder.respondJson(this.callbackTarget, item.isSignInFlag(), value, null);
    }

    @Override
    public final void onError(String msg) {
        JsonResponder.respondJson(this.callbackTarget, false, 0, msg);
    }
}
