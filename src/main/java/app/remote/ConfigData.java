package app.remote;

/**
 * The data block of the SDK's remote config (ConfigResponse.data): the value ConfigParser also keeps
 * in ConfigStore, its label and version, and the session id and country the device info reports
 * (DeviceInfoCollector, ConfigCheckTask, ApiRequestHandler), and the platform and region.
 */
public class ConfigData {
    public String value;
    public String label;
    public int version;
    public String sid;
    public String country;
    /** The platform and region app.ads8.PayloadBuilder reports with the ad id. */
    public String platform;
    public String region;
}
