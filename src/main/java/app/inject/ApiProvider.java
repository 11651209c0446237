package app.inject;

/** Holds the survey SDK's api (an app.crash.PollfishApi) for the mappers that call it. */
public final class ApiProvider {
    public final Object api;

    public ApiProvider(Object api) {
        this.api = api;
    }
}
