/*
 * Function1 adapter that turns each JunkFile into its toString text for JunkGroup's joinToString.
 */
package junk;

public final class JunkItemFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public static final JunkItemFormatter INSTANCE = new JunkItemFormatter();

  public JunkItemFormatter() {
    super(1);
  }

  @Override
  public final Object invoke(Object o) {
    // An argument that is not a JunkFile fails this cast with a ClassCastException.
    JunkFile it = (JunkFile) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    return it.toString();
  }
}
