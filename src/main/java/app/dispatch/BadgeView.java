package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.crypto.AppUtils;
import app.model2.Progress;

public final class BadgeView extends ConstraintLayout implements View.OnClickListener {

    public ImageView iconView;
    public TextView textView;
    public Listener listener;
    public Progress info;
    public int mode;
    public int count;

    public BadgeView(@NonNull Context context, @NonNull Progress info, OverlayHolder listener) {
        super(context);

        this.listener = listener;
        this.info = info;

        View view = LayoutInflater.from(context).inflate(info.firstCount, this);
        if (view != null) {
            iconView = findViewById(info.fourthCount);
            textView = findViewById(info.secondCount);
            if (iconView != null && iconView.getParent() != null) {
                ViewParent parent = iconView.getParent();
                view = parent instanceof View ? ((View) parent) : iconView;
            } else {
                if (textView == null || textView.getParent() == null) {
                    return;
                }
                ViewParent parent = textView.getParent();
                view = parent instanceof View ? ((View) parent) : textView;
            }
            view.setOnClickListener(this);
        }
    }

    public final void refresh() {
        if (textView != null && iconView != null) {
            setVisibility(View.VISIBLE);
            if (mode == 1) {
                iconView.setImageResource(info.thirdCount);
                textView.setText(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), count));
                return;
            }
            if (mode == 2) {
                iconView.setImageResource(info.fifthCount);
                textView.setText(String.format(android.support.v4.media.session.b_2.k(new byte[]{-97}, new byte[]{-74, 32}, new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(count), "")));
                return;
            }
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean isShown() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (windowManager == null) {
            return false;
        }
        return getParent() != null;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            int i = mode;
            OverlayHolder.OverlayListener output = ((OverlayHolder) listener).listener;
            if (output != null) {
                AppContext info = (AppContext) output;
                if (info.app != null) {
                    if (i == 2) {
                        if (TextUtils.isEmpty(info.activityClassName)) {
                            return;
                        }
                        Intent intent = new Intent();
                        try {
                            intent.setClass(info.app, Class.forName(info.activityClassName));
                        } catch (ClassNotFoundException e) {
                            info = null;
                            e.printStackTrace();
                        }
                        if (info != null) {
                            intent.addFlags(536870912);
                            intent.addCategory(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
                            intent.setFlags(270532608);
                            info.app.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    public interface Listener {}
}
