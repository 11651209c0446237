package app.remote;

import java.util.ArrayList;

/** The seat block of the SDK's remote config (ConfigResponse.seatConfig): its entries. */
public class SeatConfig {
    public ArrayList<SeatEntry> entries = new ArrayList<>();
}
