/*
 * Callback for an open-chest request result, bound to a chest model, an OpenViewModel and an
 * openedAll flag. A failure sends a RemoteError effect. A success with openedAll set sends a
 * GotExtra effect built from the bound model. Otherwise, it rebuilds the view model's
 * selectedIndices with the last entry replaced by base plus video coins, sends a Doubled effect
 * with that sum, and reduces state through StateUpdater.
 */
package app.treasure.open;

import app.coroutines.JavaBridges;

import java.util.ArrayList;
import java.util.List;

import app.treasure.repo.OpenChestModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenChestResultHandler extends Lambda implements Function1 {
    public final boolean openedAll;
    public final OpenChestModel openChestModel;
    public final OpenViewModel viewModel;

    public OpenChestResultHandler(OpenChestModel openChestModel, OpenViewModel openViewModel, boolean openedAll) {
        super(1);
        this.viewModel = openViewModel;
        this.openedAll = openedAll;
        this.openChestModel = openChestModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int coins;
        Object value = JavaBridges.unboxResult(obj);
        Throwable exceptionOrNull = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        if (exceptionOrNull != null) {
            this.viewModel.sendEffect((kotlin.jvm.functions.Function0) new RemoteErrorFactory(exceptionOrNull));
        }
        // The returned model only gates the success path; the coin values come from the chest
        // model bound at construction.
        OpenChestModel result = (OpenChestModel) (value instanceof kotlin.Result.Failure ? null : value);
        if (result != null) {
            OpenViewModel openViewModel = this.viewModel;
            boolean openedAll = this.openedAll;
            OpenChestModel openChestModel2 = this.openChestModel;
            if (openedAll) {
                openViewModel.sendEffect((kotlin.jvm.functions.Function0) new GotExtraSupplier(openChestModel2));
            } else {
                List<Integer> list = openViewModel.selectedIndices;
                // Presized to the list's size; an empty list sends no Doubled and leaves an empty
                // list.
                ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                int index = 0;
                for (Object element : list) {
                    int nextIndex = index + 1;
                    // index can only go negative after int overflow, which Kotlin's helper reports
                    // as an exception.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) element).intValue();
                    // The last entry receives the base coins plus the video bonus
                    if (index == openViewModel.selectedIndices.size() - 1) {
                        // For example, selectedIndices [3, 5, 8] with baseCoins 10 and videoCoins
                        // 20 become [3, 5, 30], and Doubled(30) is sent; a null videoCoins counts
                        // as 0.
                        Integer num = openChestModel2.videoCoins;
                        int baseCoins = openChestModel2.baseCoins;
                        coins = num != null ? num.intValue() : 0;
                        openViewModel.sendEffect((kotlin.jvm.functions.Function0) new DoubledSupplier(baseCoins + coins));
                        coins = coins + baseCoins;
                    } else {
                        coins = intValue;
                    }
                    arrayList.add(Integer.valueOf(coins));
                    index = nextIndex;
                }
                // The new list must replace the old one before reduceState, because StateUpdater
                // reads selectedIndices into the next State.
                openViewModel.selectedIndices = arrayList;
                openViewModel.reduceState(new StateUpdater(this.viewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
