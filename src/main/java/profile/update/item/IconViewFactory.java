/*
 * Zero-argument Kotlin function that creates a new ImageView on the given activity and runs
 * ViewExtKt.generateViewId on it. UpdateItemView builds its trailing icon from it lazily and uses
 * that icon's id as the end anchor of both right-hand texts.
 */
package profile.update.item;

import android.content.Context;
import android.widget.ImageView;

import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Lambda;

public final class IconViewFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public IconViewFactory(UpdateUserInfoActivity activity) {
        super(0);
        context = activity;
    }


    @Override
    public Object invoke() {
        ImageView textView = new ImageView(context);
        ViewExtKt.generateViewId(textView);

        return textView;
    }
}
