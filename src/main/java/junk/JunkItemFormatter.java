package junk;

public final class JunkItemFormatter extends ml.l_2 implements ll.l_2 {

  public static final JunkItemFormatter INSTANCE = new JunkItemFormatter();

  public JunkItemFormatter() {
    super(1);
  }

  @Override
  public final Object invoke(Object o) {
    JunkFile it = (JunkFile) o;
    ml.k_2.f(it, "it");
    return it.toString();
  }
}
