package app.audio;

import app.decoder.DecoderStats;

/** Told of audio renderer events. */
public interface AudioEventListener {
    void onDisabled(DecoderStats stats);

    /** Delivers events to one listener; app.ads4.DispatchTask2 kind 21 runs a delivery. */
    final class Dispatcher {
        public final AudioEventListener listener;

        public Dispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
