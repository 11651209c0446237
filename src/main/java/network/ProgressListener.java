package network;

/** Receives the progress of HttpClient.downloadFile (as broadcasts, see HttpClient). */
public interface ProgressListener {
}
