/*
 * Click callback for a clickable text span: whatever span is clicked, it passes
 * PrivacyPolicyProvider.INSTANCE to the bound PhoneLoginViewModel's sendEffect and returns Unit.
 */
package app.login.signin;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickSpanHandler extends Lambda<Unit> implements Function1<ClickableSpan, Unit> {
   public final PhoneLoginViewModel viewModel;

   public ClickSpanHandler(PhoneLoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(ClickableSpan it) {
      // The span must be non-null even though nothing else here reads it.
      Intrinsics.checkNotNullParameter(it, "it");
      viewModel.sendEffect(PrivacyPolicyProvider.INSTANCE);
      return Unit.INSTANCE;
   }

}
