package app.galsaza;

import app.coroutines.JavaBridges;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.ads9.SectionKind;
import app.profile.model.GalsaZaTask;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel;
import dialog.MviViewModel;

/**
 * Handles the ad result for one task.
 */
public final class WatchAdResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalsaZaTask task;
    public final GalsaZaViewModel viewModel;

    public WatchAdResultHandler(GalsaZaViewModel galsaZaViewModel, GalsaZaTask galsaZaTask) {
        super(1);
        this.viewModel = galsaZaViewModel;
        this.task = galsaZaTask;
    }

    public final Object invoke(Object result) {
        Object value = JavaBridges.unboxResult(result);
        GalsaZaViewModel galsaZaViewModel = this.viewModel;
        GalsaZaTask galsaZaTask = this.task;
        // Every other result is cast to SectionKind. Only Header starts the post-ad continuation;
        // Divider does nothing.
        if (!(value instanceof kotlin.Result.Failure)) {
            SectionKind sectionKind = (SectionKind) value;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(sectionKind, SectionKind.Divider.INSTANCE)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(sectionKind, SectionKind.Header.INSTANCE)) {
                    // The flag is set before postAdCompletion is handed off, so it
                    // already reads true when that code runs.
                    galsaZaViewModel.videoInProgress = true;
                    PostAdCompletionContinuationKt.postAdCompletion(this.viewModel, galsaZaTask);
                } else {
                    // the remaining result needs no action
                    kotlin.jvm.internal.Intrinsics.areEqual(sectionKind, SectionKind.Footer.INSTANCE);
                }
            }
        }
        MviViewModel galsaZaViewModel2 = this.viewModel;
        // This check runs for every result. A non-null exception is logged under
        // "GalsaZaViewModel" and sent as a GetRoseError effect.
        Throwable exception = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        if (exception != null) {
            Log.e("GalsaZaViewModel", "watchAd", exception);
            galsaZaViewModel2.sendEffect(new AdErrorFactory(exception));
        }
        return kotlin.Unit.INSTANCE;
    }
}
