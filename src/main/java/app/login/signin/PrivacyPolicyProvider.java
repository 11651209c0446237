/*
 * Stateless zero-argument function whose shared INSTANCE returns a new
 * PhoneSignUpAction.JumpLinkWeb for the fixed privacy-policy address on every call.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyProvider extends Lambda<PhoneSignUpAction.JumpLinkWeb> implements Function0<PhoneSignUpAction.JumpLinkWeb> {
   public static final PrivacyPolicyProvider INSTANCE = new PrivacyPolicyProvider();

   public PrivacyPolicyProvider() {
      super(0);
   }

   @Override
   public final PhoneSignUpAction.JumpLinkWeb invoke() {
      return new PhoneSignUpAction.JumpLinkWeb("https://landing.example/privacy-policy.html");
   }
}
