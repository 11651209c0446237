package app.crash;

/** A survey SDK request that sends parameters to the server (GenericSendToServerParams). */
public interface SendToServerParams extends ApiRequest {
}
