/*
 * Drives another user's profile screen in the MVI pattern. handleIntent maps each
 * ProfileOtherAction to a reducer, a coroutine in viewModelScope, or a follow change on the
 * FollowManager. The constructor sets a FollowStateUpdater as that manager's observer, and
 * onCleared destroys the manager. The uid field is shared state: RequestProfileData sets it, and
 * the load and follow paths read it.
 */
package com.albevo.music.modules.profile.ui.other;

import androidx.lifecycle.ViewModelKt;

import app.di.AppHelper;

import app.follow.FollowSharer;

import app.profile.model2.UserData;
import app.profile.model2.UserModel;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import follow.FollowManager;

import kotlin.jvm.internal.Intrinsics;

import profile.other.FollowStateUpdater;
import profile.other.LoadingStateReducer;
import profile.other.ProfileOtherAction;
import profile.other.ProfileOtherState;
import profile.other.ProfileOtherStateHolder;
import profile.other.RetrieveUserModelRoutine;
import profile.other.BlockToggleRunner;
import profile.other.ViewModelErrorHandler;

import social.profile.ProfileFragmentHost;

import video.screen.VideoFeedController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ProfileOtherViewModel extends MviViewModel {

    public final FollowManager streamLoader;
    public final VideoFeedController video;
    public final ProfileFragmentHost profile;
    /**
     * Empty until RequestProfileData arrives; LoadAction and FollowAction use whatever value it
     * holds at that time.
     */
    public String uid;
    public UserModel relationState;

    public ProfileOtherViewModel(VideoFeedController video, ProfileFragmentHost profile, FollowSharer streamLoader) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.video = video;
        this.profile = profile;
        this.streamLoader = streamLoader;
        this.uid = "";
        streamLoader.observer = new FollowStateUpdater(this);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {

        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ProfileOtherAction.RequestProfileData) {
            this.uid = ((ProfileOtherAction.RequestProfileData) intent).uid;
            reduceState(LoadingStateReducer.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveUserModelRoutine(this).invoke(continuation));
        } else if (Intrinsics.areEqual(intent, ProfileOtherAction.LoadAction.INSTANCE)) {
            reduceState(LoadingStateReducer.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveUserModelRoutine(this).invoke(continuation));
        } else if (intent instanceof ProfileOtherAction.FollowAction) {
            UserData userData = ((ProfileOtherAction.FollowAction) intent).userData;
            // The follow change is sent only when getLoginState() returns 1; otherwise the action
            // is dropped with no state change.
            if (AppHelper.getLoginState() == 1) {
                // The target is this.uid, not a uid from userData, and the new state is the
                // inverse of userData's flag, so isFollowed true sends false; failures go to
                // ViewModelErrorHandler.
                this.streamLoader.changeFollowState(uid, !userData.isFollowed(), new ViewModelErrorHandler(this));
            }
        } else if (intent instanceof ProfileOtherAction.ResetAction) {
            reduceState(new IntentStateUpdate(intent));
        } else if (Intrinsics.areEqual(intent, ProfileOtherAction.DismissAction.INSTANCE)) {
            // DismissAction and StartAction both launch BlockToggleRunner, passing true and false
            // respectively.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BlockToggleRunner(this, true).run(continuation));
        } else if (Intrinsics.areEqual(intent, ProfileOtherAction.StartAction.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BlockToggleRunner(this, false).run(continuation));
        }
    }

    @Override
    public final MviState createInitialState() {
        // Starts in EmptyState before any action is handled.
        return new ProfileOtherStateHolder(ProfileOtherState.EmptyState.INSTANCE);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.streamLoader.destroy();
    }
}
