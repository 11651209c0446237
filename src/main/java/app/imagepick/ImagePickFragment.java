/*
 * Shows device images in a three-column grid and hands the user's pick to a result callback,
 * optionally after cropping. Construction sets up a fragment-scoped view model and registers the
 * permission and take-picture launchers; onCreate reads the mode flags; onCreateView inflates the
 * binding once and reuses it; onViewCreated builds the adapter and at once asks for camera or
 * storage permission. View-model states arrive in render, which refreshes the grid or draws a
 * no-data placeholder. The permission dialog can send the user to system settings, and that
 * return, like the return from cropping, comes through onActivityResult.
 */
package app.imagepick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.imagepick.R$drawable;
import com.albevo.music.modules.imagepick.R$id;
import com.albevo.music.modules.imagepick.R$layout;
import com.albevo.music.modules.imagepick.R$string;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.result.ResultCallback;
import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.functions.Function0;
import imagepick.binding.ListBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.dialog.MusicGuidelinesDialog;
import ui.grid.GridSpacingDecoration;

public final class ImagePickFragment extends MviFragment {
    public static final int $stable;
    /**
     * Receives the final result; when it is null, deliverResult builds the Intent but nobody
     * receives it.
     */
    public ResultCallback imagePickListener;
    /**
     * Set from the need_crop argument; in single-pick mode a tap then opens the crop screen
     * instead of delivering.
     */
    public boolean needCrop;
    /**
     * Set from need_start_camera_now; onViewCreated then asks for camera permission instead of
     * storage.
     */
    public boolean startCameraNow;
    /**
     * Set from is_mul; taps then toggle selection, capped by maxSelect.
     */
    public boolean isMultiple;
    /**
     * Notified after each multi-select toggle with the adapter's items list.
     */
    public SelectionListener selectionListener;
    /**
     * Inflated once in onCreateView and kept, so later views reuse the same root and recycler
     * view.
     */
    public ListBinding viewBinding;
    /**
     * Recreated in each onViewCreated; the click listener and render throw if it is still unset
     * when they read it.
     */
    public ImagePickAdapter imageAdapter;
    public Uri cameraUri;
    public File cameraFile;
    /**
     * Default cap of 9, replaced by the max_select argument whenever arguments are present.
     */
    public int maxSelect = 9;
    public final Lazy viewModel;
    /**
     * Both placeholder views are built lazily from requireContext, so the first read must happen
     * while the fragment is attached; later Empty renders reuse the same instances.
     */
    public final Lazy noDataImageView;
    public final Lazy noDataTextView;
    public final ActivityResultLauncher<String[]> storagePermissionLauncher;
    public final ActivityResultLauncher<String[]> cameraPermissionLauncher;
    public final ActivityResultLauncher<Uri> takePictureLauncher;

    static {
        $stable = 0;
    }

    public ImagePickFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The owner producer returns this fragment, so the view-model store and default factory
        // both come from it and the view model lives as long as this fragment's store.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImagePickViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        final class NoDataImageViewProducer extends Lambda implements Function0 {

            public NoDataImageViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AppCompatImageView(ImagePickFragment.this.requireContext());
            }
        }
        this.noDataImageView = LazyKt.lazy(new NoDataImageViewProducer());
        final class NoDataTextViewProducer extends Lambda implements Function0 {

            public NoDataTextViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AppCompatTextView(ImagePickFragment.this.requireContext());
            }
        }
        this.noDataTextView = LazyKt.lazy(new NoDataTextViewProducer());
        // The three launchers are registered during construction, as registerForActivityResult
        // must be called before the fragment is created; launching them later is then allowed.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new StoragePermissionCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026\n            }\n\n        }");
        this.storagePermissionLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026\n            }\n\n        }");
        this.cameraPermissionLauncher = registerForActivityResult2;
        ActivityResultLauncher registerForActivityResult3 = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResul\u2026)\n            }\n        }");
        this.takePictureLauncher = registerForActivityResult3;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Reading the lazy here creates the view model on the first call.
        return CollectionsKt.listOf((ImagePickViewModel) viewModel.getValue());
    }

    @Override
    public final void render(MviState mviState) {
        Intrinsics.checkNotNullParameter(mviState, "newMVIState");
        if (mviState instanceof ImagePickStateHolder) {
            ImagePickState imagePickState = ((ImagePickStateHolder) mviState).imagePickState;
            // Idle leaves the screen untouched, and any other state type falls through without
            // effect.
            if (!(imagePickState instanceof ImagePickState.Idle)) {
                if (imagePickState instanceof ImagePickState.Appended) {
                    ImagePickState.Appended appended = (ImagePickState.Appended) imagePickState;
                    ImagePickAdapter adapter = this.imageAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(appended.appendIndex, "appendIndex");
                    adapter.viewModel.items.size();
                    kotlin.collections.CollectionsKt.joinToString(adapter.viewModel.items, ", ", "", "", -1, "...", null);
                    // Hands the adapter a copy of the view model's items, so later additions to
                    // that list do not change the list already submitted.
                    adapter.submitList(kotlin.collections.CollectionsKt.toList(adapter.viewModel.items));
                } else if (imagePickState instanceof ImagePickState.Empty) {
                    ListBinding binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    ViewGroup viewGroup = binding.rootView;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "viewBinding.rootView");
                    AppCompatImageView appCompatImageView = (AppCompatImageView) this.noDataImageView.getValue();
                    // A fresh id is generated on each Empty render and must be set before the
                    // text's constraints read it below.
                    appCompatImageView.setId(ViewCompat.generateViewId());
                    appCompatImageView.setBackgroundResource(R$drawable.music_imagepick_image_no_data);
                    // Constraint value 0 means the parent, so the 125 dp square is pinned to all
                    // four parent edges and centred.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125.0f), ScreenMetrics.dpToPx(125.0f));
                    layoutParams.topToTop = 0;
                    layoutParams.bottomToBottom = 0;
                    layoutParams.endToEnd = 0;
                    layoutParams.startToStart = 0;
                    appCompatImageView.setLayoutParams(layoutParams);
                    // Removing first lets a repeated Empty render re-add the same lazy view
                    // instead of adding it a second time, which addView rejects for a view that
                    // already has a parent.
                    viewGroup.removeView(appCompatImageView);
                    viewGroup.addView(appCompatImageView);

                    AppCompatTextView appCompatTextView = (AppCompatTextView) this.noDataTextView.getValue();
                    TextViewExtKt.setTextRes(appCompatTextView, R$string.music_imagepick_pick_nodata);
                    TextViewExtKt.setTextColorRes(appCompatTextView, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
                    TextViewExtKt.setTextSizeSp(appCompatTextView, 14.0f);
                    ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.topMargin = ScreenMetrics.dpToPx(12.0f);
                    // The text sits 12 dp below the image and is centred horizontally, anchored to
                    // the image id assigned above.
                    layoutParams2.topToBottom = ((AppCompatImageView) this.noDataImageView.getValue()).getId();
                    layoutParams2.endToEnd = 0;
                    layoutParams2.startToStart = 0;
                    appCompatTextView.setLayoutParams(layoutParams2);
                    viewGroup.removeView(appCompatTextView);
                    viewGroup.addView(appCompatTextView);
                }
            }
        }
    }

    /**
     * Builds a one-item result from the path in the result extra; a null intent or a missing extra
     * leaves the path empty, and it is still delivered.
     */
    public final void handleCropResult(Intent intent) {
        String croppedPath = "";
        String stringExtra = intent != null ? intent.getStringExtra("result") : croppedPath;
        if (stringExtra != null) {
            croppedPath = stringExtra;
        }
        Log.e("imagePick", "===\u88c1\u526a\u8fd4\u56de\u7684\u8def\u5f84".concat(croppedPath));
        ArrayList<ImageMeta> arrayList = new ArrayList<>();
        // Only the path comes from the crop; the first argument is the current time in
        // milliseconds and the remaining ones are zero or empty.
        arrayList.add(new ImageMeta(String.valueOf(System.currentTimeMillis()), croppedPath, 0, 0, 0L, ""));
        deliverResult(arrayList);
    }

    /**
     * Wraps the list in an Intent under the module's result key and passes both the Intent and the
     * list to the callback; with no callback set, nothing is delivered.
     */
    public final void deliverResult(ArrayList<ImageMeta> arrayList) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("com.albevo.music.modules.imagepick.result", arrayList);
        ResultCallback listener = imagePickListener;
        if (listener != null) {
            listener.onResult(intent, arrayList);
        }
    }

    /**
     * Shows the permission explanation dialog. goSetting swaps the confirm label and makes confirm
     * open the app's system settings page; forCamera decides which permission is asked for again
     * and which request code marks the return from settings.
     */
    public final void showPermissionDialog(boolean goSetting, boolean forCamera) {
        String string = getString(R$string.music_imagepick_permission_request_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.music\u2026permission_request_title)");
        String string2 = getString(R$string.music_imagepick_permission_request_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.music\u2026_permission_request_desc)");
        String string3 = getString(goSetting ? R$string.music_imagepick_permission_request_go_setting : R$string.music_imagepick_permission_request_sure);
        Intrinsics.checkNotNullExpressionValue(string3, "if (goSetting) getString\u2026st_sure\n                )");
        String string4 = getString(R$string.music_imagepick_permission_request_cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.music\u2026ermission_request_cancel)");
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", string);
        bundle.putCharSequence("desc", string2);
        bundle.putCharSequence("sure", string3);
        bundle.putCharSequence("cancel", string4);
        MusicGuidelinesDialog musicGuidelinesDialog = new MusicGuidelinesDialog();
        musicGuidelinesDialog.setArguments(bundle);
        MusicGuidelinesDialog.ActionListener actionListener = new MusicGuidelinesDialog.ActionListener() {
            @Override
            public final void onCancel() {
                // Cancelling finishes the host activity, so the picker closes without a result.
                musicGuidelinesDialog.dismissAllowingStateLoss();
                Activity activity = ImagePickFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public final void onSure() {
                musicGuidelinesDialog.dismissAllowingStateLoss();
                if (goSetting) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = ImagePickFragment.this.getContext();
                    intent.setData(Uri.parse("package:" + (context != null ? context.getPackageName() : null)));
                    // 199 marks a return from settings for the camera and 200 for storage;
                    // onActivityResult asks for the matching permission again on that code.
                    ImagePickFragment.this.startActivityForResult(intent, forCamera ? 199 : 200);
                } else if (forCamera) {
                    ImagePickFragment imagePickFragment = ImagePickFragment.this;
                    int stable = ImagePickFragment.$stable;
                    // Without goSetting the permission is simply requested again in place.
                    imagePickFragment.cameraPermissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                } else {
                    ImagePickFragment imagePickFragment2 = ImagePickFragment.this;
                    int stable = ImagePickFragment.$stable;
                    imagePickFragment2.requestStoragePermission();
                }
            }
        };
        musicGuidelinesDialog.listener = actionListener;
        musicGuidelinesDialog.show(getChildFragmentManager(), MusicGuidelinesDialog.class.getName());
    }

    public final void requestStoragePermission() {
        // From API 33 the single READ_MEDIA_IMAGES permission is requested; on API 32, for
        // example, both legacy external storage permissions are requested together.
        String[] permissions = Build.VERSION.SDK_INT < 33 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_MEDIA_IMAGES"};
        storagePermissionLauncher.launch(permissions);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 200 and 199 mark a return from the settings page, and the permission is asked for
        // again whatever the resultCode is.
        if (requestCode == 200) {
            requestStoragePermission();
        } else if (requestCode == 199) {
            cameraPermissionLauncher.launch(new String[]{"android.permission.CAMERA"});
        } else if (requestCode == 201 && resultCode == -1) {
            handleCropResult(intent);
        } else if (requestCode == 202) {
            if (resultCode == -1) {
                handleCropResult(intent);
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments the defaults stay: all three flags false and maxSelect 9.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.needCrop = arguments.getBoolean("need_crop", false);
            this.startCameraNow = arguments.getBoolean("need_start_camera_now", false);
            this.isMultiple = arguments.getBoolean("is_mul", false);
            this.maxSelect = arguments.getInt("max_select", 9);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is built only on the first call; later view recreations reuse it.
        if (this.viewBinding == null) {
            View view = layoutInflater.inflate(R$layout.music_imagepick_fragment_content, viewGroup, false);
            int recyclerViewId = R$id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerViewId);
            // A layout without the recyclerView id fails at once, with the resource name in the
            // message.
            if (recyclerView == null) {
                String resourceName = view.getResources().getResourceName(recyclerViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ConstraintLayout layout = (ConstraintLayout) view;
            this.viewBinding = new ListBinding(layout, recyclerView, layout);
        }
        if (viewGroup != null) {
            ListBinding binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            // Detaches the reused root from the container if it is still a child there, because
            // the fragment manager attaches the returned view itself and a view can have only one
            // parent.
            viewGroup.removeView(binding.rootView);
        }
        ListBinding binding2 = this.viewBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ConstraintLayout root = binding2.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A new adapter is built for each view but backed by the fragment-scoped view model, so
        // its items outlive the view.
        ImagePickAdapter adapter = new ImagePickAdapter((ImagePickViewModel) this.viewModel.getValue(), this.isMultiple);
        this.imageAdapter = adapter;
        adapter.itemClickListener = new ImageItemClickListener(this);
        ListBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // The recycler view is reused along with the binding, so the spacing decoration is added
        // only once; adding it on every onViewCreated would stack the 1.5 dp gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, ScreenMetrics.dpToPx(1.5f), ScreenMetrics.dpToPx(1.5f)));
        }
        ListBinding binding2 = this.viewBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        RecyclerView gridView = binding2.recyclerView;
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Orientation 1 is vertical, so the three-column grid scrolls downward.
        manager.setOrientation(1);
        gridView.setLayoutManager(manager);
        ListBinding binding3 = this.viewBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        RecyclerView recyclerView = binding3.recyclerView;
        ImagePickAdapter adapter2 = this.imageAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter2);
        // Startup asks for exactly one permission set: camera when launched straight into the
        // camera, otherwise storage.
        if (this.startCameraNow) {
            this.cameraPermissionLauncher.launch(new String[]{"android.permission.CAMERA"});
        } else {
            requestStoragePermission();
        }
    }
}
