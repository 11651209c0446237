package video.player;

import al.m_2;

import ll.p_2;

import app.crypto.l_2;

/**
 * Default play-info callback that ignores its arguments. Casting them throws when they are not a
 * String and a Boolean.
 */
public final class DefaultPlayInfoCallback extends l_2 implements p_2 {
    public static final DefaultPlayInfoCallback INSTANCE = new DefaultPlayInfoCallback();
    
    public DefaultPlayInfoCallback() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        String playInfo = (String) p1;
        boolean isPlaying = (Boolean) p2;
        return m_2.a;
    }
}
