/*
 * State reducer that ignores the current holder beyond a null check and returns a new holder in
 * the Appended state, carrying the append index given at construction.
 */
package app.imagepick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendStateAction extends Lambda implements Function1 {
    /**
     * Passed unchanged into the Appended state.
     */
    public final AppendIndex appendIndex;

    public AppendStateAction(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        ImagePickStateHolder imagePickStateHolder = (ImagePickStateHolder) obj;
        Intrinsics.checkNotNullParameter(imagePickStateHolder, "$this$setState");
        ImagePickState.Appended appended = new ImagePickState.Appended(this.appendIndex);
        return new ImagePickStateHolder(appended);
    }
}
