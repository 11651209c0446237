package app.remote;

/** The meta block of the SDK's remote config (ConfigResponse.meta): its id and name. */
public class ConfigMeta {
    public int id;
    public String name;
}
