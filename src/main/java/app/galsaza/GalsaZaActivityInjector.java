/*
 * An injection entry point that the generated component is cast to, populating a GalsaZaActivity.
 */
package app.galsaza;

import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;

public interface GalsaZaActivityInjector {
    void inject(GalsaZaActivity galsaZaActivity);
}
