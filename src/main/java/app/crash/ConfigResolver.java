/*
 * Combines two results from the source into one and ignores its own input. The flag is read only
 * after the message succeeds. An AdvertisingInfo is built only when both succeed; otherwise the
 * first failing Event is returned unchanged.
 */
package app.crash;

import app.mapper.ClickHandler;

public final class ConfigResolver extends ClickHandler {
    public final ResultSource source;

    public ConfigResolver(ResultSource resultSource) {
        this.source = resultSource;
    }

    @Override
    public final Diagnostics resolve(Object ignored) {
        Void unused = (Void) ignored;
        Diagnostics rawMsg = this.source.getMessage();
        Diagnostics resultOut;
        if (rawMsg instanceof Diagnostics.Success) {
            String msg = (String) ((Diagnostics.Success) rawMsg).value;
            Diagnostics rawFlag = this.source.getFlag();
            // For example, message Success("x") with flag Success(true) gives
            // Success(AdvertisingInfo("x", true)); a failed flag is returned as its own Event.
            resultOut = (!(rawFlag instanceof Diagnostics.Success))
                    ? (Diagnostics.Event) rawFlag
                    : new Diagnostics.Success<>(
                    new AdvertisingInfo(msg,
                            ((Boolean) ((Diagnostics.Success) rawFlag).value).booleanValue()));
        } else resultOut = (Diagnostics.Event) rawMsg;
        return resultOut;
    }
}
