/*
 * Child video fragment whose TopicVideoViewModel is taken from its parent fragment's store and
 * factory, so it reads the same instance as the parent.
 */
package app.video.topic;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel;

public final class TopicVideoChildFragment extends HiltBaseFragment {

    public final Lazy viewModelLazy;

    public TopicVideoChildFragment() {
        final ParentFragmentProducer ownerProducer = new ParentFragmentProducer(this);
        // Created in the constructor but resolved lazily. The first getViewModel call requires the
        // fragment to already have a parent fragment.
        this.viewModelLazy = app.video.ViewModelLazies.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TopicVideoViewModel.class),
                new ChildViewModelStoreProducer(ownerProducer),
                new ChildViewModelFactoryProducer(ownerProducer, this));
    }

    @Override
    public final BaseGaldeVelViewModel getViewModel() {
        return (TopicVideoViewModel) this.viewModelLazy.getValue();
    }
}
