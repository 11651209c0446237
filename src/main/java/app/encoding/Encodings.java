package app.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character set the SDK's request bodies, responses and cache files use. */
public final class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset charset = DEFAULT;
}
