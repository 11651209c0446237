/*
 * Turns the JSON text in a Room column into a list of PublishTopicModel; it builds a fresh Moshi
 * instance and adapter on each call.
 */
package publish2;

import androidx.room.TypeConverter;

import java.util.List;

import app.publish.model.PublishTopicModel;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class TopicConverter {
    @TypeConverter
    public static List toTopics(String string) {
        // A null column gives a null list, which PublishDraftLocal accepts for topics.
        if (string == null) {
            return null;
        }
        try {
            return (List) new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, PublishTopicModel.class)).fromJson(string);
        } catch (Throwable thrown) {
            // Errors from fromJson, checked ones included, pass out as they are, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked decoding exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
