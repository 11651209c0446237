package publish2;

import androidx.room.TypeConverter;

import java.util.List;

import app.publish.model.PublishTagModel;

import json.adapter.JsonEncoder;
import json.adapter.TypeTokens;

/**
 * Room converter that turns a stored string back into a list of PublishTagModel.
 */
public final class TagConverter {
    @TypeConverter
    public static List toTags(String string) {
        try {
            // Any decoding failure, checked or not, is rethrown unchanged, so a malformed stored
            // value fails the read.
            return (List) new JsonEncoder(new JsonEncoder.JsonEncoderConfig()).forType(TypeTokens.parameterized(List.class, PublishTagModel.class)).decode(string);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked decoding exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
