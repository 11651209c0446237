/*
 * An OpenMediation InitCallback that declares no members of its own.
 */
package app.ads4;

import com.openmediation.sdk.InitCallback;

public final class InitCallbackStub implements InitCallback {}
