package app.remote;

/** One entry of the seat block of the SDK's remote config (ConfigResponse.seatConfig): its name. */
public class SeatEntry {
    public String name;
}
