package app.ui.factory;

import app.ui.view.SeekBarListener;

public final class SeekBarListenerInstaller extends ml.l_2 implements ll.l_2 {
    public final VideoControlView2 controlView;

    @Override
    public Object invoke(Object object) {
        invoke((SeekBarListener) object);
        return al.m_2.a;
    }

    public final void invoke(SeekBarListener seekBarListener) {
        ml.k_2.f(seekBarListener, "$this$onSeekBarChangeListener");
        seekBarListener.onProgressChanged = new SeekBarProgressHandler(controlView);
        seekBarListener.onStartTrackingTouch = new SeekStartHandler(controlView);
        seekBarListener.onStopTrackingTouch = new SeekStopHandler(controlView);
    }

    public SeekBarListenerInstaller(VideoControlView2 videoControlView2) {
        super(1);
        controlView = videoControlView2;
    }
}
