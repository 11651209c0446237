/*
 * States for the image list: Appended carries the range of newly added items, while Idle and Empty
 * carry no data.
 */
package app.imagepick;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Idle and Empty are shared singletons, so they compare by reference.
 */
public abstract class ImagePickState implements MviState {

    /**
     * Appended keeps Object equality, so two instances with equal ranges are unequal.
     */
    public static final class Appended extends ImagePickState {
        public final AppendIndex appendIndex;

        public Appended(AppendIndex appendIndex2) {
            Intrinsics.checkNotNullParameter(appendIndex2, "appendIndex");
            this.appendIndex = appendIndex2;
        }
    }

    public static final class Idle extends ImagePickState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Empty extends ImagePickState {
        public static final Empty INSTANCE = new Empty();
    }

}
