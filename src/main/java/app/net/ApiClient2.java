/*
 * Declares ApiClient2, a final ApiClient subclass that adds no members of its own.
 */
package app.net;

public final class ApiClient2 extends ApiClient {}
