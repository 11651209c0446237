/*
 * Declares no methods; CacheCopier implements it only as a type.
 */
package app.ads8;

public interface Handler2 {}
