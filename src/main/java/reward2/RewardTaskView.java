/*
 * Contract for the host of a reward task screen. It supplies an OpenViewModel, per-fragment list
 * and reward views and a UI-state function, and it shows a dialog with a refresh callback. It also
 * keeps the current BoxConfig and card list; card lists arrive through a CardListCallback bound to
 * a fragment.
 */
package reward2;

import androidx.fragment.app.Fragment;

import app.treasure.open.OpenViewModel;

import box.TreasureRewardView;

import java.util.List;

import zentelor.ui.ZenteLorListView;

public interface RewardTaskView {
    OpenViewModel getRewardRecorder();

    ZenteLorListView getTaskHelper(Fragment fragment);

    TreasureRewardView getTaskTracker(Fragment fragment);

    kotlin.jvm.functions.Function0<kotlin.Unit> getUiState();

    void bindCardCallback(Fragment fragment, CardListCallback callback);

    void showDialog(kotlin.jvm.functions.Function0<kotlin.Unit> onRefresh);

    BoxConfig getBoxConfig();

    void setBoxConfig(BoxConfig config);

    void setCards(List<CardItem> cards);

    List<CardItem> getCards();
}
