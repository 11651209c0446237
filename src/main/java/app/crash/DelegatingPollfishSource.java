/*
 * Adapts a BioUiState to ResultSource: every call fetches the flag and the message from its
 * loaders, and nothing is cached here.
 */
package app.crash;

public final class DelegatingPollfishSource implements ResultSource {

    public final BioUiState delegate;

    public DelegatingPollfishSource(BioUiState bioUiState) {
        this.delegate = bioUiState;
    }

    @Override
    public final Diagnostics<Boolean> getFlag() {
        return delegate.loadFlag();
    }

    @Override
    public final Diagnostics<String> getMessage() {
        return delegate.loadText();
    }

}
