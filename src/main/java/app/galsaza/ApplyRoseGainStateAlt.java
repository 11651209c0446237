/*
 * Acts as a setState reducer that credits one completed task. It walks the view model's
 * rewardItems and replaces the item whose task equals the bound task with a copy whose progress is
 * one higher. Each other item holding a balance is replaced by one whose balance grows by the
 * task's rosesCount. The rebuilt list becomes both the view model's rewardItems and the returned
 * GalsaZaState.
 */
package app.galsaza;

import app.profile.model.GalsaZaBalance;
import app.profile.model.GalsaZaItem;
import app.profile.model.GalsaZaTask;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel;

import java.util.ArrayList;

public final class ApplyRoseGainStateAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalsaZaTask task;
    public final GalsaZaViewModel viewModel;

    public ApplyRoseGainStateAlt(GalsaZaViewModel galsaZaViewModel, GalsaZaTask galsaZaTask) {
        super(1);
        this.viewModel = galsaZaViewModel;
        this.task = galsaZaTask;
    }

    public final Object invoke(Object obj) {
        GalsaZaState galsaZaState = (GalsaZaState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galsaZaState, "$this$setState");
        // This is passed into the GotRoses effect factory and written later in the loop, so the
        // effect's total depends on when that factory is invoked.
        kotlin.jvm.internal.Ref.LongRef longRef = new kotlin.jvm.internal.Ref.LongRef();
        GalsaZaViewModel galsaZaViewModel = this.viewModel;
        Iterable<GalsaZaItem> iterable = galsaZaViewModel.rewardItems;
        GalsaZaTask galsaZaTask = this.task;
        ArrayList<GalsaZaItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GalsaZaItem galsaZaItem : iterable) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(galsaZaItem.task, galsaZaTask)) {
                GalsaZaTask galsaZaTask2 = galsaZaItem.task;
                GalsaZaItem updatedItem = new GalsaZaItem(galsaZaItem.balance, GalsaZaTask.copyWithProgress(galsaZaTask2, galsaZaTask2.progress + 1));
                galsaZaViewModel.sendEffect(new RoseBalanceFactoryCopy(galsaZaItem, longRef));
                galsaZaItem = updatedItem;
            } else {
                GalsaZaBalance galsaZaBalance = galsaZaItem.balance;
                if (galsaZaBalance != null) {
                    // Example: a balance of 40 plus a 10-rose task yields 50, which is also stored
                    // for the effect.
                    long j = galsaZaBalance.balance + galsaZaTask.rosesCount;
                    longRef.element = j;
                    galsaZaItem = new GalsaZaItem(new GalsaZaBalance(j), galsaZaItem.task);
                }
            }
            arrayList.add(galsaZaItem);
        }
        this.viewModel.rewardItems = arrayList;
        return new GalsaZaState(arrayList);
    }
}
