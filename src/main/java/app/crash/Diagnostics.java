package app.crash;

import java.util.List;

/**
 * The outcome of a survey-SDK operation: a Success with its value, or an Event telling what went
 * wrong. Each Event carries a throwable, so it can be reported with a stack trace.
 */
public abstract class Diagnostics<T> {

    Diagnostics() {
    }

    public static final class Success<T> extends Diagnostics<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Success && java.util.Objects.equals(value, ((Success<?>) other).value);
        }

        @Override
        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ")";
        }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class Event extends Diagnostics {
        public final Throwable throwable;

        Event(Throwable throwable) {
            this.throwable = throwable;
        }

        /** The kind of failure, as the report lists it. */
        public String getExceptionType() {
            return getClass().getSimpleName();
        }

        public String getExceptionMessage() {
            return throwable.getMessage();
        }

        /** What the report files the event under. */
        public String getId() {
            return getExceptionType();
        }

        @Override
        public String toString() {
            return getExceptionType() + ": " + getExceptionMessage();
        }

        /** No result: the work was interrupted or had nothing to run on. */
        public static final class Empty extends Event {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
                super(new IllegalStateException("no result"));
            }
        }

        /** A value the operation needed was missing. */
        public static final class Missing extends Event {
            public static final Missing INSTANCE = new Missing();

            private Missing() {
                super(new IllegalStateException("missing value"));
            }
        }

        /** An operation was called without its parameters. */
        public static final class UNKNOWN extends Event {
            public static final UNKNOWN value = new UNKNOWN();

            private UNKNOWN() {
                super(new IllegalArgumentException("unknown parameters"));
            }
        }

        /** A plain message, e.g. a missing style or configuration. */
        public static final class Message extends Event {
            public final String message;

            public Message(String message) {
                super(new IllegalStateException(message));
                this.message = message;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof Message && java.util.Objects.equals(message, ((Message) other).message);
            }

            @Override
            public int hashCode() {
                return message == null ? 0 : message.hashCode();
            }
        }

        /** No configuration was given to build a request from. */
        public static final class NoConfiguration extends Event {
            public static final NoConfiguration instance = new NoConfiguration();

            private NoConfiguration() {
                super(new IllegalStateException("no configuration"));
            }
        }

        /** The indicator's animation failed. */
        public static final class AnimationError extends Event {
            public AnimationError(Throwable cause) {
                super(cause);
            }
        }

        /** The controller had no channel configuration; message names the controller. */
        public static final class MissingChannelConfig extends Event {
            public MissingChannelConfig(String message) {
                super(new IllegalStateException("missing channel configuration: " + message));
            }
        }

        /** A view of the survey failed. */
        public static final class ViewFailure extends Event {
            public ViewFailure(Throwable cause) {
                super(cause);
            }
        }

        /** An operation threw. */
        public static final class Failed extends Event {
            public Failed(Throwable cause) {
                super(cause);
            }
        }

        /** A request to the survey server failed. */
        public static final class RequestFailed extends Event {
            public final String path;
            public final String body;

            public RequestFailed(String path, String body, Throwable cause) {
                super(cause);
                this.path = path;
                this.body = body;
            }

            @Override
            public String getExceptionMessage() {
                return "request " + path + " failed: " + throwable.getMessage();
            }
        }

        /** Several parallel operations failed; events lists each failure. */
        public static final class CompositeFailure extends Event {
            public final List<Event> events;

            public CompositeFailure(List<Event> events) {
                super(new IllegalStateException(events.size() + " operations failed"));
                this.events = events;
            }
        }
    }
}
