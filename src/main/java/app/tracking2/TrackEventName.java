/*
 * Persistent store named "track"; AppStartTracker keeps its is_first_start flag in it.
 */
package app.tracking2;

import app.persistent.datastore.AbsDataStorePersistent;

public final class TrackEventName extends AbsDataStorePersistent {
   @Override
   public final String dataStoreName() {
       return "track";
   }
}
