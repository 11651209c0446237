package refresh;

import kotlin.Unit;

import androidx.constraintlayout.core.state.d_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Lambda;

public final class DefaultHeaderSetter extends Lambda implements kotlin.jvm.functions.Function0 {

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
        return Unit.INSTANCE;
    }
}
