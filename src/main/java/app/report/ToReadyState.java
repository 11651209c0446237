package app.report;

import ll.Function0;
import app.crypto.Lambda;

public final class ToReadyState extends Lambda implements Function0 {
   public static final ToReadyState INSTANCE = new ToReadyState();

   public ToReadyState() {
      super(0);
   }

   /**
    * Supplies the Ready effect that is sent after each picture removal.
    */
   public final LoadingState invoke() {
      return LoadingState.Ready.INSTANCE;
   }
}
