/*
 * Marker intents for the sign-in screen, each a stateless singleton created when its class is
 * first initialized: cancel, open the policy, and start. None override equals, so they are matched
 * by type or by reference to INSTANCE.
 */
package app.login.signin;

import dialog.MVIIntent;

public abstract class LoginIntent implements MVIIntent {

   public static final class LoginIntentCancel extends LoginIntent {
      public static final LoginIntent.LoginIntentCancel INSTANCE;

      static {
         LoginIntentCancel instance = new LoginIntentCancel();
         INSTANCE = instance;
      }
   }

   public static final class LoginIntentOpenPolicy extends LoginIntent {
      public static final LoginIntent.LoginIntentOpenPolicy INSTANCE;

      static {
         LoginIntentOpenPolicy instance = new LoginIntentOpenPolicy();
         INSTANCE = instance;
      }
   }

   public static final class LoginIntentStart extends LoginIntent {
      public static final LoginIntent.LoginIntentStart INSTANCE;

      static {
         LoginIntentStart instance = new LoginIntentStart();
         INSTANCE = instance;
      }
   }
}
