package mediaconvert;

import java.util.HashMap;
import java.util.Map;

import media.MediaInfo;

/** Turns a MediaInfo into the record MediaRepository stores. */
public final class MediaConverter {
    public static Map<String, String> convert(MediaInfo info) {
        Map<String, String> record = new HashMap<>();
        record.put("uri", info.uri);
        record.put("mime_type", info.mimeType);
        return record;
    }
}
