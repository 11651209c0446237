/*
 * Zero-argument function that builds a ScanningSnapshot with progress 1.0, an empty path string
 * and the view model's total size, read anew on each call.
 */
package app.cleaner;

public final class ScanSnapshotFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final CleanerViewModel viewModel;

    public ScanSnapshotFactory(CleanerViewModel cleanerViewModel) {
        super(0);
        this.viewModel = cleanerViewModel;
    }

    @Override
    public final Object invoke() {
        return new ScanningSnapshot("", this.viewModel.getSizeStats().totalSize, 1.0f);
    }
}
