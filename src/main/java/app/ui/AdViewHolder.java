/*
 * Wraps an existing view by passing it to WrapperLayout and marks it as an OfferTabContract; it
 * adds no behaviour of its own.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor") // 抑制警告：自定义 View 使用非默认构造器
public final class AdViewHolder extends WrapperLayout implements OfferTabContract {

    public AdViewHolder(View view) {
        super(view);
        // 调用父类构造函数 WrapperLayout(View)
    }

}
