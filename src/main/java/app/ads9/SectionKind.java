/*
 * Four empty SectionKind implementations, each exposing one shared INSTANCE, so callers tell kinds
 * apart by their type.
 */
package app.ads9;

public interface SectionKind {

    public static final class Divider implements SectionKind {

		  public static final Divider INSTANCE = new Divider();
    }

    public static final class Footer implements SectionKind {

		  public static final Footer INSTANCE = new Footer();
    }

    public static final class Header implements SectionKind {

		  public static final Header INSTANCE = new Header();
    }

    public static final class Spacer implements SectionKind {

		  public static final Spacer INSTANCE = new Spacer();
    }
}
