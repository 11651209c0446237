package app.ui;

/**
 * Fixed set of five Mode values, each an id with two flags, created in the static block and listed
 * in id order in ALL.
 */
public final class Mode {

  public static final Mode DEFAULT;
  public static final Mode BASIC;
  public static final Mode CUSTOM;
  public static final Mode LOCKED;
  public final boolean flagB;
  public static final Mode[] ALL;
  public final int id;
  public final boolean flagA;

  public Mode(int id, boolean flagA, boolean flagB) {
    this.id = id;
    this.flagA = flagA;
    this.flagB = flagB;
  }

  static {
    DEFAULT = new Mode(0, true, false);
    // The mode with id 1 has no named field and can be reached only through ALL, at index 1.
    Mode special = new Mode(1, true, true);
    BASIC = new Mode(2, false, false);
    CUSTOM = new Mode(3, true, false);
    LOCKED = new Mode(4, true, false);
    // ALL[i].id equals i for all five entries, so an id from 0 to 4 indexes ALL directly.
    ALL = new Mode[]{DEFAULT, special, BASIC, CUSTOM, LOCKED};
  }
}
