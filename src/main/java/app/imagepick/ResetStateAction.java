/*
 * Stateless reducer that replaces any current holder with one in the Empty state, which render
 * turns into the no-data placeholder.
 */
package app.imagepick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function1 {
    /**
     * It captures nothing, so one shared instance serves every call.
     */
    public static final ResetStateAction INSTANCE = new ResetStateAction();

    @Override
    public final Object invoke(Object obj) {
        ImagePickStateHolder imagePickStateHolder = (ImagePickStateHolder) obj;
        Intrinsics.checkNotNullParameter(imagePickStateHolder, "$this$setState");
        ImagePickState.Empty imagePickState = ImagePickState.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(imagePickState, "imagePickState");
        return new ImagePickStateHolder(imagePickState);
    }

    public ResetStateAction() {
        super(1);
    }
}
