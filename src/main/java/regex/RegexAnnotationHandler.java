/*
 * Subclass of mi.a_2 whose a(routeBuilder, routeContext) calls helper.b() first and then the
 * parent's a. The helper's a() passes this handler and RegexAnnotationListener.class to li.e_2.a.
 */
package regex;

import androidx.annotation.NonNull;

public final class RegexAnnotationHandler extends mi.a_2 {
    public final qi.a_2 helper = new qi.a_2("RegexAnnotationHandler") {
        @Override
        public final void a() {
            li.e_2.a(RegexAnnotationHandler.this, RegexAnnotationListener.class);
        }
    };

    @Override
    public final void a(@NonNull mi.h_2 routeBuilder, @NonNull mi.e_2 routeContext) {
        this.helper.b();
        super.a(routeBuilder, routeContext);
    }

    @Override
    public final String toString() {
        // A fixed name, matching the label given to the helper.
        return "RegexAnnotationHandler";
    }
}
