package app.crash;

/**
 * Each listener added here must later be passed to removeListener, as IndicatorView.detach does.
 */
public interface ObserverRegistry {
    void addListener(CleanGroup.Observer2<AdMessage> observer2);

    void removeListener(CleanGroup.Observer2<AdMessage> observer2);

    boolean isHandled(Token token);

    void dispatch(AdMessage message);
}
