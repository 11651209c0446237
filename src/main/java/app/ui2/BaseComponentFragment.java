/*
 * Hosts a set of pluggable components and forwards the fragment lifecycle to them. onCreate asks
 * the subclass for components, keeps them in order in a list and by runtime class in a map, and
 * calls each one's onCreate. onCreateView builds the binding once, from the subclass or a default
 * layout, requires a ConstraintLayout root and calls initView on each component in list order. The
 * later callbacks notify every component in the map, and onDestroy empties both collections.
 */
package app.ui2;

import kotlin.Lazy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;

import com.sydavo.ui.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import uibinding.ComponentBinding;

public abstract class BaseComponentFragment extends Fragment {
    /**
     * Built on the first onCreateView and kept afterwards, because it is only created while still
     * null.
     */
    public ViewBinding binding;
    /**
     * Holds components in the order createComponents returned them; it stays null until onCreate,
     * and initView calls follow this order.
     */
    public ArrayList componentList;
    /**
     * Created on first access. Keys are runtime classes, so two components of the same class leave
     * only the later one in the map while both stay in the list.
     */
    public final Lazy componentMap = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return new ConcurrentHashMap<>();
        }
    });

    /**
     * Called once from onCreate with the fragment arguments, which may be null.
     */
    public abstract List<FragmentComponent> createComponents(Bundle bundle);

    /**
     * The default returns null, which makes onCreateView inflate the shared component layout;
     * subclasses override this to supply their own binding.
     */
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return null;
    }

    public final ConcurrentHashMap<Class<?>, FragmentComponent> getComponentMap() {
        return (ConcurrentHashMap) componentMap.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ConcurrentHashMap gives no fixed iteration order, so components must not depend on being
        // called in a particular order here.
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConcurrentHashMap<Class<?>, FragmentComponent> componentMap2 = getComponentMap();
        // toMutableList copies the returned list, so clearing componentList in onDestroy leaves
        // the subclass's list untouched.
        List<FragmentComponent> createComponents = createComponents(getArguments());
        this.componentList = (ArrayList) CollectionsKt.toMutableList(createComponents);
        for (FragmentComponent fragmentComponent : createComponents) {
            componentMap2.put(fragmentComponent.getClass(), fragmentComponent);
            // Each component is registered before its onCreate runs, so earlier components can
            // already be found in the map by class and later ones cannot.
            fragmentComponent.onCreate();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A binding kept from an earlier view, for example after onDestroyView, which does not
        // clear it, is reused instead of being rebuilt.
        if (this.binding == null) {
            ViewBinding createBinding = createBinding(layoutInflater, viewGroup);
            if (createBinding == null) {
                // attachToRoot is false because the returned view is attached by the fragment
                // system, not by this inflate call.
                View view = layoutInflater.inflate(R.layout.stonex_app_component, viewGroup, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                createBinding = new ComponentBinding((ConstraintLayout) view);
            }
            this.binding = createBinding;
            // -1 is View.NO_ID; a root without an id gets a generated one.
            if (createBinding.getRoot().getId() == -1) {
                createBinding.getRoot().setId(ViewCompat.generateViewId());
            }
            View root = createBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // Components build their views into this root, so any other root type is rejected with
            // a RuntimeException.
            if (root instanceof ConstraintLayout) {
                ArrayList arrayList = this.componentList;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((FragmentComponent) it.next()).initView(layoutInflater, (ConstraintLayout) root);
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("componentsArray");
                    throw null;
                }
            } else {
                throw new RuntimeException("root view must is ConstraintLayout");
            }
        }
        // A reused root may still sit in the container from the previous view; it is removed so it
        // can be returned and attached again.
        if (viewGroup != null) {
            ViewBinding viewBinding = this.binding;
            if (viewBinding != null) {
                viewGroup.removeView(viewBinding.getRoot());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ViewBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            View root2 = viewBinding2.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
            return root2;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Components hear onDestroy2 before the map and the list are emptied; after that the
        // fragment holds no components until onCreate runs again.
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onDestroy2();
        }
        getComponentMap().clear();
        ArrayList arrayList = this.componentList;
        if (arrayList != null) {
            arrayList.clear();
        } else {
            // Reached only when onCreate never ran, leaving componentList null.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("componentsArray");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only notifies; the binding is kept, so the next onCreateView returns the same root.
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onDestroyView();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onDetach();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onResume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every component gets the same root view that onCreateView returned.
        for (FragmentComponent fragmentComponent : getComponentMap().values()) {
            fragmentComponent.onViewCreated(view);
        }
    }
}
