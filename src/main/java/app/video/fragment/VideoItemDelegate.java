/*
 * Binds a video item fragment to two view models: its own item view model, passed in, and a
 * VideoViewModel2 resolved from the parent fragment's store. The delegate also registers the
 * permission launcher whose result goes to PermissionResultCallback. It turns one activity result
 * into a mute effect and starts event observation in onCreate.
 */
package app.video.fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import app.dispatch.SyncList;
import app.ui2.BaseComponentFragment;
import app.video.coroutines.VideoEffect;
import download.NavigationHelper;
import fragment.BaseFragmentDelegate;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class VideoItemDelegate extends BaseFragmentDelegate {
    public final VideoItemViewModel2 viewModel;
    public final SyncList config;
    public final NavigationHelper tracker;
    /**
     * Registered in the constructor because the Activity Result API only accepts registration
     * before the fragment is started.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Read through getValue on each getViewModel call. The store and factory producers run when
     * the lazy first computes its value.
     */
    public final Lazy viewModelLazy;
    public final BaseComponentFragment fragment;

    public VideoItemDelegate(BaseComponentFragment fragment, VideoItemViewModel2 videoItemViewModel2, SyncList config, NavigationHelper tracker) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(videoItemViewModel2, "videoItemViewModel2");
        this.fragment = fragment;
        this.viewModel = videoItemViewModel2;
        this.config = config;
        this.tracker = tracker;
        // Throws IllegalStateException if the fragment has no parent, so the delegate can only be
        // built for a nested fragment.
        Fragment parent = fragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(parent, "fragment.requireParentFragment()");
        // The video view model is shared with the parent fragment.
        FragmentOwnerProducer ownerProd = new FragmentOwnerProducer(parent);
        this.viewModelLazy = app.video.ViewModelLazies.createViewModelLazy(
            parent, Reflection.getOrCreateKotlinClass(VideoViewModel2.class),
            new ViewModelStoreProducer(ownerProd), new ViewModelFactoryProducer(ownerProd, parent));
        ActivityResultLauncher<String> launcher = fragment.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
        // Throws if registration returned null, before the launcher is stored.
        Intrinsics.checkNotNullExpressionValue(launcher, "fragment.registerForActi\u2026)\n            }\n        }");
        this.permissionLauncher = launcher;
    }

    @Override public final void onActivityResult(int reqCode, int resultCode) {
        // Request code 10 with RESULT_OK (-1) is the only pair handled; any other pair is ignored.
        if (reqCode == 10 && resultCode == -1) {
            getViewModel().dispatchIntent(VideoEffect.Mute.INSTANCE);
        }
    }

    @Override public final void onCreate() {
        // Runs the event collector in the lifecycle scope, so collection stops when that scope
        // ends.
        EventComponentCoroutineKt.observeEvents(this, getLifecycleScope());
    }

    /** The feed's VideoViewModel2, under the name the event collector reads. */
    public final VideoViewModel2 getEffectViewModel() {
        return getViewModel();
    }

    /**
     * Each call returns the value held by the lazy, so callers share the parent-scoped instance
     * rather than creating their own.
     */
    public final VideoViewModel2 getViewModel() {
        return (VideoViewModel2) viewModelLazy.getValue();
    }
}
