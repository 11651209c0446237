/*
 * Builds a fixed-height toolbar whose content is one full-width ConstraintLayout. The title sits
 * at the start. The settings, telegram and faq icons line up from the end, each constrained to the
 * one before it. The avatar also sits at the start, and the nickname stretches from the avatar to
 * the faq icon. Every child comes from a kotlin Lazy, so id lookups and later getValue calls reach
 * the same instance. The faq and telegram icons start hidden and, when AppConfig.enablePreload is
 * set, reappear through a presenter dismiss callback. Clicks on those icons reach the presenter
 * through throttled listeners.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import app.ads9.AdManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.R$string;

import app.util.dimen.ScreenMetrics;

import drawable.DrawableFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.persist.PersistentManager;

import settings.AppConfig;

import app.profile.ui.Hilt_SelfProfileToolbar;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

public final class SelfProfileToolbar extends Hilt_SelfProfileToolbar {
    public final Lazy<TextView> titleView;
    public final Lazy<ImageView> settingIcon;
    public final Lazy telegramIcon;
    public final Lazy faqIcon;
    public final Lazy avatarView;
    public final Lazy<TextView> nicknameView;
    /**
     * Read at click time by FaqClickListener and TelegramClickListener, and used in the
     * constructor to register the dismiss callback.
     */
    public AdManager presenter;

    public SelfProfileToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.titleView = LazyKt.lazy(new TitleTextFactory(context));
        this.settingIcon = LazyKt.lazy(new SettingIconFactory(context));
        this.telegramIcon = LazyKt.lazy(new TelegramIconFactory(context));
        this.faqIcon = LazyKt.lazy(new FaqIconFactory(context));
        this.avatarView = LazyKt.lazy(new AvatarIconFactory(context));
        this.nicknameView = LazyKt.lazy(new NicknameTextFactory(context));

        // Clears the Toolbar's start and end content insets so the group can reach both edges.
        setContentInsetsRelative(0, 0);

        ConstraintLayout group = new ConstraintLayout(context);
        TextView title = (TextView) this.titleView.getValue();
        // This colour id is reused for the nickname text further down.
        int music_guidelines_FF13101A = com.albevo.music.guidelines.R$color.music_guidelines_FF13101A;
        TextViewExtKt.setTextColorRes(title, music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(title, 16.0F);
        title.setText(R$string.music_profile_title);
        TextViewExtKt.applyRegularStrokeFont(title);
        // A constraint target of 0 is
        // ConstraintLayout.LayoutParams.PARENT_ID.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The title is vertically centred with a 15dp start margin. The avatar uses the same start
        // anchor and margin, so the two share a position.
        titleParams.startToStart = 0;
        titleParams.topToTop = 0;
        titleParams.bottomToBottom = 0;
        titleParams.setMarginStart(ScreenMetrics.dpToPx(15.0F));
        title.setLayoutParams(titleParams);
        group.addView(title);
        ImageView settings = (ImageView) this.settingIcon.getValue();
        DrawableFactory.setImage(settings, DrawableFactory.getDrawable(R$drawable.music_profile_setting));
        ConstraintLayout.LayoutParams settingsParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        settingsParams.endToEnd = 0;
        settingsParams.topToTop = 0;
        settingsParams.bottomToBottom = 0;
        settingsParams.setMarginEnd(ScreenMetrics.dpToPx(15.0F));
        settings.setLayoutParams(settingsParams);
        group.addView(settings);
        ImageView telegram = (ImageView) this.telegramIcon.getValue();
        DrawableFactory.setImage(telegram, DrawableFactory.getDrawable(R$drawable.music_profile_telegram));
        ConstraintLayout.LayoutParams telegramParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The telegram icon is anchored to the settings icon's id and the faq icon to the telegram
        // icon's id, so the row builds leftward from the end. The settings icon must keep its
        // end-of-parent anchor or the row loses its reference.
        telegramParams.endToStart = ((ImageView) this.settingIcon.getValue()).getId();
        telegramParams.topToTop = 0;
        telegramParams.bottomToBottom = 0;
        telegramParams.setMarginEnd(ScreenMetrics.dpToPx(20.0F));
        telegram.setLayoutParams(telegramParams);
        telegram.setOnClickListener(new TelegramClickListener(telegram, this));
        group.addView(telegram);
        ImageView faqs = (ImageView) this.faqIcon.getValue();
        DrawableFactory.setImage(faqs, DrawableFactory.getDrawable(R$drawable.music_profile_faqs));
        ConstraintLayout.LayoutParams faqsParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        faqsParams.endToStart = ((ImageView) this.telegramIcon.getValue()).getId();
        faqsParams.topToTop = 0;
        faqsParams.bottomToBottom = 0;
        faqsParams.setMarginEnd(ScreenMetrics.dpToPx(20.0F));
        faqs.setLayoutParams(faqsParams);
        faqs.setOnClickListener(new FaqClickListener(faqs, this));
        group.addView(faqs);
        // Goes through getAvatarView, which resolves the same Lazy instance later used for the
        // nickname constraints.
        ImageView avatar = this.getAvatarView();
        DrawableFactory.setImage(avatar, DrawableFactory.getDrawable(R$drawable.music_profile_default_avatar));
        ConstraintLayout.LayoutParams avatarParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(32.0F), ScreenMetrics.dpToPx(32.0F));
        avatarParams.startToStart = 0;
        avatarParams.topToTop = 0;
        avatarParams.bottomToBottom = 0;
        avatarParams.setMarginStart(ScreenMetrics.dpToPx(15.0F));
        avatar.setLayoutParams(avatarParams);
        // The first flag is false, so the avatar starts hidden. Its second flag differs from the
        // faq and telegram calls below.
        ViewExtKt.setVisibilityState(avatar, false, false);
        group.addView(avatar);
        TextView nickname = (TextView) this.nicknameView.getValue();
        TextViewExtKt.setTextColorRes(nickname, music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(nickname, 16.0F);
        TextViewExtKt.applyBoldFont(nickname);
        nickname.setLines(1);
        nickname.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 is MATCH_CONSTRAINT and -2 is WRAP_CONTENT. The nickname fills the space between
        // the avatar and the faq icon, and its single line ellipsizes at the end when the name is
        // too long.
        ConstraintLayout.LayoutParams nicknameParams = new ConstraintLayout.LayoutParams(0, -2);
        nicknameParams.startToEnd = this.getAvatarView().getId();
        nicknameParams.endToStart = ((ImageView) this.faqIcon.getValue()).getId();
        // Top and bottom are tied to the avatar rather than the parent, so the text centres on the
        // 32dp avatar.
        nicknameParams.topToTop = this.getAvatarView().getId();
        nicknameParams.bottomToBottom = this.getAvatarView().getId();
        // This adds an 8dp gap on the left and right while keeping the existing top and bottom
        // margins.
        nicknameParams.setMargins(ScreenMetrics.dpToPx(8.0F), nicknameParams.topMargin, ScreenMetrics.dpToPx(8.0F), nicknameParams.bottomMargin);
        nickname.setLayoutParams(nicknameParams);
        group.addView(nickname);
        // The group spans the toolbar's width.
        Toolbar.LayoutParams groupParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        this.addView(group, groupParams);

        // Both icons are hidden at construction with the first flag false. Only ShowIconsCallback
        // below sets them back to true.
        ViewExtKt.setVisibilityState((ImageView) faqIcon.getValue(), false, true);
        ViewExtKt.setVisibilityState((ImageView) telegramIcon.getValue(), false, true);

        // When enablePreload is false no callback is registered, and nothing shown here ever makes
        // the two icons visible.
        if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enablePreload) {
            // the faq and telegram icons are shown again through the presenter callback
            final class ShowIconsCallback extends Lambda implements Function0 {
                /**
                 * A local class, so invoke can reach the toolbar's lazies through
                 * SelfProfileToolbar.this.
                 */
                ShowIconsCallback() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    ViewExtKt.setVisibilityState((ImageView) SelfProfileToolbar.this.faqIcon.getValue(), true, false);
                    ViewExtKt.setVisibilityState((ImageView) SelfProfileToolbar.this.telegramIcon.getValue(), true, false);
                    // Function0 must return a value, so Unit.INSTANCE stands for no result.
                    return Unit.INSTANCE;
                }
            }
            presenter.setOnDismiss(new ShowIconsCallback());
        }
    }

    /**
     * Forces the avatar Lazy on first call; every later call returns the same ImageView.
     */
    public final ImageView getAvatarView() {
        return (ImageView) this.avatarView.getValue();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Top padding equal to the status bar height pushes the content below the status bar area.
        this.setPadding(this.getPaddingLeft(), ScreenMetrics.getSystemStatusBarHeight(), this.getPaddingRight(), this.getPaddingBottom());
        // The measured height ignores heightMeasureSpec and is always the status bar height plus
        // 44dp. For example, with a 72px status bar and dpToPx(44) giving 132px, the toolbar
        // measures 204px tall.
        this.setMeasuredDimension(this.getMeasuredWidth(), ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(44.0F));
    }
}
