/*
 * Turns a finished request result into a VideoEvent.Downloading event. throwOnFailure rethrows the
 * stored exception when the result is a failure; otherwise the value is read as a Number and
 * paired with the item's share info.
 */
package app.video.coroutines;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import cache.AppUtils;
import app.content.model.VideoItemData;

public final class ItemWithCountProvider extends Lambda implements Function0 {
    public final Object requestResult;
    public final VideoItemData item;

    public ItemWithCountProvider(Object obj, VideoItemData videoItemData) {
        super(0);
        this.requestResult = obj;
        this.item = videoItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.requestResult;
        ResultKt.throwOnFailure(obj);
        return new VideoEvent.Downloading(((Number) obj).longValue(), AppUtils.toShareInfo(this.item));
    }
}
