/*
 * Configures itself in its inflation constructor as a centered, bold 12sp label showing the reward
 * string in the guideline white color. The rose icon is attached as a compound drawable 4dp from
 * the text. All styling happens in the constructor, so a layout only needs to declare the view.
 */
package rose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.rose.impl.R$drawable;
import com.albevo.music.modules.rose.impl.R$string;

import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;
import drawable.DrawableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RewardTextView extends AppCompatTextView {
    
    public RewardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TextViewExtKt.setTextSizeSp(this, 12.0f);
        TextViewExtKt.applyBoldFont(this);
        TextViewExtKt.setTextRes(this, R$string.music_rose_reward);
        TextViewExtKt.setTextColorRes(this, R$color.music_guidelines_white);
        setGravity(Gravity.CENTER);
        TextViewExtKt.setCompoundDrawablesExt(
            this,
            null,
                DrawableFactory.getDrawable(R$drawable.music_rose_icon),
            null,
            ScreenMetrics.dpToPx(4.0f),
            13
        );
    }
}
