/*
 * The view, the child fragment and the view model's need-login block are set up only on the first
 * onCreateView; later calls return the same root. When login is needed, a login request starts,
 * and on success GaldeVelCallback dispatches the blocked intent again. A result with request code
 * 10 shows a report-success dialog whose action dispatches ReportSuccessEvent. A paused-by-dialog
 * flag lives in an observable delegate that passes each write on to the content fragment.
 */
package app.videofeed;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.List;

import app.dispatch.SyncList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.factory.AbstractVideoFluentFragment;
import app.video.binding.TopicActivityBinding;
import video.player.VodPlayerController;

import kotlin.reflect.KProperty;

/**
 * Base fragment that puts its content fragment into the container view and
 * forwards intents to its view model.
 */
public abstract class BaseGaldeVelFragment<VM extends BaseGaldeVelViewModel, F extends AbstractVideoFluentFragment> extends MviFragment {
    /**
     * Holds the pausedByDialog property reference built in the static block. setPausedByDialog
     * passes entry 0, the only one, to the delegate.
     */
    public static final KProperty<Object>[] propertyDelegates;
    public TopicActivityBinding binding;

    /**
     * Must be set before a request-code-10 result arrives. onActivityResult throws
     * UninitializedPropertyAccessException while it is null.
     */
    public SyncList report;
    /**
     * Becomes the view model's need-login block. Each NeedLoginIntentEvent starts a login request
     * whose callback keeps the event, so its intent can be dispatched after login.
     */
    public final kotlin.jvm.functions.Function1 onReportAction = new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
            VideoEvent.NeedLoginIntentEvent event = (VideoEvent.NeedLoginIntentEvent) obj;
            Intrinsics.checkNotNullParameter(event, "$this$null");
            AppHelper.requestLoginResult(BaseGaldeVelFragment.this, new GaldeVelCallback((BaseGaldeVelFragment) BaseGaldeVelFragment.this, event));
            return Unit.INSTANCE;
        }
    };
    public final PausedByDialogDelegate pausedDelegate = new PausedByDialogDelegate(false, this);

    static {
        KProperty[] properties = new KProperty[1];
        // The name and getter signature identify pausedByDialog. afterChange only checks the
        // reference for null.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(BaseGaldeVelFragment.class, "pausedByDialog", "getPausedByDialog$impl_release()Z", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        propertyDelegates = properties;
    }

    /**
     * The view model is never stored here. Each use calls this again (view creation, destroy,
     * results, models), so every caller works with whatever instance it returns.
     */
    public abstract VM createViewModel();

    /**
     * Called on the first onCreateView to fill the container, and again by PausedByDialogDelegate
     * on every write of the flag.
     */
    public abstract F createContentFragment();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // binding is null only before the first call. Inflating, adding the content fragment and
        // wiring the view model all happen inside this check, so the child fragment is added once.
        if (binding == null) {
            binding = TopicActivityBinding.inflate(inflater, container);

            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            TopicActivityBinding topicActivityBinding = binding;
            if (topicActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            transaction.add(topicActivityBinding.container.getId(), createContentFragment());
            // The commit runs synchronously and allows state loss, so the child is attached before
            // the root is returned, even after state has been saved.
            transaction.commitNowAllowingStateLoss();

            VM vm = createViewModel();
            kotlin.jvm.functions.Function1 function1 = onReportAction;
            vm.getClass();
            Intrinsics.checkNotNullParameter(function1, "<set-?>");
            // The getClass call before this line only serves as a null check on vm.
            vm.setNeedLoginBlock(function1);
        }
        // If the reused root is still a child of this container, it is removed so the caller can
        // add it again without an already-has-parent error.
        if (container != null) {
            TopicActivityBinding topicActivityBinding2 = binding;
            if (topicActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            container.removeView(topicActivityBinding2.root);
        }
        TopicActivityBinding topicActivityBinding3 = binding;
        if (topicActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        constraintLayout = topicActivityBinding3.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewBinding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroy() {
        // After the base teardown, playback stops through the player host cast to
        // VodPlayerController. The cast throws ClassCastException if the host is any other type.
        super.onDestroy();
        ((VodPlayerController) createViewModel().getPlayerHost()).getPlayer().stopPlay(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with result code -1, the platform's RESULT_OK, is handled. Every
        // other result is ignored after the base call.
        if (requestCode == 10 && resultCode == -1) {
            SyncList syncList = report;
            if (syncList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            // Given to the dialog. When invoked, it reads the code extra from the returned intent,
            // using an empty string if the intent or the extra is null, and dispatches
            // ReportSuccessEvent.
            kotlin.jvm.functions.Function0 function0 = new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    BaseGaldeVelFragment<VM, F> outer = BaseGaldeVelFragment.this;
                    VM vm = outer.createViewModel();
                    String stringExtra = "";
                    Intent intent2 = data;
                    if (intent2 != null) {
                        String stringExtra2 = intent2.getStringExtra("code");
                        if (stringExtra2 != null) {
                            stringExtra = stringExtra2;
                        }
                    }
                    vm.dispatchIntent(new VideoEvent.ReportSuccessEvent(stringExtra));
                    return Unit.INSTANCE;
                }
            };
            SyncList.showReportSuccessDialog(manager, function0);
        }
    }

    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return CollectionsKt.listOf(createViewModel());
    }

    @Override
    public final void render(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    public final void setPausedByDialog(boolean paused) {
        // Each write calls afterChange, even when the value is unchanged, because
        // ObservableProperty's default beforeChange accepts every write.
        this.pausedDelegate.setValue(this, propertyDelegates[0], paused);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    public static final class PausedByDialogDelegate extends kotlin.properties.ObservableProperty<Boolean> {
        public final BaseGaldeVelFragment fragment;

        @Override
        public final void afterChange(KProperty property, Boolean oldValue, Boolean newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            boolean boolValue = newValue;
            oldValue.booleanValue();
            // The target is whatever createContentFragment returns at the moment of the write.
            AbstractVideoFluentFragment content = fragment.createContentFragment();
            // The new value is written to the content fragment's pausedByDialog.
            content.setPausedByDialog(boolValue);
        }

        public PausedByDialogDelegate(Boolean bool, BaseGaldeVelFragment fragment) {
            super(bool);
            this.fragment = fragment;
        }
    }
}
