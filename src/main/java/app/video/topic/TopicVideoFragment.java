/*
 * Hosts a topic's video feed. It keeps the topic id in an argument delegate, builds a
 * TopicVideoFluentFragment for that topic as its content, and provides a TopicVideoViewModel
 * scoped to itself. getModels and createViewModel read the same lazy, so both return one instance.
 */
package app.video.topic;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.argument.ArgumentDelegate;
import app.ui.factory.AbstractVideoFluentFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel;

import java.util.List;

import kotlin.reflect.KProperty;

public final class TopicVideoFragment extends HiltGaldeVelFragment {

    /**
     * Backs the topicId property; the getter and setter pass it properties[0] as the property
     * reference.
     */
    public final ArgumentDelegate topicIdHolder = new ArgumentDelegate();
    public final Lazy viewModelLazy;

    /**
     * Property metadata for the delegate; index 0 describes topicId by name and getter signature.
     */
    public static final KProperty<Object>[] properties;
    public static final Companion companion;

    static {
        KProperty[] kProperties = new KProperty[1];
        MutablePropertyReference1Impl topicIdProperty = new MutablePropertyReference1Impl(TopicVideoFragment.class, "topicId", "getTopicId()Ljava/lang/String;", 0);
        kProperties[0] = topicIdProperty;
        properties = kProperties;
        companion = new Companion();
    }

    public TopicVideoFragment() {
        final FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.viewModelLazy = app.video.ViewModelLazies.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TopicVideoViewModel.class),
                new FragmentViewModelStoreProducer(ownerProducer),
                new FragmentViewModelFactoryProducer(ownerProducer, this));
    }

    @Override
    public final List<dialog.MviViewModel<?, ?, ?>> getModels() {
        return CollectionsKt.<dialog.MviViewModel<?, ?, ?>>listOf((TopicVideoViewModel) this.viewModelLazy.getValue());
    }

    @Override
    public final AbstractVideoFluentFragment createContentFragment() {
        // The id is read when the content is built, so setTopicId must be called before then. It
        // is used as both the topic id and the channel, with the fixed page title "topic".
        KProperty<Object> propArg = properties[0];
        String topicId = (String) this.topicIdHolder.getValue(this, propArg);

        TopicVideoFluentFragment fragment = new TopicVideoFluentFragment();
        fragment.setTopicId(topicId);
        fragment.setPageTitle("topic");
        fragment.setChannel(topicId);
        return fragment;
    }

    public final String getTopicId() {
        return (String) this.topicIdHolder.getValue(this, properties[0]);
    }

    public final void setTopicId(String topicId) {
        this.topicIdHolder.setValue(this, properties[0], topicId);
    }

    @Override
    public final BaseGaldeVelViewModel createViewModel() {
        // Reads the same lazy as getModels, so both return one view model.
        return (TopicVideoViewModel) this.viewModelLazy.getValue();
    }

    public static final class Companion {
    }
}
