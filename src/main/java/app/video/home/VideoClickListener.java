/*
 * Routes gestures from the item layout to the current video page. Single taps toggle playback
 * according to the item's toggle state. Double taps like the item after making sure the user is
 * logged in. Edge swipes send an analytics click event when the page sits in the home feed. The
 * fragment is asked for its view model on each gesture, so the listener acts on whatever view
 * model the fragment holds at that moment.
 */
package app.video.home;

import androidx.lifecycle.ViewModelKt;

import app.di.AppHelper;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import login.LoginResultCallback;
import app.tracking2.AnalyticsTracker;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class VideoClickListener implements DoubleClickConstraintLayout.DoubleClickCallback {
   public final VideoFragment fragment;

   public VideoClickListener(VideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSingleTap() {
      VideoItemViewModel2 model = this.fragment.getItemViewModel();
      MutableStateFlow toggleStatus = model._toggleStatus;
      // Throws UninitializedPropertyAccessException when the state flow was never set on the view
      // model.
      if(toggleStatus == null) {
         Intrinsics.throwUninitializedPropertyAccessException("_toggleStatus");
         throw null;
      }

      ToggleStatus status = (ToggleStatus)toggleStatus.getValue();
      // Active and Pending share one path and Inactive takes the other; null or any other value
      // does nothing.
      if(!Intrinsics.areEqual(status, ToggleStatus.Active.INSTANCE) && !Intrinsics.areEqual(status, ToggleStatus.Pending.INSTANCE)) {
         if(Intrinsics.areEqual(status, ToggleStatus.Inactive.INSTANCE)) {
            TogglePlaySecondKt.togglePlaySecond(model);
         }
      } else {
         TogglePlayFirstKt.togglePlayFirst(model);
      }
   }

   @Override
   public final void onDoubleTapped() {
      // Ask for login first when the user is not logged in.
      if(AppHelper.getLoginState() != 1) {
         // Cancel does nothing; on success the view model is fetched again from the fragment
         // before liking.
         AppHelper.requestLoginResult(this.fragment, new LoginResultCallback() {
            @Override
            public final void onCancel() {
            }

            @Override
            public final void onSuccess() {
               fragment.getItemViewModel().onDoubleLike();
            }
         });
      } else {
         this.fragment.getItemViewModel().onDoubleLike();
      }

   }

   @Override
   public final void onEdgeSwipe() {
      try {
         // The swipe is tracked only when the parent is the home reco feed (app.video.coroutines.VideoFragment).
         if(this.fragment.getParentFragment() instanceof app.video.coroutines.VideoFragment) {
            LinkedHashMap sharedParams = AnalyticsTracker.superProperties;
            JSONObject object = androidx.constraintlayout.core.a_2.j("element_name", "recoLeft", "page_title", "home");
            object.putOpt("channel", "reco");
            AnalyticsTracker.queue.track("element_click", object);
         }
      } catch (Throwable throwable) {
         // Any failure, such as a JSONException from putOpt, is rethrown unchanged without a
         // throws clause.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Never returns; the RuntimeException return type only lets callers write throw
      // sneakyThrow(...) so the compiler sees the branch end.
      throw (T) thrown;
   }
}
