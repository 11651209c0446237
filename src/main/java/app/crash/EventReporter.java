/*
 * Turns a diagnostic event into a JSON report and hands the serialized text to the transport. The
 * constructor stores the providers and derives the overlay parameters once from the configuration.
 * Each log call then reads fresh device, context and user data, flattens the event's stack traces
 * and passes every value to the static builder. The builder nests device, os, app, parameters and
 * exception contexts beside tags, user and exception values in one object. Calls without a cause
 * return before any provider is queried.
 */
package app.crash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import json.JsonBuilder;
import text.Strings;

/**
 * Formats a Diagnostics.Event into a JSON crash report payload and
 * hands it to the EventTransport.
 */
public final class EventReporter implements Logger2 {

    /**
     * Read on every log call for the API key, and once in the constructor to build options.
     */
    public final SdkConfiguration config;
    public final ResultSource userIdProvider;
    public final ConfigProvider contextProvider;
    public final OverlayController deviceInfoProvider;
    public final EventTransport transport;
    public final OverlayParams options;

    /**
     * The argument order differs from the field order: the context provider comes second and the
     * user id provider fourth, so callers must not pass them in declaration order.
     */
    public EventReporter(final SdkConfiguration config, final ConfigProvider contextProvider, final OverlayController deviceInfoProvider, final ResultSource userIdProvider, final EventTransport transport) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userIdProvider = userIdProvider;
        this.transport = transport;
        // Built once, so later changes to config do not reach reports. The container flag is the
        // inverse of isOverlay: an overlay config gives container false.
        this.options = new OverlayParams(config.releaseMode, config.rewardedMode, config.offerwallMode, config.indicatorPosition, config.indicatorPadding, !config.isOverlay, config.platform);
    }

    /**
     * Formats an event as a stacktrace string with tabs replaced by spaces.
     * CompositeFailure expands all contained events; other events expand to
     * their throwable's printStackTrace output.
     */
    public static String formatStackTrace(final Diagnostics.Event event) {
        final StringBuilder sb = new StringBuilder();
        // Composites recurse depth-first, so nested composites flatten into one string in list
        // order. An empty composite yields an empty string, and each leaf trace ends with a
        // newline.
        if (event instanceof Diagnostics.Event.CompositeFailure composite) {
            for (final Diagnostics.Event t : composite.events) {
                sb.append(formatStackTrace(t));
            }
        } else {
            final java.io.StringWriter sw = new java.io.StringWriter();
            event.throwable.printStackTrace(new java.io.PrintWriter(sw));
            sb.append(Strings.replace(sw.toString(), "\t", " ")).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void log(final Severity severity, String message, final Diagnostics.Event cause) {
        // A null cause sends nothing, whatever the severity or message.
        if (cause == null) return;

        // Both providers are queried per call, so each report reflects the state at the time of
        // logging.
        final DeviceSnapshot deviceSnapshot = deviceInfoProvider.getSession();
        final DeviceSpecs deviceSpecs = contextProvider.getSettings();

        String culprit = "";
        try {
            // Takes the fourth frame from the top. If the trace has fewer than four frames, the
            // index throws, the catch swallows it and culprit stays empty. A frame might give text
            // such as Foo.java:42:run.
            final var element = cause.throwable.getStackTrace()[3];
            culprit = element.getFileName() + ":" + element.getLineNumber() + ":" + element.getMethodName();
        }catch (Exception e) { /* Ignore */ }

        final String release    = deviceSnapshot.release;
        final String dist       = deviceSnapshot.dist;
        final String timestamp  = contextProvider.getTimestamp();
        final String deviceName = deviceSpecs.name;
        // Null model, architecture and application fields become "unknown". Name, manufacturer and
        // orientation pass through as they are, and org.json drops a key whose value is null.
        final String model      = deviceSpecs.model != null ? deviceSpecs.model : "unknown";
        final String manufacturer = deviceSpecs.manufacturer;
        final String arch       = deviceSpecs.architecture != null ? deviceSpecs.architecture : "unknown";
        final String orientation = deviceSpecs.orientation;
        final boolean simulator = deviceSpecs.isEmulator;
        final String osVersion  = String.valueOf(deviceSpecs.operatingSystemVersion);
        final String appName    = deviceSpecs.applicationName != null ? deviceSpecs.applicationName : "unknown";
        final String appIdentifier = deviceSpecs.applicationId != null ? deviceSpecs.applicationId : "unknown";
        final String appVersion = deviceSpecs.applicationVersion != null ? deviceSpecs.applicationVersion : "unknown";
        final String appBuild   = deviceSpecs.applicationBuild != null ? deviceSpecs.applicationBuild : "unknown";

        final OverlayParams parameters = this.options;
        final String stackTrace = formatStackTrace(cause);
        final String apiKey = config.apiKey;
        final String build  = String.valueOf(deviceSnapshot.build);
        final String flavour = deviceSnapshot.flavour;
        // Only a Success with a non-null value supplies the id, and that value is cast to String.
        // Any other result, including null, gives "unknown".
        final String uuid = switch (userIdProvider.getMessage()) {
            case Diagnostics.Success s when s.value != null -> (String) s.value;
            case null, default -> "unknown";
        };


        // A one-element list, so the exception values array in every report has exactly one entry
        // for the whole cause.
        var types = CollectionsKt.listOf(new ExceptionEntry(cause.getExceptionType(), cause.getExceptionMessage()));

        try {
        // The payload is sent as its compact string form. A JSONException from building it is
        // rethrown unchecked, so callers see a runtime failure instead of a silently skipped
        // report.
        transport.send(
            logLevel(
                severity,
                culprit,
                message,
                release,
                dist,
                build,
                timestamp,
                types,
                deviceName,
                model,
                manufacturer,
                orientation,
                arch,
                simulator,
                osVersion,
                appName,
                appIdentifier,
                appVersion,
                appBuild,
                parameters,
                flavour,
                uuid,
                stackTrace,
                apiKey
            ).toString()
        );
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pure assembly with no instance state. Each argument maps to one key, and nothing here reads
     * the providers.
     */
    private static JSONObject logLevel(
        final Severity severity,
        final String culprit,
        final String message,
        final String release,
        final String dist,
        final String build,
        final String timestamp,
        final Iterable<ExceptionEntry> exceptions,
        final String deviceName,
        final String model,
        final String manufacturer,
        final String orientation,
        final String arch,
        final boolean device_simulator,
        final String osVersion,
        final String applicationName,
        final String applicationIdentifier,
        final String applicationVersion,
        final String applicationBuild,
        final OverlayParams parameters,
        final String flavour,
        final String uuid,
        final String stackTrace,
        final String apiKey
    ) throws JSONException {
        var dev = JsonBuilder.jsonOf("name", deviceName, "model", model);
        dev.put("manufacturer", manufacturer);
        dev.put("arch", arch);
        dev.put("orientation", orientation);
        // Stored as a JSON boolean, not text.
        dev.put("simulator", device_simulator);

        var os = new JSONObject();
        os.put("name", "Android");
        os.put("version", osVersion);

        var app = new JSONObject();
        app.put("app_name", applicationName);
        app.put("app_identifier", applicationIdentifier);
        app.put("app_version", applicationVersion);
        app.put("app_build", applicationBuild);

        var params = new JSONObject();
        // The overlay enum values are written as text: position through getValue and platform
        // through toString.
        params.put("release", parameters.releaseMode);
        params.put("reward", parameters.rewardMode);
        params.put("offerwall", parameters.offerwall);
        params.put("position", parameters.position.getValue());
        params.put("padding", parameters.padding);
        params.put("container", parameters.container);
        params.put("platform", parameters.platform.toString());

        var ex = new JSONObject();
        ex.put("stacktrace", stackTrace);

        var contexts = new JSONObject();
        contexts.put("device", dev);
        contexts.put("os", os);
        contexts.put("app", app);
        contexts.put("parameters", params);
        contexts.put("exception", ex);

        var tags = new JSONObject();
        tags.put("api_key", apiKey);
        tags.put("build", build);
        tags.put("flavour", flavour);

        var user = new JSONObject();
        user.put("id", uuid);
        // A fixed literal is sent for every report and is never taken from the device.
        user.put("ip_address", "{{auto}}");

        var eventCause = new JSONObject();

        var values  = new JSONArray();

        // Each entry becomes an object with type and value keys, appended in iteration order.
        for (final ExceptionEntry e : exceptions) {
            String t = e.type;
            String m = e.message;

            var expt = new JSONObject();
            expt.put("type", t);
            expt.put("value", m);

            values.put(expt);
        }
        eventCause.put("values", values);

        // Event Payload
        var obj = new JSONObject();
        // An empty culprit is kept as an empty string because only null values are dropped.
        obj.put("culprit", culprit);
        obj.put("message", message);
        // Always production, whatever releaseMode holds.
        obj.put("environment", "production");
        obj.put("level", severity.value);
        obj.put("release", release);
        obj.put("dist", dist);
        obj.put("timestamp", timestamp);
        obj.put("contexts", contexts);
        obj.put("tags", tags);
        obj.put("user", user);
        obj.put("exception", eventCause);

        return obj;
    }
}
