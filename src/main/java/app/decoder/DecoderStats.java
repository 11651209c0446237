package app.decoder;

/** The counters of an audio or video decoder, handed over when the decoder is disabled (app.audio.AudioEventListener). */
public final class DecoderStats {
}
