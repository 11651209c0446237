/*
 * Routes each incoming intent to a save coroutine. Birthday, gender and avatar intents first emit
 * the matching loading effect. Each then launches an action in the view model's coroutine scope,
 * and the action receives the intent's value and this view model. Other intent types are ignored.
 * The starting state is Initial wrapped in UpdateUserInfoUiState.
 */
package app.profile.update;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserInfoViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof UpdateUserInfoIntent.BirthdayUpdate) {
            String birthday = ((UpdateUserInfoIntent.BirthdayUpdate) intent).birthday;
            // The loading effect is sent before the launch, so it comes before anything the action
            // emits.
            sendEffect(BirthdayLoadingFactory.INSTANCE);
            // viewModelScope ties the job to the view model, so clearing the view model cancels an
            // unfinished save. Each intent launches its own coroutine, so repeated intents can
            // have saves running at the same time.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateBirthdayAction(birthday, this).updateBirthday(continuation));
        } else if (intent instanceof UpdateUserInfoIntent.GenderUpdate) {
            int gender = ((UpdateUserInfoIntent.GenderUpdate) intent).gender;
            sendEffect(GenderLoadingFactory.INSTANCE);
            // Same pattern as for birthday: a loading effect, then an action built from the gender
            // code.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateGenderAction(gender, this).updateGender(continuation));
        } else if (intent instanceof UpdateUserInfoIntent.AvatarUpdate) {
            String avatar = ((UpdateUserInfoIntent.AvatarUpdate) intent).avatar;
            sendEffect(AvatarLoadingFactory.INSTANCE);
            // Argument order differs from the other two actions here: the view model comes first
            // and the avatar string second.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateUserAvatarCoroutine(this, avatar).run(continuation));
        }
    }

    @Override
    public final MviState createInitialState() {
        return new UpdateUserInfoUiState(UpdateUserInfoState.Initial.INSTANCE);
    }
}
