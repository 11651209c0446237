/*
 * Returns the fragment's own ViewModelStore, so each page keeps its own item view model for as
 * long as that fragment's store lives.
 */
package app.video.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentSelfStore extends Lambda implements Function0 {
   public final Function0 $ownerProducer;

   public VideoFragmentSelfStore(VideoFragmentSelfOwner ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // Calls the owner producer, which yields the fragment itself, and casts it to
      // ViewModelStoreOwner.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }
}
