/*
 * Returns the parent fragment's ViewModelStore, so every page under one parent resolves the same
 * list view model instance.
 */
package app.video.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentParentStore extends Lambda implements Function0 {
   public final Function0 $ownerProducer;

   public VideoFragmentParentStore(VideoFragmentParentOwner ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // The owner is produced again on each call; an owner that is not a ViewModelStoreOwner fails
      // the cast.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }
}
