/*
 * Measures app startup: each singleton probe records the elapsed-realtime millisecond at which its
 * log method is first called. When FrameStateProbe logs, the code builds one comma-separated
 * string of gaps between chosen pairs of probes, plus three on/off flags, and sends it once as an
 * analytics event. The static started flag, shared by all probes, stops all recording after that
 * report. A probe that was never logged keeps -1, so any gap against it is off by one:
 * BootTimeProbe at 5000 with ProcessStartProbe unset gives 5001.
 */
package app.startup;

import android.os.Build;
import android.os.SystemClock;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.tracking2.AnalyticsTracker;

public final class StartupTimer {

    public static final class BootTimeProbe extends TimedEvent {
        public static final BootTimeProbe INSTANCE = new BootTimeProbe();
    }

    /**
     * Base for all probes. Subclasses differ by class, which names the point reached, and three of
     * them also carry an enabled flag.
     */
    public abstract static class TimedEvent {
        /**
         * Elapsed-realtime milliseconds of the first log call, or -1 while the point has not been
         * reached.
         */
        public long startMs;

        {
            startMs = -1;
        }

        // Records the first time this point is reached; reaching FrameStateProbe reports all durations once.
        public final void log() {
            try {
                // Once the report is sent, every probe ignores further calls, including probes
                // reaching their point for the first time.
                if (started) {
                    return;
                }
                long nowMs = SystemClock.elapsedRealtime();
                // Only the first call records a time; repeated calls keep the earliest one.
                if (startMs == -1) {
                    startMs = nowMs;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    android.support.v4.media.session.c_2.g();
                }
                // Probes other than FrameStateProbe only record their time.
                if (!(this instanceof FrameStateProbe)) {
                    return;
                }
                // Set before the report is built, so a report that throws is not retried.
                started = true;
                StringBuilder sb = new StringBuilder();
                // On API 24 and later, ProcessStartProbe is filled from the platform's process
                // start time, which uses the same elapsed-realtime clock. This happens only if the
                // probe was not logged already.
                if (sdkInt >= 24) {
                    ProcessStartProbe probe = ProcessStartProbe.INSTANCE;
                    long processStartMs = android.os.Process.getStartElapsedRealtime();
                    if (probe.startMs == -1) {
                        probe.startMs = processStartMs;
                    }
                }
                // Each value's place in the string is its only label, so inserting or reordering
                // these lines shifts every later field.
                appendValue(BootTimeProbe.INSTANCE.elapsedSince(ProcessStartProbe.INSTANCE), sb);
                appendValue(AppCreateProbe.INSTANCE.elapsedSince(BootTimeProbe.INSTANCE), sb);
                appendValue(DisplayInfoProbe.INSTANCE.elapsedSince(AppCreateProbe.INSTANCE), sb);
                appendValue(ConfigurationProbe.INSTANCE.elapsedSince(DisplayInfoProbe.INSTANCE), sb);
                appendValue(WindowStateProbe.INSTANCE.elapsedSince(ConfigurationProbe.INSTANCE), sb);
                appendValue(WindowStateProbe.INSTANCE.elapsedSince(ProcessStartProbe.INSTANCE), sb);
                appendValue(RenderStateProbe.INSTANCE.elapsedSince(WindowStateProbe.INSTANCE), sb);
                appendValue(QueueStateProbe.INSTANCE.elapsedSince(RenderStateProbe.INSTANCE), sb);
                appendValue(ThreadStateProbe.INSTANCE.elapsedSince(QueueStateProbe.INSTANCE), sb);
                appendValue(SystemStateProbe.INSTANCE.elapsedSince(ThreadStateProbe.INSTANCE), sb);
                // Flags are reported as 1 or 0 rather than as durations.
                appendValue(UpdateStateProbe.enabled ? 1L : 0L, sb);
                appendValue(UpdateStateProbe.INSTANCE.elapsedSince(VersionStateProbe.INSTANCE), sb);
                appendValue(NetworkStateProbe.INSTANCE.elapsedSince(UpdateStateProbe.INSTANCE), sb);
                appendValue(NetworkStateProbe.INSTANCE.elapsedSince(WindowStateProbe.INSTANCE), sb);
                appendValue(InputStateProbe.INSTANCE.elapsedSince(NetworkStateProbe.INSTANCE), sb);
                appendValue(HardwareStateProbe.INSTANCE.elapsedSince(InputStateProbe.INSTANCE), sb);
                appendValue(KeyStateProbe.INSTANCE.elapsedSince(HardwareStateProbe.INSTANCE), sb);
                appendValue(JobStateProbe.INSTANCE.elapsedSince(KeyStateProbe.INSTANCE), sb);
                appendValue(MemoryStateProbe.enabled ? 1L : 0L, sb);
                appendValue(LocaleStateProbe.INSTANCE.elapsedSince(MemoryStateProbe.INSTANCE), sb);
                appendValue(OrientationStateProbe.INSTANCE.elapsedSince(PowerStateProbe.INSTANCE), sb);
                appendValue(OrientationStateProbe.INSTANCE.elapsedSince(NetworkStateProbe.INSTANCE), sb);
                appendValue(ZoneStateProbe.INSTANCE.elapsedSince(AccessStateProbe.INSTANCE), sb);
                appendValue(XmlStateProbe.enabled ? 1L : 0L, sb);
                appendValue(XmlStateProbe.INSTANCE.elapsedSince(YieldStateProbe.INSTANCE), sb);
                appendValue(BatteryStateProbe.INSTANCE.elapsedSince(CacheStateProbe.INSTANCE), sb);
                // The last value is the total time from process start to FrameStateProbe.
                appendValue(FrameStateProbe.INSTANCE.elapsedSince(ProcessStartProbe.INSTANCE), sb);
                // Drops the trailing comma. Twenty-seven values were appended, so the builder is
                // never empty here.
                String remark = sb.substring(0, sb.length() - 1);
                LinkedHashMap eventMap = AnalyticsTracker.superProperties;
                JSONObject object = androidx.constraintlayout.core.a_2.j("element_name", "startupDur",
                        "page_title", "home");
                // putOpt declares the checked JSONException, which the catch below passes on.
                object.putOpt("remarks", remark);
                AnalyticsTracker.queue.track("element_click", object);
            } catch (Throwable thrown) {
                // Any throwable, checked or not, propagates unchanged; nothing is logged or
                // swallowed.
                throw rethrow(thrown);
            }
        }

        /**
         * Gap from the given probe to this one: 1200 here and 300 there give 900. The result is
         * negative when this probe was reached first.
         */
        public final long elapsedSince(TimedEvent dot) {
            return startMs - dot.startMs;
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site, so the cast is not checked and
            // the original object is thrown. The RuntimeException return type lets callers write
            // throw.
            throw (T) thrown;
        }
    }

    /**
     * Appends the value and a comma: 12 becomes "12,".
     */
    public static final void appendValue(long value, StringBuilder sb) {
        sb.append(value + ",");
    }

    /**
     * Shared by every probe; it becomes true once the report has been built.
     */
    public static boolean started;

    public static final class XmlStateProbe extends TimedEvent {
        public static final XmlStateProbe INSTANCE = new XmlStateProbe();
        /**
         * Defaults to true and, like the other two enabled flags, is read only as a 1/0 field of
         * the report.
         */
        public static boolean enabled = true;
    }

    public static final class MemoryStateProbe extends TimedEvent {
        public static final MemoryStateProbe INSTANCE = new MemoryStateProbe();
        public static boolean enabled = true;
    }

    public static final class UpdateStateProbe extends TimedEvent {
        public static final UpdateStateProbe INSTANCE = new UpdateStateProbe();
        public static boolean enabled = true;
    }

    public static final class FrameStateProbe extends TimedEvent {
        public static final FrameStateProbe INSTANCE = new FrameStateProbe();
    }

    public static final class BatteryStateProbe extends TimedEvent {
        public static final BatteryStateProbe INSTANCE = new BatteryStateProbe();
    }

    public static final class CacheStateProbe extends TimedEvent {
        public static final CacheStateProbe INSTANCE = new CacheStateProbe();
    }

    public static final class YieldStateProbe extends TimedEvent {
        public static final YieldStateProbe INSTANCE = new YieldStateProbe();
    }

    public static final class ZoneStateProbe extends TimedEvent {
        public static final ZoneStateProbe INSTANCE = new ZoneStateProbe();
    }

    public static final class AccessStateProbe extends TimedEvent {
        public static final AccessStateProbe INSTANCE = new AccessStateProbe();
    }

    public static final class OrientationStateProbe extends TimedEvent {
        public static final OrientationStateProbe INSTANCE = new OrientationStateProbe();
    }

    public static final class PowerStateProbe extends TimedEvent {
        public static final PowerStateProbe INSTANCE = new PowerStateProbe();
    }

    public static final class LocaleStateProbe extends TimedEvent {
        public static final LocaleStateProbe INSTANCE = new LocaleStateProbe();
    }

    public static final class JobStateProbe extends TimedEvent {
        public static final JobStateProbe INSTANCE = new JobStateProbe();
    }

    public static final class KeyStateProbe extends TimedEvent {
        public static final KeyStateProbe INSTANCE = new KeyStateProbe();
    }

    public static final class HardwareStateProbe extends TimedEvent {
        public static final HardwareStateProbe INSTANCE = new HardwareStateProbe();
    }

    public static final class InputStateProbe extends TimedEvent {
        public static final InputStateProbe INSTANCE = new InputStateProbe();
    }

    public static final class NetworkStateProbe extends TimedEvent {
        public static final NetworkStateProbe INSTANCE = new NetworkStateProbe();
    }

    public static final class VersionStateProbe extends TimedEvent {
        public static final VersionStateProbe INSTANCE = new VersionStateProbe();
    }

    public static final class SystemStateProbe extends TimedEvent {
        public static final SystemStateProbe INSTANCE = new SystemStateProbe();
    }

    public static final class ThreadStateProbe extends TimedEvent {
        public static final ThreadStateProbe INSTANCE = new ThreadStateProbe();
    }

    public static final class QueueStateProbe extends TimedEvent {
        public static final QueueStateProbe INSTANCE = new QueueStateProbe();
    }

    public static final class RenderStateProbe extends TimedEvent {
        public static final RenderStateProbe INSTANCE = new RenderStateProbe();
    }

    public static final class WindowStateProbe extends TimedEvent {
        public static final WindowStateProbe INSTANCE = new WindowStateProbe();
    }

    public static final class ConfigurationProbe extends TimedEvent {
        public static final ConfigurationProbe INSTANCE = new ConfigurationProbe();
    }

    public static final class DisplayInfoProbe extends TimedEvent {
        public static final DisplayInfoProbe INSTANCE = new DisplayInfoProbe();
    }

    public static final class AppCreateProbe extends TimedEvent {
        public static final AppCreateProbe INSTANCE = new AppCreateProbe();
    }

    public static final class ProcessStartProbe extends TimedEvent {
        public static final ProcessStartProbe INSTANCE = new ProcessStartProbe();
    }
}
