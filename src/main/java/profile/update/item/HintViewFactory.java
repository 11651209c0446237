/*
 * Zero-argument Kotlin function that, on each invoke, creates a new TextView on the activity
 * passed in and runs ViewExtKt.generateViewId on it. UpdateItemView wraps it in LazyKt.lazy to
 * build its subtitleView.
 */
package profile.update.item;

import android.content.Context;
import android.widget.TextView;

import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Lambda;

public final class HintViewFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public HintViewFactory(UpdateUserInfoActivity activity) {
        super(0);
        context = activity;
    }


    @Override
    public Object invoke() {
        TextView textView = new TextView(context);
        ViewExtKt.generateViewId(textView);
        return textView;
    }
}
