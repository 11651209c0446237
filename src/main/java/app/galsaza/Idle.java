/*
 * A singleton effect with no fields. IdleFactory returns this shared INSTANCE.
 */
package app.galsaza;

import dialog.MviEffect;

public final class Idle implements MviEffect {

    public static final Idle INSTANCE = new Idle();
}
