package app.meldetro;

import al.m_2;

import app.crypto.l_2;

/**
 * Shared zero-argument action that does nothing.
 */
public final class NoOpAction extends l_2 implements ll.a_2<m_2> {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  public final m_2 invoke() {
    return m_2.a;
  }
}
