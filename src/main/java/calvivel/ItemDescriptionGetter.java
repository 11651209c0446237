package calvivel;

public final class ItemDescriptionGetter extends ml.l_2 implements ll.l_2<BioUiState, String> {
    /**
     * Stateless, so a single shared instance serves every caller.
     */
    public static final ItemDescriptionGetter INSTANCE = new ItemDescriptionGetter();

    public ItemDescriptionGetter() {
        super(1);
    }

    @Override
    public final String invoke(BioUiState bioUiState) {
        ml.k_2.f(bioUiState, "it");
        return bioUiState.getTitle();
    }
}
