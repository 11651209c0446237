/*
 * Shows the daily task reward. It is a dialog whose whole view tree initView builds in code from
 * nine lazily created widgets, filled from the DailyTaskRewardModule stored as a fragment
 * argument. Each widget is made by a factory in this package the first time its Lazy field is
 * read, so initView is where they come into being; there they are constrained to each other's ids
 * and added to one root. The three buttons pass their taps to throttled listeners that hold this
 * dialog: the video button may request an ad, the accept button starts an exit coroutine, and the
 * close icon dismisses. reportClick logs the show and the video and accept taps.
 */
package app.calronia;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import com.albevo.tick.R;

import org.json.JSONObject;

import app.ads9.AdRequester;
import app.task.AppUtils;
import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;
import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardModuleButton;
import app.profile2.DrawableTextKt;
import app.tracking2.AnalyticsTracker;
import app.ui.view.TextViewExtKt;

public final class DailyTaskRewardDialog extends HiltDialogBase {
    /**
     * It has one entry, the rewardModule property. That entry is the key passed to both
     * getFragmentArg and setFragmentArg, so reads and writes reach the same argument.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    /**
     * The requester VideoButtonClickListener uses for the video ad. Nothing in this class assigns
     * it, so it must be set before that button is tapped while the accept button is visible.
     */
    public AdRequester buttonAd;
    /**
     * VideoButtonClickListener sets this to true just before it requests an ad. While it is true,
     * further taps on the video button request nothing.
     */
    public boolean adRequesting;
    /**
     * Each widget is a Lazy built by its factory on the first getValue. Mode NONE skips locking,
     * so every read must come from one thread. The first read must also follow attachment, because
     * the factories call requireContext.
     */
    public final kotlin.Lazy cardView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CardViewFactory(this));
    public final kotlin.Lazy titleView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TitleViewFactory(this));
    public final kotlin.Lazy completeImage = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CompleteImageFactory(this));
    public final kotlin.Lazy closeButton = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CloseButtonFactory(this));
    public final kotlin.Lazy descriptionView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DescriptionViewFactory(this));
    public final kotlin.Lazy plusView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PlusViewFactory(this));
    public final kotlin.Lazy coinNumber = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CoinNumberFactory(this));
    public final kotlin.Lazy videoButton = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new VideoButtonFactory(this));
    public final kotlin.Lazy acceptButton = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AcceptButtonFactory(this));
    /**
     * Shared helper that stores rewardModule in and reads it from the fragment's arguments.
     */
    public final AppUtils rewardModuleDelegate = AppUtils.INSTANCE;
    /**
     * Starts as the shared no-op EmptyCallback rather than null. Nothing in this class invokes it.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback = EmptyCallback.INSTANCE;

    // Property reference read by the fragment-argument delegate
    static {
        // One slot, because rewardModule is the only property handled through the delegate.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl rewardModuleProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(DailyTaskRewardDialog.class, "rewardModule",
                "getRewardModule$host_tickRelease()Lcom/albevo/music/modules/task/provider/DailyTaskRewardModule;", 0);
        properties[0] = rewardModuleProperty;
        delegatedProperties = properties;
    }

    @Override
    public final void initView() {
        // Lets the user cancel the dialog, for example with the back key.
        setCancelable(true);
        // With null remarks, reportClick adds no remarks key, so the show event carries only
        // element_name and page_title.
        reportClick("show", null);
        ViewGroup rootView = getRootView();
        ViewGroup viewGroup = rootView;
        View cardView = getCardView();
        // In ConstraintLayout a size of 0 means match constraints, so any dimension not
        // overwritten stretches between its constraints. A width of -1 is MATCH_PARENT, -2 is
        // WRAP_CONTENT, and a constraint target of 0 is the parent.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.width = -1;
        layoutParams.height = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        // Reading these Lazy values creates completeImage and closeButton now, before they are
        // added, because constraints resolve by view id. The card's top follows the image's top.
        // With the 40 dp top margin, the card starts 40 dp below the image top, so the 110 dp
        // image reaches 70 dp into the card.
        layoutParams.topToTop = ((ImageView) this.completeImage.getValue()).getId();
        layoutParams.bottomToTop = ((ImageView) this.closeButton.getValue()).getId();
        layoutParams.setMargins(ScreenMetrics.dpToPx(40.0f), ScreenMetrics.dpToPx(40.0f), ScreenMetrics.dpToPx(40.0f), ScreenMetrics.dpToPx(20.0f));
        cardView.setLayoutParams(layoutParams);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R.color.music_guidelines_white);
        shapeDrawableBuilder.setCornerRadius(4.0f, true);
        cardView.setBackground(shapeDrawableBuilder.build());
        // Added first so that every child added later draws above the white card.
        viewGroup.addView(cardView);
        ViewGroup viewGroup2 = rootView;
        ImageView completeImage = (ImageView) this.completeImage.getValue();
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams2.width = ScreenMetrics.dpToPx(175.0f);
        layoutParams2.height = ScreenMetrics.dpToPx(110.0f);
        // This view is the top of a vertical chain: image, title, description, plus view, video
        // button, accept button. Each link points both ways to the next, and the accept button
        // ends the chain at the parent's bottom.
        layoutParams2.topToTop = 0;
        layoutParams2.bottomToTop = getTitleView().getId();
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        // 2 is CHAIN_PACKED. ConstraintLayout reads the chain style from the head of the chain,
        // which is this image, so the whole column packs together and is centered vertically.
        layoutParams2.verticalChainStyle = 2;
        completeImage.setLayoutParams(layoutParams2);
        completeImage.setImageResource(R.drawable.music_guidelines_dialog_task_complete);
        viewGroup2.addView(completeImage);
        ViewGroup viewGroup3 = rootView;
        TextView titleView = getTitleView();
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, 0);
        // Width stays 0 from the constructor, so the title spans the card's width minus the 20 dp
        // side margins.
        layoutParams3.height = -2;
        layoutParams3.startToStart = getCardView().getId();
        layoutParams3.endToEnd = getCardView().getId();
        layoutParams3.topToBottom = ((ImageView) this.completeImage.getValue()).getId();
        layoutParams3.bottomToTop = ((TextView) this.descriptionView.getValue()).getId();
        layoutParams3.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(8.0f), ScreenMetrics.dpToPx(20.0f), layoutParams3.bottomMargin);
        titleView.setLayoutParams(layoutParams3);
        TextView textView = titleView;
        textView.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textView, R.color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(textView, 18.0f);
        TextViewExtKt.applyBoldFont(textView);
        textView.setGravity(Gravity.CENTER);
        // Title and description text come from the reward module. Each getRewardModule call goes
        // back through the fragment-argument delegate.
        textView.setText(getRewardModule$host_tickRelease().getTitle());
        viewGroup3.addView(titleView);
        ViewGroup viewGroup4 = rootView;
        TextView descriptionView = (TextView) this.descriptionView.getValue();
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams4.height = -2;
        layoutParams4.startToStart = getCardView().getId();
        layoutParams4.endToEnd = getCardView().getId();
        layoutParams4.topToBottom = getTitleView().getId();
        layoutParams4.bottomToTop = getPlusView().getId();
        layoutParams4.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(8.0f), ScreenMetrics.dpToPx(20.0f), layoutParams4.bottomMargin);
        descriptionView.setLayoutParams(layoutParams4);
        TextView textView2 = descriptionView;
        textView2.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textView2, R.color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(textView2, 14.0f);
        TextViewExtKt.applyRegularFillFont(textView2);
        textView2.setGravity(Gravity.CENTER);
        textView2.setText(getRewardModule$host_tickRelease().getDesc());
        viewGroup4.addView(descriptionView);
        ViewGroup viewGroup5 = rootView;
        TextView plusView = getPlusView();
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams5.width = -2;
        layoutParams5.height = -2;
        layoutParams5.startToStart = getCardView().getId();
        // The plus view and the coin number form a horizontal chain between the card's edges.
        // Style 2, packed, is set here on the chain head, so the pair is centered as one block.
        layoutParams5.endToStart = getCoinNumber().getId();
        layoutParams5.topToBottom = ((TextView) this.descriptionView.getValue()).getId();
        layoutParams5.bottomToTop = ((TextView) this.videoButton.getValue()).getId();
        layoutParams5.horizontalChainStyle = 2;
        layoutParams5.setMargins(layoutParams5.leftMargin, ScreenMetrics.dpToPx(20.0f), layoutParams5.rightMargin, layoutParams5.bottomMargin);
        plusView.setLayoutParams(layoutParams5);
        TextView textView3 = plusView;
        TextViewExtKt.setTextColorRes(textView3, R.color.music_guidelines_FFF5A300);
        TextViewExtKt.applyBoldFont(textView3);
        TextViewExtKt.setTextSizeSp(textView3, 34.0f);
        TextViewExtKt.setCompoundDrawablesExt(textView3, DrawableFactory.getDrawable(R.drawable.music_guidelines_task_gold_coin96), null, null, ScreenMetrics.dpToPx(6.0f), 14);
        textView3.setText("+");
        viewGroup5.addView(plusView);
        ViewGroup viewGroup6 = rootView;
        View coinNumberView = getCoinNumber();
        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams6.width = -2;
        layoutParams6.height = -2;
        layoutParams6.startToEnd = getPlusView().getId();
        layoutParams6.endToEnd = getCardView().getId();
        layoutParams6.topToTop = getPlusView().getId();
        // Top and bottom are pinned to the plus view, which centers the number vertically on it.
        layoutParams6.bottomToBottom = getPlusView().getId();
        coinNumberView.setLayoutParams(layoutParams6);
        getCoinNumber().style = 0;
        getCoinNumber().duration = 400L;
        Paint paint = getCoinNumber().getPaint();
        Context appContext = AppContext.appContext;
        paint.setColor(appContext.getColor(R.color.music_guidelines_FFF5A300));
        // Paint.setTextSize takes pixels, hence the dp conversion.
        paint.setTextSize(ScreenMetrics.dpToPx(34.0f));
        DynamicNumber coinNumber2 = getCoinNumber();
        String rewardAmount = getRewardModule$host_tickRelease().getRewardAmount();
        // The reward amount arrives as a string; null gives 0. A non-numeric string makes
        // Float.parseFloat throw NumberFormatException out of initView. Both animateTo arguments
        // are parsed from the same string, so "120" gives animateTo(120.0, 120.0).
        float startAmount = rewardAmount != null ? Float.parseFloat(rewardAmount) : 0.0f;
        String rewardAmount2 = getRewardModule$host_tickRelease().getRewardAmount();
        coinNumber2.animateTo(startAmount, rewardAmount2 != null ? Float.parseFloat(rewardAmount2) : 0.0f);
        viewGroup6.addView(coinNumberView);
        ViewGroup viewGroup7 = rootView;
        TextView textView4 = (TextView) this.videoButton.getValue();
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(0, 0);
        // 40 dp high. The width of 0 spans the title's edges, so the button lines up with the
        // title's 20 dp inset.
        layoutParams7.height = ScreenMetrics.dpToPx(40.0f);
        layoutParams7.startToStart = getTitleView().getId();
        layoutParams7.endToEnd = getTitleView().getId();
        layoutParams7.topToBottom = getPlusView().getId();
        layoutParams7.bottomToTop = getAcceptButton().getId();
        layoutParams7.setMargins(layoutParams7.leftMargin, ScreenMetrics.dpToPx(28.5f), layoutParams7.rightMargin, layoutParams7.bottomMargin);
        textView4.setLayoutParams(layoutParams7);
        TextView textView5 = textView4;
        TextViewExtKt.setTextColorRes(textView5, R.color.music_guidelines_white);
        TextViewExtKt.setTextSizeSp(textView5, 14.0f);
        TextViewExtKt.applyBoldFont(textView5);
        textView5.setGravity(Gravity.CENTER);
        // getOrNull returns null for a missing index, so a module with no buttons shows the
        // fallback text. Index 0 supplies this video button's text and index 1 the accept
        // button's.
        RewardModuleButton rewardModuleButton = (RewardModuleButton) kotlin.collections.CollectionsKt.getOrNull(getRewardModule$host_tickRelease().getButtons(), 0);
        String buttonTxt;
        // The fallback also applies when the button exists but its text is null.
        if (rewardModuleButton == null || (buttonTxt = rewardModuleButton.getButtonTxt()) == null) {
            buttonTxt = "Double the coins";
        }
        textView4.setText(DrawableTextKt.buildDrawableText(R.drawable.music_guidelines_btn_video, ScreenMetrics.dpToPx(10.0f), buttonTxt));
        ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
        shapeDrawableBuilder2.solidColor(R.color.music_guidelines_FFFF247B);
        shapeDrawableBuilder2.setCornerRadius(4.0f, true);
        textView4.setBackground(shapeDrawableBuilder2.build());
        // The listener gets this dialog so it can read adRequesting, buttonAd, the reward module
        // and the accept button's visibility.
        textView4.setOnClickListener(new VideoButtonClickListener(textView4, this));
        viewGroup7.addView(textView4);
        ViewGroup viewGroup8 = rootView;
        TextView acceptButton = getAcceptButton();
        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams8.height = ScreenMetrics.dpToPx(40.0f);
        layoutParams8.startToStart = getTitleView().getId();
        layoutParams8.endToEnd = getTitleView().getId();
        layoutParams8.topToBottom = ((TextView) this.videoButton.getValue()).getId();
        // The chain ends here. The accept button is pinned to the parent's bottom with a 25 dp
        // margin and sits 12 dp below the video button.
        layoutParams8.bottomToBottom = 0;
        layoutParams8.setMargins(layoutParams8.leftMargin, ScreenMetrics.dpToPx(12.0f), layoutParams8.rightMargin, ScreenMetrics.dpToPx(25.0f));
        acceptButton.setLayoutParams(layoutParams8);
        TextView textView6 = acceptButton;
        textView6.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(textView6, R.color.music_guidelines_FFFF247B);
        TextViewExtKt.setTextSizeSp(textView6, 14.0f);
        TextViewExtKt.applyBoldFont(textView6);
        RewardModuleButton rewardModuleButton2 = (RewardModuleButton) kotlin.collections.CollectionsKt.getOrNull(getRewardModule$host_tickRelease().getButtons(), 1);
        String buttonTxt2;
        // A missing second button, or a null text, falls back to the default accept text.
        if (rewardModuleButton2 == null || (buttonTxt2 = rewardModuleButton2.getButtonTxt()) == null) {
            buttonTxt2 = "Accept and exit";
        }
        acceptButton.setText(buttonTxt2);
        ShapeDrawableBuilder shapeDrawableBuilder3 = new ShapeDrawableBuilder();
        shapeDrawableBuilder3.setStroke(R.color.music_guidelines_FFFF247B, 1.0f);
        shapeDrawableBuilder3.setCornerRadius(4.0f, true);
        acceptButton.setBackground(shapeDrawableBuilder3.build());
        acceptButton.setOnClickListener(new QuitButtonClickListener(acceptButton, this));
        viewGroup8.addView(acceptButton);
        ViewGroup viewGroup9 = rootView;
        ImageView closeButton = (ImageView) this.closeButton.getValue();
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams9.width = ScreenMetrics.dpToPx(32.0f);
        layoutParams9.height = ScreenMetrics.dpToPx(32.0f);
        layoutParams9.topToBottom = getAcceptButton().getId();
        // The close icon is not part of the chain, because the accept button's bottom links to the
        // parent rather than to this view. Its top follows the accept button's bottom with a 44 dp
        // margin, and its bottom follows the parent.
        layoutParams9.endToEnd = 0;
        layoutParams9.startToStart = 0;
        layoutParams9.bottomToBottom = 0;
        layoutParams9.topMargin = ScreenMetrics.dpToPx(44.0f);
        closeButton.setLayoutParams(layoutParams9);
        Integer closeIcon = R.drawable.music_task_dialog_close;
        // Coil loads the close icon resource into the ImageView. enqueue returns at once, so the
        // icon can appear after the dialog is already visible.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(closeButton.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(closeButton.getContext());
        requestBuilder.data(closeIcon);
        requestBuilder.target(closeButton);
        imageLoader.enqueue(requestBuilder.build());
        // Close taps dismiss without an analytics event, unlike taps on the video and accept
        // buttons.
        closeButton.setOnClickListener(new CloseButtonClickListener(closeButton, this));
        viewGroup9.addView(closeButton);
    }

    /**
     * Sends an element_click event with this dialog's element name and page title. Any failure,
     * including a checked JSONException from putOpt, is rethrown unchanged through sneakyThrow.
     */
    public final void reportClick(String elementName, String remarks) {
        try {
            JSONObject object = androidx.constraintlayout.core.a_2.j("element_name", elementName, "page_title", "signout");
            // JSONObject.putOpt skips the key when remarks is null. The show event therefore has
            // no remarks, while taps send "get" or "quit".
            object.putOpt("remarks", remarks);
            AnalyticsTracker.queue.track("element_click", object);
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that this branch ends; sneakyThrow itself
            // always throws.
            throw sneakyThrow(thrown);
        }
    }

    public final View getCardView() {
        return (View) this.cardView.getValue();
    }

    public final TextView getPlusView() {
        return (TextView) this.plusView.getValue();
    }

    public final DynamicNumber getCoinNumber() {
        return (DynamicNumber) this.coinNumber.getValue();
    }

    public final TextView getAcceptButton() {
        return (TextView) this.acceptButton.getValue();
    }

    public final DailyTaskRewardModule getRewardModule$host_tickRelease() {
        // Nothing is cached here; every call asks the delegate again, keyed by the single property
        // reference.
        return (DailyTaskRewardModule) this.rewardModuleDelegate.getFragmentArg(this, delegatedProperties[0]);
    }

    public final DailyTaskRewardModule getRewardModule() {
        return getRewardModule$host_tickRelease();
    }

    /** Sets the rewardModule fragment argument (HostActivity, before show). */
    public final void setRewardModule(DailyTaskRewardModule rewardModule) {
        this.rewardModuleDelegate.setFragmentArg(this, rewardModule, delegatedProperties[0]);
    }

    public final TextView getTitleView() {
        return (TextView) this.titleView.getValue();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, and the cast is erased. The original
        // Throwable, checked or not, therefore propagates as is, with no throws clause needed.
        throw (T) thrown;
    }
}
