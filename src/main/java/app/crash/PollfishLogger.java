/*
 * A Reporter that writes events to two Logger2 instances: tracking goes to the info logger at
 * INFO, while request, impression and callback events go to the error logger at ERROR.
 */
package app.crash;


public final class PollfishLogger implements Reporter {

    public final Logger2 infoLog;
    public final Logger2 errorLog;

    public PollfishLogger(Logger2 infoLogger, Logger2 errorLogger) {
        this.infoLog = infoLogger;
        this.errorLog = errorLogger;
    }

    @Override
    public final void clearQueue() {
    }

    @Override
    public final void sendRequest(String str, Diagnostics.Event event) {
        this.errorLog.log(Severity.ERROR, str, event);
    }

    @Override
    public final void sendTracking(String str, Diagnostics.Event event) {
        this.infoLog.log(Severity.INFO, str, event);
    }

    @Override
    public final void sendImpression(String str, Diagnostics.Event event) {
        this.errorLog.log(Severity.ERROR, str, event);
    }

    @Override
    public final void sendCallback(String str, Diagnostics.Event event) {
        this.errorLog.log(Severity.ERROR, str, event);
    }
}
