package app.treasure.open;

import app.coroutines.JavaBridges;

import java.util.ArrayList;
import java.util.List;

import app.treasure.repo.OpenChestModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the chest-open result. When openedAll is true, only GotExtra is sent. Otherwise the last
 * selected entry is rewritten and new state is published.
 */
public final class OpenChestResultHandler extends Lambda implements Function1 {
    public final boolean openedAll;
    public final OpenChestModel openChestModel;
    public final OpenViewModel viewModel;

    public OpenChestResultHandler(OpenChestModel openChestModel, OpenViewModel openViewModel, boolean z) {
        super(1);
        this.viewModel = openViewModel;
        this.openedAll = z;
        this.openChestModel = openChestModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        Object value = JavaBridges.unboxResult(obj);
        Throwable exceptionOrNull = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        // On failure this sends RemoteError. result is then null, so nothing below runs.
        if (exceptionOrNull != null) {
            this.viewModel.sendEffect((kotlin.jvm.functions.Function0) new RemoteErrorFactory(exceptionOrNull));
        }
        OpenChestModel result = (OpenChestModel) (value instanceof kotlin.Result.Failure ? null : value);
        if (result != null) {
            OpenViewModel openViewModel = this.viewModel;
            boolean z = this.openedAll;
            OpenChestModel openChestModel2 = this.openChestModel;
            // The opened-all path leaves selectedIndices and state untouched.
            if (z) {
                openViewModel.sendEffect((kotlin.jvm.functions.Function0) new GotExtraSupplier(openChestModel2));
            } else {
                List<Integer> list = openViewModel.selectedIndices;
                // Sized from the list, or 10 when the size is unknown.
                ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                int i2 = 0;
                for (Object obj3 : list) {
                    int i3 = i2 + 1;
                    // The index goes negative only after int overflow.
                    if (i2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) obj3).intValue();
                    // The last entry receives the base coins plus the video bonus
                    if (i2 == openViewModel.selectedIndices.size() - 1) {
                        Integer num = openChestModel2.videoCoins;
                        int i4 = openChestModel2.baseCoins;
                        // Null videoCoins counts as 0. Example: baseCoins 50 and videoCoins 30
                        // send Doubled(80) and set the last entry to 80. With null videoCoins,
                        // both are 50. An empty list sends no Doubled at all.
                        i = num != null ? num.intValue() : 0;
                        openViewModel.sendEffect((kotlin.jvm.functions.Function0) new DoubledSupplier(i4 + i));
                        i = i + i4;
                    } else {
                        i = intValue;
                    }
                    arrayList.add(Integer.valueOf(i));
                    i2 = i3;
                }
                // StateUpdater reads selectedIndices when it runs, so the new list has to be
                // assigned before reduceState.
                openViewModel.selectedIndices = arrayList;
                openViewModel.reduceState(new StateUpdater(this.viewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
