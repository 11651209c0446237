package refresh;

import kotlin.Unit;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Lambda;

public final class DefaultHeaderSetter extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final DefaultHeaderSetter INSTANCE = new DefaultHeaderSetter();

    public DefaultHeaderSetter() {
        super(0);
    }

    /**
     * Sets SmartRefreshLayout's default header creator (a PullRefreshHeader for each layout). Each
     * call replaces it for every layout in the process, not just one.
     */
    @Override
    public final Object invoke() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PullRefreshHeader(context, null));
        return Unit.INSTANCE;
    }
}
