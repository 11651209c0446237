/*
 * Lazily supplies the ImageView that LoadingView spins, calling generateViewId on it so that the
 * label's constraints can refer to the icon's id.
 */
package com.albevo.music.foundation.widget.progress;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class IconFactory extends Lambda implements Function0 {
   public final Context context;

   public IconFactory(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      ImageView view = new ImageView(this.context);
      ViewExtKt.generateViewId(view);
      return view;
   }
}
