/*
 * A shared, stateless one-argument function that returns a BioUiState's title and rejects a null
 * argument before reading it.
 */
package calvivel;

public final class ItemDescriptionGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<BioUiState, String> {
    public static final ItemDescriptionGetter INSTANCE = new ItemDescriptionGetter();

    public ItemDescriptionGetter() {
        super(1);
    }

    @Override
    public final String invoke(BioUiState bioUiState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bioUiState, "it");
        return bioUiState.getTitle();
    }
}
