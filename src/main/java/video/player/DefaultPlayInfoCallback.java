/*
 * No-op two-argument callback that casts its arguments to String and Boolean and returns Unit;
 * VodPlayerController holds it until attach replaces it.
 */
package video.player;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DefaultPlayInfoCallback extends Lambda implements Function2 {
    public static final DefaultPlayInfoCallback INSTANCE = new DefaultPlayInfoCallback();
    
    public DefaultPlayInfoCallback() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        String playInfo = (String) p1;
        boolean isPlaying = (Boolean) p2;
        return Unit.INSTANCE;
    }
}
