/*
 * Span-building step applied to a TextBuilder: it marks the text clickable in a fixed color and
 * routes clicks to a ClickSpanHandler bound to the given view model.
 */
package app.login.signin;

import android.content.Context;

import app.flow.AppContext;

import cache.AppUtils;

import com.albevo.music.guidelines.R$color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import spans.TextBuilder;

public final class PrivacyTextBuilder extends Lambda<Unit> implements Function1<TextBuilder, Unit> {
   public final PhoneLoginViewModel viewModel;

   public PrivacyTextBuilder(PhoneLoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(TextBuilder builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$text");
      Context context = AppContext.appContext;
      // AppContext.appContext must be set before this runs; if it is not, this throws
      // UninitializedPropertyAccessException.
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appContext");
         throw null;
      }
      // Clicks on the span go to ClickSpanHandler (the privacy page) bound to this viewModel.
      AppUtils.clickable(builder, false, context.getColor(R$color.music_guidelines_FF13101A), new ClickSpanHandler(viewModel));
      return Unit.INSTANCE;
   }
}
