/*
 * Limits an edit field to a weighted length of 200 and shows a limit toast whenever input is cut.
 */
package app.publish.post;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.albevo.music.modules.publish.R$string;

import app.ui2.ToastKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextLengthFilter implements InputFilter {

    public final Context context;
    public final int maxLength;

    public TextLengthFilter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.maxLength = 200;
    }

    // Characters up to 0xFF weigh one, all others weigh two; existing text is counted before the new input.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        int weight = 0;
        int destIndex;
        // Characters in the replaced range dstart..dend are skipped, since the new input takes
        // their place. The loop stops as soon as the weight passes 200.
        for (destIndex = 0; weight <= this.maxLength && destIndex < dest.length(); destIndex++) {
            if (destIndex >= dstart && destIndex < dend) {
                continue;
            }
            if ((dest.charAt(destIndex) & 65535) <= 255) {
                weight++;
            } else {
                weight += 2;
            }
        }
        if (weight > this.maxLength) {
            ToastKt.showSimpleToast(this.context, R$string.music_publish_edit_limit);
            // If the remaining text alone passes the limit, it returns that text up to, but not
            // including, the character that crossed 200, in place of the new input.
            return dest.subSequence(0, destIndex - 1);
        }
        int sourceIndex;
        // Example: the kept text weighs 198 and "abc" is typed. "a" brings the weight to 199, "b"
        // to 200 and "c" to 201, so the loop exits with sourceIndex 3.
        for (sourceIndex = 0; weight <= this.maxLength && sourceIndex < source.length(); sourceIndex++) {
            if ((source.charAt(sourceIndex) & 65535) <= 255) {
                weight++;
            } else {
                weight += 2;
            }
        }
        // Returning null tells the framework to accept the input unchanged.
        if (weight <= this.maxLength) {
            return null;
        }
        ToastKt.showSimpleToast(this.context, R$string.music_publish_edit_limit);
        // In the example, sourceIndex 3 keeps "ab" and drops the character that crossed the limit.
        // A two-weight character going from 199 to 201 is dropped the same way.
        return source.subSequence(0, sourceIndex - 1);
    }
}
