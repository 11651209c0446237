package app.request;

/** The client a session request speaks for (ApiRequestHandler sends these in its post body). */
public final class ClientInfo {
    public String packageName;
    public String deviceModel;
    public int batteryLevel;
}
