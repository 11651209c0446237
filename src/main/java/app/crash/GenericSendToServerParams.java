/*
 * Immutable SendToServerParams made of an endpoint string, a params string and an
 * SdkConfiguration, with equality, hashing and text output over all three. The interface getters
 * return stored fields directly, so nothing is computed on access.
 */
package app.crash;

import text.Builders;

public final class GenericSendToServerParams implements SendToServerParams {

    public final String endpoint;

    public final String params;

    public final SdkConfiguration configuration;

    public GenericSendToServerParams(String endpoint, String params, SdkConfiguration configuration) {
        this.endpoint = endpoint;
        this.params = params;
        this.configuration = configuration;
    }

    /**
     * Fields compare with Intrinsics.areEqual, which treats two nulls as equal, so equals does not
     * throw on null fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericSendToServerParams)) {
            return false;
        }
        GenericSendToServerParams other = (GenericSendToServerParams) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endpoint, other.endpoint)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.configuration, other.configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // endpoint and configuration are dereferenced here, so both must be non-null before the
        // object is hashed or put in a hash-based collection; the configuration hash is added
        // after endpoint and params are mixed.
        return this.configuration.hashCode() + app.crypto.HashUtils.hashInto(this.params, this.endpoint.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Output has the form GenericSendToServerParams(endpoint=..., params=...,
        // configuration=...), with the configuration's own toString embedded.
        StringBuilder builder = Builders.start("GenericSendToServerParams(endpoint=");
        builder.append(this.endpoint);
        builder.append(", params=");
        builder.append(this.params);
        builder.append(", configuration=");
        builder.append(this.configuration);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final SdkConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public final String getApiKey() {
        return this.params;
    }

    @Override
    public final String getDeviceId() {
        return this.endpoint;
    }
}
