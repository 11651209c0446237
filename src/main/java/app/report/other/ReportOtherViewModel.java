/*
 * Holds the report screen's picture list and turns intents into effects or a background submit.
 * The adapter reads images directly, so every change here must also reach the grid. A tap to
 * upload only emits LoadingStart, a removal edits images and then emits Idle, and Submit launches
 * a coroutine that does the submit work.
 */
package app.report.other;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportOtherViewModel extends MviViewModel {

    // "-10000" is the id of the add-picture placeholder kept at the end of the list
    public final ArrayList<ImageMeta> images = kotlin.collections.CollectionsKt.arrayListOf(new ImageMeta[]{new ImageMeta("-10000", "", 0, 0, 0L, "", false)});
    public int count;

    @Override
    public final MviState createInitialState() {
        return new ReportOtherViewState(OtherReportState.Idle.instance);
    }

    @Override
    public final void handleIntent(@NonNull MVIIntent intent) {
        if (intent instanceof ReportOtherIntent.ClickUpload) {
            this.sendEffect(LoadingStartProvider.instance);
        } else {
            if (intent instanceof ReportOtherIntent.RemovePic) {
                // position must be a valid index; ArrayList.remove shifts every later entry down
                // by one.
                int position = ((ReportOtherIntent.RemovePic) intent).position;
                this.images.size();
                this.images.remove(position);
                Iterator iterator = this.images.iterator();
                boolean hasPlaceholder;

                // Linear scan for the placeholder id, stopping at the first match.
                while (true) {
                    if (!iterator.hasNext()) {
                        hasPlaceholder = false;
                        break;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ImageMeta) iterator.next()).id, "-10000")) {
                        hasPlaceholder = true;
                        break;
                    }
                }

                // Found: the last entry is replaced by ImageMeta.withSize(last, new list length),
                // and the diff callback compares the size field when deciding on a counter-only
                // payload.
                if (hasPlaceholder) {
                    List list = this.images;
                    ImageMeta last = (ImageMeta) list.get(kotlin.collections.CollectionsKt.getLastIndex(list));
                    List target = this.images;
                    target.set(kotlin.collections.CollectionsKt.getLastIndex(target),
                            ImageMeta.withSize(last, this.images.size())
                    );
                } else {
                    // Not found: a fresh placeholder with the same id is appended so the add tile
                    // shows again.
                    this.images.add(new ImageMeta("-10000", "", 0, 0, 0L, "", false));
                }

                // Idle is sent after each removal, whichever branch ran.
                this.sendEffect(LoadingEndProvider.instance);
                return;
            } else {
                if (intent instanceof ReportOtherIntent.Submit) {
                    ReportOtherIntent.Submit it = (ReportOtherIntent.Submit) intent;
                    int mode = it.mode;
                    String code = it.code;
                    String type = it.type;
                    String desc = it.desc;
                    // Runs in the view model scope, so the submit coroutine is cancelled when the
                    // view model is cleared; the intent's fields are unpacked before launch.
                    kotlinx.coroutines.BuildersKt.launch(
                            ViewModelKt.getViewModelScope(this),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ReportSubmitContent(this, mode, type, code, desc).submitContent(continuation)
                    );
                }

            }
        }

    }


}
