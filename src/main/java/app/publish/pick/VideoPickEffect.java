/*
 * One-off effects for the pick screen: an idle singleton, and a result that carries a non-null
 * content guide dialog model.
 */
package app.publish.pick;

import kotlin.jvm.internal.Intrinsics;
import app.publish.model.ContentGuideDialogModel;
import dialog.MviEffect;

public abstract class VideoPickEffect implements MviEffect {

    public static final class IdleEffect extends VideoPickEffect {
        public static final IdleEffect INSTANCE = new IdleEffect();
    }

    public static final class ResultEffect extends VideoPickEffect {
        public final ContentGuideDialogModel result;

        public ResultEffect(ContentGuideDialogModel result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }
    }
}
