/*
 * Drives the profile detail screen in the MVI pattern: handleIntent turns each ProfileIntent into
 * a state reduction, a coroutine in viewModelScope, or a one-shot effect. Loading first reduces
 * with FetchingStartedUpdater and then runs RetrieveUserModelJob, while profile and bio edits run
 * their own coroutines. Resume and pause go through requireLogin to callbacks that send an edit
 * effect built from state2. The constructor sets a FollowStateUpdater as the FollowManager's
 * observer, onCleared destroys that manager, and the Fragment is held only weakly in fragmentRef.
 */
package com.albevo.music.modules.profile.ui.detail;

import kotlin.Unit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.follow.FollowSharer;

import app.profile.detail.BioUpdateCoroutineKt;
import app.profile.detail.ToEditProfileEvent;
import app.profile.detail.FetchingStartedUpdater;
import app.profile.detail.FollowStateUpdater;
import app.profile.detail.ProfileIntent;
import app.profile.detail.ProfileState;
import app.profile.detail.ProfileUpdateCoroutineKt;
import app.profile.detail.RefreshRoseJob;
import app.profile.detail.RetrieveUserModelJob;
import app.profile.detail.ToEditProfileSupplier;

import app.profile.model2.UserData;

import app.profile2.ProfileUtilsKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import profile2.UserBasicInfo;

import follow.FollowManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ProfileDetailViewModel extends MviViewModel {
    /**
     * Set by InitialIntent and reused unchanged by RetryIntent; it stays null until an
     * InitialIntent arrives.
     */
    public String userId;
    /**
     * Starts true in the constructor, so the first DismissIntent only clears it, and every later
     * DismissIntent launches RefreshRoseJob.
     */
    public boolean skipInitialLoad;
    public final FollowManager resourceHolder;
    /**
     * The edit effects read this field when their callback runs, not when the callback is created.
     */
    public UserData state2;
    /**
     * Held weakly so this ViewModel does not keep a Fragment alive; when the reference is unset or
     * cleared, requireLogin receives null.
     */
    public WeakReference<Fragment> fragmentRef;

    public ProfileDetailViewModel(FollowSharer resourceHolder) {
        this.resourceHolder = resourceHolder;
        // Starts as a blank UserData, so state2 is non-null from construction onward.
        this.state2 = new UserData(false, null, null, null, null, null, 0, null, false, null, null, null, false, false, (java.util.ArrayList) null, null, false, null, null, 1048575);
        // Registering this ViewModel's updater as the observer is paired with destroy() in
        // onCleared.
        resourceHolder.observer = new FollowStateUpdater(this);
        skipInitialLoad = true;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Called once the ViewModel is cleared; it ends the FollowManager whose observer was set
        // in the constructor.
        resourceHolder.destroy();
    }

    @Override
    public final void handleIntent(MVIIntent intent) {

        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ProfileIntent.InitialIntent) {
            userId = ((ProfileIntent.InitialIntent) intent).uid;
            // Reducing first means the fetching state is in place before the job starts.
            reduceState(new FetchingStartedUpdater(this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveUserModelJob(this).run(continuation));
        } else if (Intrinsics.areEqual(intent, ProfileIntent.RetryIntent.INSTANCE)) {
            // Retry repeats the same two steps, using the userId kept from the last InitialIntent.
            reduceState(new FetchingStartedUpdater(this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveUserModelJob(this).run(continuation));
        } else if (Intrinsics.areEqual(intent, ProfileIntent.ResumeIntent.INSTANCE)) {
            WeakReference<Fragment> weakReference = this.fragmentRef;
            // ProfileTypeAction runs only if requireLogin calls it; it sends the profile-edit
            // effect with TYPE_PROFILE.
            ProfileUtilsKt.requireLogin(weakReference != null ? weakReference.get() : null, new ProfileTypeAction());
        } else if (Intrinsics.areEqual(intent, ProfileIntent.PauseIntent.INSTANCE)) {
            WeakReference<Fragment> weakReference2 = this.fragmentRef;
            // Pause uses BioTypeAction, which sends the same effect but with TYPE_BIO.
            ProfileUtilsKt.requireLogin(weakReference2 != null ? weakReference2.get() : null, new BioTypeAction());
        } else if (intent instanceof ProfileIntent.ProfileUpdatedIntent) {
            // Values are read from the intent before launch, so each coroutine works with the
            // reference captured here.
            UserBasicInfo baseInfo = ((ProfileIntent.ProfileUpdatedIntent) intent).baseInfo;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProfileUpdateCoroutineKt.ProfileUpdateCoroutine(this, baseInfo, continuation));
        } else if (intent instanceof ProfileIntent.BioUpdatedIntent) {
            String bio = ((ProfileIntent.BioUpdatedIntent) intent).bio;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BioUpdateCoroutineKt.BioUpdateCoroutine(this, bio, continuation));
        } else if (Intrinsics.areEqual(intent, ProfileIntent.DismissIntent.INSTANCE)) {
            // Example: the first DismissIntent after construction flips skipInitialLoad to false
            // and does nothing else, while a second one launches RefreshRoseJob.
            if (this.skipInitialLoad) {
                this.skipInitialLoad = false;
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshRoseJob(this).run(continuation));
            }
        }
    }


    @Override
    public final MviState createInitialState() {
        // Initial state supplied to the MVI base before any intent is handled.
        return new ProfileState(true, 1);
    }

    /**
     * Zero-argument callback whose invoke reads state2 at call time, so the effect carries
     * whatever state2 holds at that moment.
     */
    final class BioTypeAction extends Lambda implements Function0 {
        BioTypeAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            sendEffect(new ToEditProfileSupplier(state2, ToEditProfileEvent.ProfileEditType.TYPE_BIO));
            return Unit.INSTANCE;
        }
    }

    final class ProfileTypeAction extends Lambda implements Function0 {
        ProfileTypeAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            sendEffect(new ToEditProfileSupplier(state2, ToEditProfileEvent.ProfileEditType.TYPE_PROFILE));
            return Unit.INSTANCE;
        }
    }
}
