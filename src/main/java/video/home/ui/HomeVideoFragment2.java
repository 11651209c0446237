/*
 * An injected fragment that shares a HomeVideoViewModel with its parent fragment. The view model
 * is looked up lazily in the parent's ViewModelStore, using the parent's default factory when it
 * offers one.
 */
package video.home.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel;

import kotlin.jvm.internal.Reflection;

public final class HomeVideoFragment2 extends BaseHiltFragment {
    public final kotlin.Lazy viewModelLazy;

    public HomeVideoFragment2() {
        // A single owner producer feeds both the store lambda and the factory lambda, so both
        // resolve against the same parent fragment.
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
        this.viewModelLazy = app.video.ViewModelLazies.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(HomeVideoViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this)
        );
    }

    @Override
    public final BaseGaldeVelViewModel getViewModel() {
        // The first access creates or fetches the view model, and the fragment must already have a
        // parent by then.
        return (HomeVideoViewModel) viewModelLazy.getValue();
    }
}
