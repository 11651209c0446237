/*
 * Closed set of seek bar events. Start, change and stop each carry the bar's progress value, and
 * NoneEvent is a shared instance meaning no event. The three carrying types compare by class and
 * progress, so equal events of the same kind are interchangeable as map keys or flow values.
 */
package app.video.home;

public abstract class SeekBarEvent {

   /**
    * Value type for the moment tracking begins; two instances are equal when both are
    * StartTracking with the same progress.
    */
   public static final class StartTracking extends SeekBarEvent {
      public final int progress;

      public StartTracking(int progress) {
         this.progress = progress;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.session.b_2.h("Start(progress=", this.progress, ")");
      }

      @Override
      public final int hashCode() {
         // The hash is the progress itself, so StartTracking(5) and StopTracking(5) both hash to
         // 5, yet they are unequal because equals checks the class first.
         return this.progress;
      }

      @Override
      public final boolean equals(Object other) {
         // Identity returns true at once; otherwise a different class or a different progress
         // gives false.
         if(this != other) {
            if(other instanceof SeekBarEvent.StartTracking) {
               SeekBarEvent.StartTracking event = (SeekBarEvent.StartTracking)other;
               if(this.progress == event.progress) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   public static final class ProgressChanged extends SeekBarEvent {
      public final int progress;

      public ProgressChanged(int progress) {
         this.progress = progress;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.session.b_2.h("Changed(progress=", this.progress, ")");
      }

      @Override
      public final int hashCode() {
         return this.progress;
      }

      @Override
      public final boolean equals(Object other) {
         if(this != other) {
            if(other instanceof SeekBarEvent.ProgressChanged) {
               SeekBarEvent.ProgressChanged event = (SeekBarEvent.ProgressChanged)other;
               if(this.progress == event.progress) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Has no fields and keeps identity equality, so comparisons should use INSTANCE.
    */
   public static final class NoneEvent extends SeekBarEvent {
      public static final SeekBarEvent.NoneEvent INSTANCE = new SeekBarEvent.NoneEvent();
   }

   /**
    * Carries the progress at which tracking ended and compares the same way as the other two
    * events.
    */
   public static final class StopTracking extends SeekBarEvent {
      public final int progress;

      public StopTracking(int progress) {
         this.progress = progress;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.session.b_2.h("Stop(progress=", this.progress, ")");
      }

      @Override
      public final int hashCode() {
         return this.progress;
      }

      @Override
      public final boolean equals(Object other) {
         if(this != other) {
            if(other instanceof SeekBarEvent.StopTracking) {
               SeekBarEvent.StopTracking event = (SeekBarEvent.StopTracking)other;
               if(this.progress == event.progress) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
