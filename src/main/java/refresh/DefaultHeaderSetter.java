package refresh;

import al.m_2;

import androidx.constraintlayout.core.state.d_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.crypto.l_2;

public final class DefaultHeaderSetter extends l_2 implements ll.a_2 {

    public static final DefaultHeaderSetter INSTANCE = new DefaultHeaderSetter();

    public DefaultHeaderSetter() {
        super(0);
    }

    /**
     * Writes a static field of SmartRefreshLayout. Each call replaces the value for every layout
     * in the process, not just one.
     */
    @Override
    public final Object invoke() {
        SmartRefreshLayout.W0 = new d_2(17);
        return m_2.a;
    }
}
