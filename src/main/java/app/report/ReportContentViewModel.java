/*
 * Holds the report screen's picture list and turns MVI intents into work. Submit launches a
 * content submission coroutine in the view-model scope, and AddPic sends the Idle effect.
 * RemovePic edits imageList in place and then sends Ready. The list starts with only the
 * placeholder item, which the adapter draws as the add tile.
 */
package app.report;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReportContentViewModel extends MviViewModel {
   public int pendingIndex;
   // "-10000" marks the add-picture placeholder item
   public final ArrayList<ImageMeta> imageList = CollectionsKt.arrayListOf(new ImageMeta[]{new ImageMeta("-10000", "", 0, 0, 0L, "", false)});

   @Override
   public MviState createInitialState() {
      // The view state is built only from the Initial singleton.
      return new ReportContentViewState(ContentReportState.Initial.INSTANCE);
   }

   @Override
   public void handleIntent(MVIIntent intent) {
      if (intent instanceof ReportIntent.Submit) {
         ReportIntent.Submit submit = (ReportIntent.Submit)intent;
         int mode = submit.mode;
         String code = submit.code;
         String type = submit.type;
         String desc = submit.desc;
         // SubmitContentRunner.submitContent takes type before code, unlike the Submit
         // constructor.
         kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitContentRunner(this).submitContent(mode, type, code, desc, continuation));
      } else if (intent instanceof ReportIntent.AddPic) {
         this.sendEffect(ToIdleState.INSTANCE);
      } else if (intent instanceof ReportIntent.RemovePic) {
         int position = ((ReportIntent.RemovePic)intent).position;
         this.imageList.size();
         // A position outside the list, such as -1, makes ArrayList.remove throw
         // IndexOutOfBoundsException.
         this.imageList.remove(position);
         Iterator iterator = this.imageList.iterator();
         boolean hasPlaceholder;
         while (true) {
            if (!iterator.hasNext()) {
               hasPlaceholder = false;
               break;
            }
            // Scans for the placeholder id to decide whether the add tile is still present.
            if (Intrinsics.areEqual(((ImageMeta) iterator.next()).id, "-10000")) {
               hasPlaceholder = true;
               break;
            }
         }

         if (hasPlaceholder) {
            List list = this.imageList;
            ImageMeta last = (ImageMeta) list.get(CollectionsKt.getLastIndex(list));
            list = this.imageList;
            // The last item is replaced using ImageMeta.withSize and the list size; if its size
            // field changes, the diff callback returns Changed and only the counter text rebinds.
            list.set(CollectionsKt.getLastIndex(list), ImageMeta.withSize(last, this.imageList.size()));
         } else {
            // With no placeholder left, one is appended so the add tile reappears at the end.
            this.imageList.add(new ImageMeta("-10000", "", 0, 0, 0L, "", false));
         }

         this.sendEffect(ToReadyState.INSTANCE);
      }

   }
}
