/*
 * MVI view model for phone sign-in: handleIntent turns PhoneSignInAction intents into coroutines
 * launched in viewModelScope, and for CheckPhone runs a local length check first. Each launch uses
 * the default context and start, so the work runs on the scope's dispatcher and is cancelled when
 * the view model is cleared. The state starts at Idle, and repository supplies the allowed phone
 * lengths. Intents of any other type are ignored.
 */
package app.login.signin;

import androidx.lifecycle.ViewModelKt;

import app.login.repo.PublishDefaults;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

import model.CountryCodeModel;

import kotlin.text.StringsKt;

public final class LoginViewModel extends MviViewModel {
   /**
    * Taken from PublishDefaults.service at construction; the CheckPhone branch reads its rule
    * again on each call.
    */
   public CountryCodeModel repository;

   public LoginViewModel() {
       CountryCodeModel service = PublishDefaults.service;
       this.repository = PublishDefaults.service;
   }

   @Override
   public final void handleIntent(MVIIntent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      if (intent instanceof PhoneSignInAction.Idle) {
         // Idle launches PrepareDataJob with this view model; the state is not touched here.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareDataJob(this, null));
      } else if (intent instanceof PhoneSignInAction.PrepareCountryCode) {
         String countryCode = ((PhoneSignInAction.PrepareCountryCode) intent).countryCode;
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareCountryCodeRoutine(this, countryCode, null));
      } else if (intent instanceof PhoneSignInAction.SendCode) {
         PhoneSignInAction.SendCode sendCode = (PhoneSignInAction.SendCode) intent;
         String phoneNum = sendCode.phoneNum;
         String countryCode = sendCode.countryCode;
         String areaNumber = sendCode.areaNumber;
         // The argument order differs from the intent's field order: number, area number, view
         // model, then country code.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeRoutine(phoneNum, areaNumber, this, countryCode, null));
      } else if (intent instanceof PhoneSignInAction.CheckPhone) {
         PhoneSignInAction.CheckPhone checkPhone = (PhoneSignInAction.CheckPhone) intent;
         String phoneNum = checkPhone.phoneNum;
         String countryCode = checkPhone.countryCode;
         String areaNumber = checkPhone.areaNumber;
         // Sent for every CheckPhone, before validation, whether the number then passes or not.
         sendEffect(EmptyStateProvider2.INSTANCE);
         // Only numbers whose trimmed length matches an allowed length are checked remotely.
         if (!this.repository.getRule().getLength().contains(StringsKt.trim(phoneNum).toString().length())) {
            // Example: if the rule allows only length 11, "  12345678901 " trims to 11 characters
            // and goes on to CheckPhoneLambda, while "12345" (length 5) stops here; the effect
            // carries the untrimmed input.
            sendEffect(new InvalidPhoneStateProvider(phoneNum, countryCode, areaNumber));
         } else {
            // The untrimmed number is passed on; only the length check used the trimmed form.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPhoneLambda(phoneNum, areaNumber, this, countryCode, null));
         }
      }

   }

   @Override
   public final MviState createInitialState() {
      // The first state wraps SignInInputPhoneCodeState.Idle in its holder.
      return new SignInInputPhoneCodeStateHolder(SignInInputPhoneCodeState.Idle.INSTANCE);
   }
}
