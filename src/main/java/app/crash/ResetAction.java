package app.crash;

import app.crypto.l_2;

public final class ResetAction extends l_2 implements ll.a_2 {
    public final IndicatorView this$0;

    public ResetAction(IndicatorView indicatorView) {
        super(0);
        this.this$0 = indicatorView;
    }

    @Override
    public final Object invoke() {
        IndicatorView.dispose(this.this$0);
        this.this$0.controller.reset();
        return al.m_2.a;
    }
}
