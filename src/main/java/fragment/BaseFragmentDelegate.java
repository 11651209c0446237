/*
 * Base class for components attached to a BaseComponentFragment. It keeps the fragment and its
 * context and gives every FragmentComponent callback an empty default, so subclasses override only
 * the hooks they need. onDestroyView and onDetach are final and empty, so subclasses cannot attach
 * work to them.
 */
package fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.BaseComponentFragment;
import app.ui2.FragmentComponent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public abstract class BaseFragmentDelegate implements FragmentComponent {

    public final BaseComponentFragment baseFragment;
    public final Context context;

    public BaseFragmentDelegate(BaseComponentFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        this.baseFragment = baseFragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // delegate must be constructed while its fragment is attached.
        Context requireContext = baseFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "baseFragment.requireContext()");
        this.context = requireContext;
    }

    public final LifecycleCoroutineScope getLifecycleScope() {
        // This scope follows the fragment's own lifecycle rather than its view lifecycle, so
        // coroutines launched in it are cancelled when the fragment is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(this.baseFragment);
    }

    @Override
    final public void onDestroyView() {
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void initView(LayoutInflater inflater,
                         ConstraintLayout layoutBase) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
    }

    @Override
    public void loadData() throws JSONException {
    }

    @Override
    public void onDestroy2() {
    }

    @Override
    final public void onDetach() {
    }
}
