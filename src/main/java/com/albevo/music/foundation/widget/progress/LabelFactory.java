/*
 * Lazily supplies the TextView that LoadingView shows under its icon, calling generateViewId on it
 * so that the icon's constraints can refer to the label's id.
 */
package com.albevo.music.foundation.widget.progress;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class LabelFactory extends Lambda implements Function0 {
   public final Context context;

   public LabelFactory(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      TextView view = new TextView(this.context);
      ViewExtKt.generateViewId(view);
      return view;
   }
}
