/*
 * Builds a GetRoseError for an invalid friend invite. It wraps a BusinessException with code -1
 * and a localized message read from the application context.
 */
package app.galsaza;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.rose.impl.R$string;
import com.albevo.music.foundation.http.BusinessException;

public final class InviteInvalidErrorFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public static final InviteInvalidErrorFactory INSTANCE = new InviteInvalidErrorFactory();

    public InviteInvalidErrorFactory() {
        super(0);
    }

    public final Object invoke() {
        Context context = AppContext.appContext;
        // If the app context has not been assigned, this throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        if (context != null) {
            String string = context.getString(R$string.music_rose_friends_invite_invalid);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin\u2026e_friends_invite_invalid)");
            return new GetRoseError(new BusinessException(-1, string));
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
