/*
 * Turns a throwable and its chain of causes into a JSON list, outermost exception first. Each
 * entry holds the class name split into package and simple name, the message and the stack trace.
 * The constructor follows getCause until it reaches null or a throwable it has already seen, so a
 * cause that points back into the chain ends the walk instead of looping forever.
 */
package network;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionChain implements JsonSerializable {

    public final ArrayDeque<ExceptionEntry> exceptions = new ArrayDeque<>();

    public ExceptionChain(@NonNull final Throwable throwable) {
        Throwable current = throwable;
        HashSet<Throwable> visitedCauses = new HashSet<>();
        while (current != null) {
            // stop on cyclic cause chains
            if (visitedCauses.contains(current)) {
                break;
            }
            exceptions.add(new ExceptionEntry(current));
            visitedCauses.add(current);
            current = current.getCause();
        }
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("values", JsonUtils.toJsonArray(exceptions));
    }

    public static final class ExceptionEntry implements JsonSerializable {

        public final String value;
        public final String type;
        public final String module;
        public final Stacktrace stacktrace;

        public ExceptionEntry(@NonNull final Throwable throwable) {
            final String fullName = throwable.getClass().getName();
            final String[] parts = fullName.split("\\.");
            // Example: "java.io.IOException" splits into module "java.io" and type "IOException";
            // a class with no package gives an empty module.
            final Pair<String, String> typeAndModule = new Pair<>(joinPackage(parts), parts[parts.length - 1]);
            module = typeAndModule.first;
            type = typeAndModule.second;
            value = throwable.getMessage();
            stacktrace = new Stacktrace(throwable);
        }

        /**
         * Joins every part except the last with dots; a single part yields an empty string.
         */
        private static String joinPackage(String[] parts) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length - 1; i++) {
                if (i > 0) {
                    sb.append('.');
                }
                sb.append(parts[i]);
            }
            return sb.toString();
        }

        @NonNull
        @Override
        public final JSONObject toJson() throws JSONException {
            // When getMessage returned null, "value" is left out, because org.json drops a key
            // that is put with a null value.
            JSONObject o = new JSONObject()
                    .put("type", type)
                    .put("value", value)
                    .put("stacktrace", stacktrace.toJson());

            if (!JsonUtils.isEmpty(module))
                o.put("module", module);

            return o;
        }
    }
}
