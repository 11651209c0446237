/*
 * Reacts to a change in a user's follow state by rewriting the matching entries in the view
 * model's cached list, then republishing state. Nothing happens when the new state is FOLLOWING.
 * Otherwise, each entry whose uid matches and whose followed flag differs from
 * isFollowed(followState) is copied with the new flag, and the view model's callback receives that
 * flag.
 */
package app.follows;

import app.profile.model2.FollowsListModel;
import app.profile.model2.FollowsListModelWrapper;
import app.profile.model2.FollowsModel;
import com.albevo.music.modules.profile.ui.follows.FollowsViewModel;
import follow.FollowState;
import follow.FollowStateKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FollowStateUpdater extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final FollowsViewModel viewModel;
    public FollowStateUpdater(FollowsViewModel vm){ super(2); this.viewModel=vm; }
    @Override public Object invoke(Object obj, Object obj2){
        String uid=(String) obj; FollowState followState=(FollowState) obj2;
        Intrinsics.checkNotNullParameter(uid, "uid"); Intrinsics.checkNotNullParameter(followState, "followState");
        if(followState!=FollowState.FOLLOWING){
            boolean changed=false;
            FollowsViewModel vm=viewModel;
            FollowsListModelWrapper followsListModelWrapper=vm.followsResult;
            FollowsListModel followsListModel=followsListModelWrapper!=null?followsListModelWrapper.followsListModel:null;
            FollowsListModel updated;
            if(followsListModel!=null){
                List<FollowsModel> data=followsListModel.data;
                List list;
                if(data!=null){
                    // Presized to the list's size. Every entry, changed or not, is added, so the
                    // original order is kept.
                    ArrayList<FollowsModel> mapped=new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data,10));
                    list=mapped;
                    for(FollowsModel model: data){
                        // Copy the entry of this user with the new follow flag
                        if(Intrinsics.areEqual(model.uid,uid) && model.followed!=FollowStateKt.isFollowed(followState)){
                            // The callback runs once per matching entry, so duplicate uids in the
                            // list call it more than once.
                            vm.getCallback().invoke(FollowStateKt.isFollowed(followState));
                            model=new FollowsModel(model.uid,model.avatar,model.nickname,FollowStateKt.isFollowed(followState),model.showFollow,model.timeline);
                            changed=true;
                        }
                        mapped.add(model);
                    }
                }else{
                    // A null data list becomes an empty list in the rebuilt model.
                    list=EmptyList.INSTANCE;
                }
                // lastId and hasMore carry over unchanged, so paging continues from the same
                // point.
                updated=new FollowsListModel(followsListModel.lastId,list,followsListModel.hasMore);
            }else{
                updated=null;
            }
            // The cached result is replaced only when some entry changed, and its error is kept.
            // changed can only be true when the wrapper exists, so the null branch simply keeps
            // null.
            if(changed){ FollowsViewModel vm2=viewModel; FollowsListModelWrapper followsListModelWrapper2=vm2.followsResult; vm2.followsResult = followsListModelWrapper2!=null ? new FollowsListModelWrapper(updated,followsListModelWrapper2.error) : null; }
            // State is republished through StateUpdater even when no entry changed.
            viewModel.reduceState((kotlin.jvm.functions.Function1) new StateUpdater(viewModel)); }
        return Unit.INSTANCE; }
}
