/*
 * One-shot navigation effects: a web link with value equality on its link, and two stateless
 * singletons for going back and dismissing.
 */
package app.login.signin;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationEffect implements MviEffect {

   /**
    * Same shape as LoginEffect.LoginJumpLinkWeb but a separate type, so the two never compare
    * equal even with the same link.
    */
   public static final class NavigationJumpLinkWeb extends NavigationEffect {
      public final String link;

      public NavigationJumpLinkWeb(String link) {
         this.link = link;
      }

      @Override
      public final String toString() {
         return "JumpLinkWeb(link=" + this.link + ")";
      }

      @Override
      public final boolean equals(Object other) {
         // Identity first, then type and link via Intrinsics.areEqual, which also treats two nulls
         // as equal.
         if (this != other) {
            if (other instanceof NavigationEffect.NavigationJumpLinkWeb) {
               NavigationEffect.NavigationJumpLinkWeb that = (NavigationEffect.NavigationJumpLinkWeb) other;
               if (Intrinsics.areEqual(this.link, that.link)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         // Consistent with equals: equal links give equal hashes.
         return this.link.hashCode();
      }
   }

   /**
    * Singleton without an equals override, compared by reference to INSTANCE; NavigationDismiss
    * below works the same way.
    */
   public static final class NavigationBack extends NavigationEffect {
      public static final NavigationEffect.NavigationBack INSTANCE;

      static {
         NavigationEffect.NavigationBack instance = new NavigationEffect.NavigationBack();
         INSTANCE = instance;
      }
   }

   public static final class NavigationDismiss extends NavigationEffect {
      public static final NavigationEffect.NavigationDismiss INSTANCE;

      static {
         NavigationDismiss instance = new NavigationDismiss();
         INSTANCE = instance;
      }
   }
}
