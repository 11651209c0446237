/*
 * Reducer that replaces the tab-list view state with a LoadedState holding the list given at
 * construction, ignoring the previous state.
 */
package app.topic.rank;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import topic.TopicItemModel;

public final class SetTopicsReducer extends Lambda<TopicRankViewState> implements Function1<TopicRankViewState, TopicRankViewState> {
    public final List<TopicItemModel> newList;

    public SetTopicsReducer(List<TopicItemModel> list) {
        super(1);
        // A null list is accepted here but fails LoadedState's non-null check when invoke runs.
        this.newList = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final TopicRankViewState invoke(TopicRankViewState setState) {
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        return new TopicRankViewState(new TopicRankState.LoadedState(this.newList));
    }
}
