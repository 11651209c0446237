/*
 * Carries a desc string and a type string with getters only; with no equals override, two
 * instances compare by identity.
 */
package profile.model;

import java.io.Serializable;

public final class TypedDescription implements Serializable {
   private String desc;
   private String type;

   public final String getDesc() {
      return this.desc;
   }

   public final String getType() {
      return this.type;
   }
}
