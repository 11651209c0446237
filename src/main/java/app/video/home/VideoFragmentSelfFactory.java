/*
 * Supplies the factory for this fragment's own item view model. Because the owner here is the
 * fragment itself, the owner branch yields HiltBaseFragment's wrapped default factory.
 */
package app.video.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentSelfFactory extends Lambda implements Function0 {
   public final Function0 $ownerProducer;
   /**
    * The fragment whose default factory is the fallback.
    */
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
      if(factory == null) {
         // Fallback when the owner gives no factory, as in the parent variant.
         factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      }
      return factory;
   }

   public VideoFragmentSelfFactory(VideoFragmentSelfOwner ownerProducer, Fragment fragment) {
      super(0);
      this.$ownerProducer = ownerProducer;
      this.$this_viewModels = fragment;
   }
}
