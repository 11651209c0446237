/*
 * Builds a tips panel for one treasure card entirely in code: a white background, a chest image, a
 * title, three description lines and an action button. These are chained vertically with
 * ConstraintLayout parameters and filled with an image and strings picked by the card's type.
 * onCreate must run first, since it takes the card from the "card_item" argument and hands it to
 * TreasureTipsViewModel as Initial. When a CardState with a card comes back, render swaps it into
 * taskTreasure's list, closes the dialog if the card's state changed and rebinds the button. Error
 * effects show a toast and close the dialog.
 */
package app.card;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.treasure_task.impl.R$drawable;
import com.albevo.music.modules.treasure_task.impl.R$string;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.flow.AppContext;

import app.util.dimen.ScreenMetrics;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import dialog.MviEffect;
import dialog.MviState;

import reward2.CardItem;
import reward2.RewardTaskView;

import kotlin.NoWhenBranchMatchedException;

import shape.ShapeDrawableBuilder;

import app.ui2.ToastKt;


import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

public final class TreasureTipsDialog extends BaseHiltFragment {

  /**
   * Each view is made on its first getValue by its provider below and gets a generated id. The ids
   * matter because every constraint in initView refers to neighbouring views by id.
   */
  public final kotlin.Lazy chestImageView$delegate = kotlin.LazyKt.lazy(new ChestImageProvider());
  public final kotlin.Lazy titleView$delegate = kotlin.LazyKt.lazy(new TitleViewProvider());
  public final kotlin.Lazy descriptionView1$delegate = kotlin.LazyKt.lazy(new DescriptionView1Provider());
  public final kotlin.Lazy descriptionView2$delegate = kotlin.LazyKt.lazy(new DescriptionView2Provider());
  public final kotlin.Lazy descriptionView3$delegate = kotlin.LazyKt.lazy(new DescriptionView3Provider());
  public final kotlin.Lazy actionButton$delegate = kotlin.LazyKt.lazy(new ActionButtonProvider());
  public final kotlin.Lazy backgroundView$delegate = kotlin.LazyKt.lazy(new BackgroundViewProvider());
  /**
   * Set in onCreate and replaced in render, and TipsButtonClickListener reads it on every click.
   * Each read here null-checks it and throws UninitializedPropertyAccessException if it was never
   * set.
   */
  public CardItem cardItem;
  /**
   * Not set in this class. A caller must assign it before render receives a CardState carrying a
   * card, or render throws.
   */
  public RewardTaskView taskTreasure;
  /**
   * Built in the constructor so the view model is kept in this fragment's own ViewModelStore and
   * made by its default factory with its default creation extras. Nothing is created until the
   * first getValue.
   */
  public final kotlin.Lazy viewModel$delegate;
  
  public TreasureTipsDialog() {
    FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TreasureTipsViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));
  }
  
  @Override
  public final float getDimAmount() {
    return 0.85F;
  }
  
  @Override
  public final List<dialog.MviViewModel<?, ?, ?>> getModels() {
    // Returns a one-element list. Reading the delegate creates the view model if it does not exist
    // yet.
    return CollectionsKt.listOf((TreasureTipsViewModel) this.viewModel$delegate.getValue());
  }
  
  @Override
  public final void handleEffect(final MviEffect newMVIEffect) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
    // Only GetError is acted on; any other effect is ignored.
    if(newMVIEffect instanceof GetError) {
      Throwable throwable = ((GetError)newMVIEffect).throwable;
      // A BusinessException shows its own error message, and every other throwable shows the
      // generic network-error string. Either way the dialog then closes, allowing state loss, so
      // it also works after the fragment's state was saved.
      if(throwable instanceof BusinessException) {
        ToastKt.showFragmentToast(this, ((BusinessException)throwable).getErrorMessage(), false, 14);
      } else {
        ToastKt.showFragmentToast(this, com.albevo.music.foundation.http.R.string.music_http_network_error, false, 14);
      }
      this.dismissAllowingStateLoss();
    }
  }
  
  @Override
  public final void initView() {
    // Needs cardItem, set in onCreate, and AppContext.appContext, or it throws
    // UninitializedPropertyAccessException. Views are added in the order they are built, so the
    // background added first is drawn beneath the chest, texts and button.
    ViewGroup rootView = this.getRootView();
    View backgroundView = this.getBackgroundView();
    
    // Width and height 0 mean match constraints: the panel stretches from the chest's top to the
    // button's bottom and across the parent. Its constraints name both views, and the lazy getters
    // make sure their ids exist at this point.
    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
    layoutParams.width = 0;
    layoutParams.height = 0;
    
    layoutParams.topToTop = ((ImageView)this.chestImageView$delegate.getValue()).getId();
    
    layoutParams.bottomToBottom = ((TextView)this.actionButton$delegate.getValue()).getId();
    // 0 is ConstraintLayout's PARENT_ID.
    layoutParams.startToStart = 0;
    layoutParams.endToEnd = 0;
    
    int backgroundVerticalOffset = ScreenMetrics.dpToPx(78.5f);
    
    // setMargins takes left, top, right, bottom. The sides get 40dp each, and the 78.5dp top
    // margin starts the panel that far below the chest's top, so the upper part of the chest rises
    // above it. The bottom margin is passed as -24dp.
    layoutParams.setMargins(
      ScreenMetrics.dpToPx(40f),
      backgroundVerticalOffset,
      ScreenMetrics.dpToPx(40f),
      ScreenMetrics.dpToPx(-24f)
    );
    
    backgroundView.setLayoutParams(layoutParams);

    ShapeDrawableBuilder shape = new ShapeDrawableBuilder();
    shape.solidColor(R$color.music_guidelines_white);
    shape.setCornerRadius(4f, true);
    
    backgroundView.setBackground(shape.build());
    rootView.addView(backgroundView);
    
    ImageView chestImage = (ImageView)this.chestImageView$delegate.getValue();
    
    ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(0, 0);
    // The chest is 205x157dp. Its top is tied to the parent and its bottom to the title, which
    // makes the chest the head of the vertical chain: chest, title, three descriptions, button.
    // Horizontally it centres on the panel rather than on the parent.
    layoutParams1.width = ScreenMetrics.dpToPx(205f);
    layoutParams1.height = ScreenMetrics.dpToPx(157f);
    layoutParams1.startToStart = this.getBackgroundView().getId();
    layoutParams1.endToEnd = this.getBackgroundView().getId();
    layoutParams1.topToTop = 0;
    layoutParams1.bottomToTop = ((TextView)this.titleView$delegate.getValue()).getId();
    // 2 is CHAIN_PACKED, set on the chain head. The six views stay together with only their
    // margins between them, and the group is centred vertically in the parent.
    layoutParams1.verticalChainStyle = 2;
    chestImage.setLayoutParams(layoutParams1);
    
    CardItem chestCard = this.cardItem;
    if(chestCard == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    
    int chestIcon;
    // Each switch below takes the card type's position from 1 (FREE, VIDEO, LOGIN1, LOGIN2). A
    // type without a branch falls to default and throws, so a new type needs one in every switch.
    switch (chestCard.getType().ordinal() + 1) {
     // Ordinal 0, the first type, becomes case 1 and chest1, and ordinal 3 becomes case 4 and
     // chest4. Any ordinal from 4 up reaches default.
     case 1: 
      chestIcon = R$drawable.music_treasure_task_tips_chest1;
      break;
     case 2: 
      chestIcon = R$drawable.music_treasure_task_tips_chest2;
      break;
     case 3: 
      chestIcon = R$drawable.music_treasure_task_tips_chest3;
      break;
     case 4: 
      chestIcon = R$drawable.music_treasure_task_tips_chest4;
      break;
     default: 
      throw new NoWhenBranchMatchedException();
    }
    
    chestImage.setImageResource(chestIcon);
    rootView.addView(chestImage);

    TextView titleLabel = (TextView)this.titleView$delegate.getValue();
    
    ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);

    // Width 0 between the panel's edges stretches the title across the panel less 15dp on each
    // side. Height -2 is WRAP_CONTENT, so the title grows with its text.
    layoutParams2.width = 0;
    layoutParams2.height = -2;

    // Used only for the left and right margins; top and bottom keep their current values.
    int layoutVerticalOffset = ScreenMetrics.dpToPx(15f);
    
    layoutParams2.topToBottom = ((ImageView)this.chestImageView$delegate.getValue()).getId();
    layoutParams2.bottomToTop = ((TextView)this.descriptionView1$delegate.getValue()).getId();
    layoutParams2.startToStart = this.getBackgroundView().getId();
    layoutParams2.endToEnd = this.getBackgroundView().getId();
    layoutParams2.setMargins(
      layoutVerticalOffset,
      layoutParams2.topMargin,
      layoutVerticalOffset,
      layoutParams2.bottomMargin
    );
    
    titleLabel.setLayoutParams(layoutParams2);
    
    titleLabel.setGravity(Gravity.CENTER);
    TextViewExtKt.setTextSizeSp(titleLabel, 18f);
    TextViewExtKt.setTextColorRes(titleLabel, R$color.music_guidelines_FF13101A);
    
    TextViewExtKt.applyBoldFont(titleLabel);
    
    CardItem titleCard = this.cardItem;
    if(titleCard == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    // Strings come from the app-wide context held in AppContext, not from this fragment. A null
    // context throws UninitializedPropertyAccessException instead of returning a text.
    Context titleContext = AppContext.appContext;
    if(titleContext == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
    }
    int titleRes;
    // Cases 3 and 4 share the login title, and the three description switches below do the same.
    // Only the chest image tells the last two types apart.
    switch (titleCard.getType().ordinal() + 1) {
     case 1:
      titleRes = R$string.music_treasure_task_tips_free_title;
      break;
     case 2:
      titleRes = R$string.music_treasure_task_tips_video_title;
      break;
     case 3:
     case 4:
      titleRes = R$string.music_treasure_task_tips_login_title;
      break;
     default:
      throw new NoWhenBranchMatchedException();
    }
    String titleText = titleContext.getString(titleRes);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleText, "Apps.appContext.getStrin\u2026ips_login_title\n    }\n  )");
    titleLabel.setText(titleText);
    rootView.addView(titleLabel);

    // The three description lines repeat one pattern: 14sp grey regular text, 20dp side margins
    // and 12dp above. Only their chain neighbours and string keys differ.
    TextView descriptionView1 = (TextView)this.descriptionView1$delegate.getValue();
    
    ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, 0);

    layoutParams3.width = 0;
    layoutParams3.height = -2;

    int description1Offset = ScreenMetrics.dpToPx(20f);
    int description1SpacingEnd = ScreenMetrics.dpToPx(12f);
    
    layoutParams3.topToBottom = ((TextView)this.titleView$delegate.getValue()).getId();
    // Each description's bottom is tied to the next view's top, which keeps the chain linked in
    // both directions.
    layoutParams3.bottomToTop = ((TextView)this.descriptionView2$delegate.getValue()).getId();
    layoutParams3.startToStart = this.getBackgroundView().getId();
    layoutParams3.endToEnd = this.getBackgroundView().getId();
    // Left 20dp, top 12dp, right 20dp; the bottom margin stays unchanged.
    layoutParams3.setMargins(
      description1Offset,
      description1SpacingEnd,
      description1Offset,
      layoutParams3.bottomMargin
    );
    
    descriptionView1.setLayoutParams(layoutParams3);
    
    TextViewExtKt.setTextSizeSp(descriptionView1, 14f);
    TextViewExtKt.setTextColorRes(descriptionView1, R$color.music_guidelines_FFA6A6A6);
    
    TextViewExtKt.applyRegularFillFont(descriptionView1);
    
    CardItem description1Card = this.cardItem;
    if(description1Card == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    Context description1Context = AppContext.appContext;
    if(description1Context == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
    }
    int description1Res;
    switch (description1Card.getType().ordinal() + 1) {
     case 1:
      description1Res = R$string.music_treasure_task_tips_free_description1;
      break;
     case 2:
      description1Res = R$string.music_treasure_task_tips_video_description1;
      break;
     case 3:
     case 4:
      description1Res = R$string.music_treasure_task_tips_login_description1;
      break;
     default:
      throw new NoWhenBranchMatchedException();
    }
    String description1Text = description1Context.getString(description1Res);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description1Text, "Apps.appContext.getStrin\u2026in_description1\n    }\n  )");
    descriptionView1.setText(description1Text);
    rootView.addView(descriptionView1);

    TextView descriptionView2 = (TextView)this.descriptionView2$delegate.getValue();
    
    ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(0, 0);

    layoutParams4.width = 0;
    layoutParams4.height = -2;

    int description2Offset = ScreenMetrics.dpToPx(20f);
    int description2SpacingEnd = ScreenMetrics.dpToPx(12f);
    
    layoutParams4.topToBottom = ((TextView)this.descriptionView1$delegate.getValue()).getId();
    // The same lazy view as descriptionView3$delegate, reached through its getter.
    layoutParams4.bottomToTop = this.getDescriptionView3().getId();
    layoutParams4.startToStart = this.getBackgroundView().getId();
    layoutParams4.endToEnd = this.getBackgroundView().getId();
    layoutParams4.setMargins(
      description2Offset,
      description2SpacingEnd,
      description2Offset,
      layoutParams4.bottomMargin
    );
    
    descriptionView2.setLayoutParams(layoutParams4);
    
    TextViewExtKt.setTextSizeSp(descriptionView2, 14f);
    TextViewExtKt.setTextColorRes(descriptionView2, R$color.music_guidelines_FFA6A6A6);
    
    TextViewExtKt.applyRegularFillFont(descriptionView2);
    
    CardItem description2Card = this.cardItem;
    if(description2Card == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    Context description2Context = AppContext.appContext;
    if(description2Context == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
    }
    int description2Res;
    switch (description2Card.getType().ordinal() + 1) {
     case 1:
      description2Res = R$string.music_treasure_task_tips_free_description2;
      break;
     case 2:
      description2Res = R$string.music_treasure_task_tips_video_description2;
      break;
     case 3:
     case 4:
      description2Res = R$string.music_treasure_task_tips_login_description2;
      break;
     default:
      throw new NoWhenBranchMatchedException();
    }
    String description2Text = description2Context.getString(description2Res);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description2Text, "Apps.appContext.getStrin\u2026in_description2\n    }\n  )");
    descriptionView2.setText(description2Text);
    rootView.addView(descriptionView2);

    TextView descriptionView3 = this.getDescriptionView3();
    
    ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(0, 0);

    layoutParams5.width = 0;
    layoutParams5.height = -2;

    int description3Offset = ScreenMetrics.dpToPx(20f);
    int description3SpacingEnd = ScreenMetrics.dpToPx(12f);
    
    layoutParams5.topToBottom = ((TextView)this.descriptionView2$delegate.getValue()).getId();
    // Tying the bottom to the button links the last description to the chain's tail.
    layoutParams5.bottomToTop = ((TextView)this.actionButton$delegate.getValue()).getId();
    layoutParams5.startToStart = this.getBackgroundView().getId();
    layoutParams5.endToEnd = this.getBackgroundView().getId();
    layoutParams5.setMargins(
      description3Offset,
      description3SpacingEnd,
      description3Offset,
      layoutParams5.bottomMargin
    );
    
    descriptionView3.setLayoutParams(layoutParams5);

    TextViewExtKt.setTextSizeSp(descriptionView3, 14f);
    TextViewExtKt.setTextColorRes(descriptionView3, R$color.music_guidelines_FFA6A6A6);
    
    TextViewExtKt.applyRegularFillFont(descriptionView3);
    
    CardItem description3Card = this.cardItem;
    if(description3Card == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    Context description3Context = AppContext.appContext;
    if(description3Context == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
    }
    int description3Res;
    switch (description3Card.getType().ordinal() + 1) {
     case 1:
      description3Res = R$string.music_treasure_task_tips_free_description3;
      break;
     case 2:
      description3Res = R$string.music_treasure_task_tips_video_description3;
      break;
     case 3:
     case 4:
      description3Res = R$string.music_treasure_task_tips_login_description3;
      break;
     default:
      throw new NoWhenBranchMatchedException();
    }
    String description3Text = description3Context.getString(description3Res);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description3Text, "Apps.appContext.getStrin\u2026in_description3\n    }\n  )");
    descriptionView3.setText(description3Text);
    rootView.addView(descriptionView3);

    TextView actionButton = (TextView)this.actionButton$delegate.getValue();
    
    ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(0, 0);
    // Width 0 with start and end on description3 makes the button exactly as wide as that line. On
    // a parent 360dp wide, the panel is 280dp, description3 is 240dp and the button is 240dp. The
    // height is fixed at 40dp.
    layoutParams6.width = 0;
    layoutParams6.height = ScreenMetrics.dpToPx(40f);
    
    int buttonTopSpacing = ScreenMetrics.dpToPx(24f);
    int buttonBottomOffset = ScreenMetrics.dpToPx(30f);
    
    layoutParams6.topToBottom = this.getDescriptionView3().getId();
    // Tying the bottom to the parent closes the chain with a 30dp gap. The panel's bottom is tied
    // to this button, so moving the button also moves the panel's lower edge.
    layoutParams6.bottomToBottom = 0;
    layoutParams6.startToStart = this.getDescriptionView3().getId();
    layoutParams6.endToEnd = this.getDescriptionView3().getId();
    layoutParams6.setMargins(
      layoutParams6.leftMargin,
      buttonTopSpacing,
      layoutParams6.rightMargin,
      buttonBottomOffset
    );
    
    actionButton.setLayoutParams(layoutParams6);
    
    actionButton.setGravity(Gravity.CENTER);
    
    ShapeDrawableBuilder buttonShape = new ShapeDrawableBuilder();
    buttonShape.setCornerRadius(2f, true);
    buttonShape.solidColor(R$color.music_guidelines_FFFF247B);
    
    actionButton.setBackground(buttonShape.build());
    
    TextViewExtKt.setTextSizeSp(actionButton, 14f);
    TextViewExtKt.setTextColorRes(actionButton, R$color.music_guidelines_white);
    
    TextViewExtKt.applyBoldFont(actionButton);
    
    // Sets both the click listener and the label from the current cardItem; render calls it again
    // after each card update.
    this.bindActionButton(actionButton);
    rootView.addView(actionButton);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    Bundle args = this.getArguments();
    // A missing bundle, a missing key or a value that is not a CardItem all give null and end in
    // IllegalArgumentException. So the dialog cannot be created without a CardItem under
    // "card_item".
    Serializable cardItemArg = args != null ? args.getSerializable("card_item") : null;
    CardItem cardItem = cardItemArg instanceof CardItem ? (CardItem)cardItemArg : null;
    if(cardItem == null) {
      throw new IllegalArgumentException("no card item");
    }
    else {
      this.cardItem = cardItem;
      // Initial makes the view model store the card and replace its state with a CardState holding
      // it.
      TreasureTipsViewModel viewModel = (TreasureTipsViewModel)this.viewModel$delegate.getValue();
      
      CardItem cardItem2 = this.cardItem;
      if(cardItem2 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
      }
      
      viewModel.dispatchIntent(new Initial(cardItem2));
    }
  }
  
  @Override
  public final void render(final MviState newMVIState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    // Only CardState is handled. One whose card is null, like the view model's initial state,
    // changes nothing.
    if(newMVIState instanceof CardState) {
      final CardItem item = ((CardState)newMVIState).cardItem;
      if(item != null) {
        RewardTaskView treasure = this.taskTreasure;
        if(treasure == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("taskTreasure");
        }
        
        if(treasure == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("taskTreasure");
        }
        
        // Rebuilds taskTreasure's card list with the new card in place of each card whose id
        // equals its id by areEqual, keeping all other cards and their order. For example, cards
        // [a, b, c] with an item sharing b's id give [a, item, c]. With no match, the list is
        // rebuilt unchanged.
        Iterable cards = treasure.getCards();
        // The capacity is the list's size when cards is a Collection, otherwise 10.
        Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cards, 10));
        Iterator iterator = cards.iterator();
        
        while(iterator.hasNext()) {
          CardItem updatedCard = (CardItem)iterator.next();
          destination.add(kotlin.jvm.internal.Intrinsics.areEqual(updatedCard.getId(), item.getId()) ? item : updatedCard);
        }
        
        List newCards = (List)destination;
        // The new list replaces the old one; the old one is not edited.
        treasure.setCards(newCards);
        
        CardItem currentCard = this.cardItem;
        if(cardItem == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
        }
        
        // States are compared with equals before the field is overwritten, and any difference
        // closes the dialog. For example, a card held as Locked that comes back InProgress closes
        // it, while an equal state keeps it open.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(currentCard.getState(), item.getState())) {
          this.dismissAllowingStateLoss();
        }
        
        // The card is stored and the button rebound even when closing, so the button's label and
        // listener always match the latest card.
        this.cardItem = item;
        this.bindActionButton((TextView)this.actionButton$delegate.getValue());
      }
    }
  }
  
  public final void bindActionButton(TextView button) {
    // Each call replaces the earlier listener. The listener holds the dialog rather than a card,
    // so it reads whatever cardItem is current at click time.
    button.setOnClickListener(new TipsButtonClickListener(button, this));
    
    int label;

    CardItem cardItem = this.cardItem;
    if(cardItem == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
    }
    
    // InProgress gets music_treasure_task_tips_btn_open; Locked and every other state get
    // music_treasure_task_tips_btn.
    if(cardItem.getState() instanceof CardItem.CardState.InProgress) {
      label = R$string.music_treasure_task_tips_btn_open;
    } else {
      label = R$string.music_treasure_task_tips_btn;
    }
    
    TextViewExtKt.setTextRes(button, label);
    
  }
  
  /**
   * Returns the lazy description view, creating it on the first call.
   */
  public final TextView getDescriptionView3() {
    return (TextView)this.descriptionView3$delegate.getValue();
  }
  
  public final View getBackgroundView() {
    return (View)this.backgroundView$delegate.getValue();
  }
  
  /**
   * Each provider below builds one view with the fragment's context at the moment the lazy value
   * is first requested. It gives the view a generated id before returning it.
   */
  final class ChestImageProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ChestImageProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      ImageView view = new ImageView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class TitleViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public TitleViewProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      TextView view = new TextView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class DescriptionView1Provider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public DescriptionView1Provider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      TextView view = new TextView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class DescriptionView2Provider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public DescriptionView2Provider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      TextView view = new TextView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class DescriptionView3Provider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public DescriptionView3Provider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      TextView view = new TextView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class ActionButtonProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ActionButtonProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      TextView view = new TextView(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
  
  final class BackgroundViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public BackgroundViewProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      // A plain View becomes the white rounded panel behind the content.
      View view = new View(TreasureTipsDialog.this.getContext());
      ViewExtKt.generateViewId(view);
      return view;
    }
  }
}
