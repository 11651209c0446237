package net.report;

/** Builds the JSON body of one SDK request (ApiClient signs and posts it). */
public interface PayloadBuilder {
    String build();
}
