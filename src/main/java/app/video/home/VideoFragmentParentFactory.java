/*
 * Supplies the view model factory for the list view model shared with the parent fragment. It asks
 * the owner for its default factory and falls back to this fragment's own default factory when the
 * owner offers none.
 */
package app.video.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentParentFactory extends Lambda implements Function0 {
   /**
    * Produces the parent fragment on each call, through VideoFragmentParentOwner.
    */
   public final Function0 $ownerProducer;
   public final Fragment $this_viewModels;

   @Override
   public final Object invoke() {
      // Use the owner's default factory if it has one, else this fragment's.
      Object owner = this.$ownerProducer.invoke();
      boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
      ViewModelProvider.Factory factory = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if(hasFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }
      if(factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
      }
      // Reached when the owner is not a HasDefaultViewModelProviderFactory or returns a null
      // factory.
      if(factory == null) {
         factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      }
      return factory;
   }

   public VideoFragmentParentFactory(VideoFragmentParentOwner ownerProducer, Fragment fragment) {
      super(0);
      this.$ownerProducer = ownerProducer;
      this.$this_viewModels = fragment;
   }
}
