/*
 * Fragment for one page of the home video feed. Hilt fills the public service fields on attach.
 * The page's item comes from a property delegate, its position is looked up in a list view model
 * shared through the parent fragment, and a per-page item view model holds its state.
 * createComponents binds the item and builds the page's five components in a fixed order, with
 * later ones taking view ids from the first. dispatchComponentsUpdate then asks each built
 * component to reload.
 */
package app.video.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import app.ads9.AdManager;
import app.ads9.AdRequester;
import app.video.binding.ItemFragmentBinding;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import app.ui2.FragmentComponent;
import kotlin.Lazy;
import kotlin.Unit;
import app.ui.SdkHelper;
import app.info.Downloader;
import app.video.fragment.VideoItemDelegate;
import app.videoitem.ChipAdComponent;
import app.videoitem.VideoItemHolder;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.log.AppLogger;
import app.dialog.RewardDialogHost;
import app.videooverlay.VideoOverlay;
import sylefen.HostCallbacks;
import download.NavigationHelper;
import profile.ProfileBridge;
import kotlin.reflect.KProperty;
import author.VideoItemActionBar;
import app.dispatch.SyncList;
import app.video.component.VideoTencentComponent;
import app.video2.VideoBaseItemViewModel;
import app.content.model.VideoItemData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class VideoFragment extends HiltBaseFragment {
   /**
    * These service fields are filled by injection during onAttach and are null until then; several
    * are checked again where they are used.
    */
   public HostCallbacks reward;
   public VideoOverlay treasure;
   public RewardDialogHost task;
   public NavigationHelper navigationHelper;
   public AdManager adManager;
   public AdRequester btAd;
   public SyncList report;
   public NavigationHelper downloader;
   public ProfileBridge rose;
   public VideoTencentComponent videoTencentComponent2;
   /**
    * Delegate backing videoItemData; it is read through getValue with the property reference at
    * index 0 of $$delegatedProperties.
    */
   public final SdkHelper videoItemData$delegate;
   /**
    * Resolved on first use; reading it needs a parent fragment, because requireParentFragment
    * throws when there is none.
    */
   public final Lazy videoViewModel$delegate;
   public final Lazy itemViewModel$delegate;
   public static final VideoFragment.Companion Companion;
   public static final KProperty<Object>[] $$delegatedProperties;

   static {
      // Holds exactly one property reference, the videoItemData property, which is passed to the
      // delegate on every read.
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl videoItemDataRef = new MutablePropertyReference1Impl(VideoFragment.class, "videoItemData", "getVideoItemData$impl_release()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
      properties[0] = videoItemDataRef;
      $$delegatedProperties = properties;
      Companion = new VideoFragment.Companion();
   }

   public VideoFragment() {
      // The list view model is shared with the parent fragment; the item view model belongs to this fragment.
      VideoFragmentParentOwner parentOwner = new VideoFragmentParentOwner(this);
      this.videoViewModel$delegate = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel2.class), new VideoFragmentParentStore(parentOwner), new VideoFragmentParentFactory(parentOwner, this));
      VideoFragmentSelfOwner selfOwner = new VideoFragmentSelfOwner(this);
      this.itemViewModel$delegate = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoItemViewModel2.class), new VideoFragmentSelfStore(selfOwner), new VideoFragmentSelfFactory(selfOwner, this));
      this.videoItemData$delegate = new SdkHelper();
   }

   /** The item this page shows (set by the pager adapter), or null before it is bound. */
   public final VideoItemData getItemData() {
      return (VideoItemData)this.videoItemData$delegate.getValue(this, $$delegatedProperties[0]);
   }

   // Position of the bound item in the shared list, or -1 when no item is set.
   public final int getCurrentIndex() {
      // The lookup uses the list's indexOf, so a bound item missing from the shared list also
      // gives -1; the third entry, for example, gives 2.
      VideoItemData itemData = (VideoItemData)this.videoItemData$delegate.getValue(this, $$delegatedProperties[0]);
      return itemData != null ? ((VideoViewModel2)this.videoViewModel$delegate.getValue()).getItems().indexOf(itemData) : -1;
   }

   public final VideoItemViewModel2 getItemViewModel() {
      return (VideoItemViewModel2)this.itemViewModel$delegate.getValue();
   }

   public final VideoTencentComponent getVideoTencentComponent() {
      // Only set by createComponents; reading it earlier throws
      // UninitializedPropertyAccessException.
      VideoTencentComponent component = this.videoTencentComponent2;
      if(component == null) {
         Intrinsics.throwUninitializedPropertyAccessException("videoTencentComponent2");
         throw null;
      }
      return component;
   }

   public final void dispatchComponentsUpdate() throws JSONException {
      // Every component built for this page reloads its data, in the iteration order of the
      // component map; a JSONException from any of them stops the loop.
      Iterable components = this.getComponentMap().values();
      Iterator iterator = ((Iterable<FragmentComponent>)components).iterator();

      while(iterator.hasNext()) {
         FragmentComponent component = (FragmentComponent)iterator.next();
         component.loadData();
      }

   }

   @Override
   public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      ItemFragmentBinding binding = ItemFragmentBinding.inflate(inflater, container);
      // Hands gesture callbacks from the root layout to a click listener for this page.
      binding.root.callback = new VideoClickListener(this);
      return binding;
   }

   @Override
   public List<FragmentComponent> createComponents(Bundle bundle) {
      // Before the fragment is added, the parent and item state are not reachable, so no
      // components are built.
      if(!this.isAdded()) {
         return EmptyList.INSTANCE;
      } else {
         // Copy of the shared list; elements read below come from this snapshot.
         List items = CollectionsKt.toList(((VideoViewModel2)this.videoViewModel$delegate.getValue()).getItems());
         VideoViewModel2 videoViewModel = (VideoViewModel2)this.videoViewModel$delegate.getValue();
         this.getCurrentIndex();
         ((VideoViewModel2)this.videoViewModel$delegate.getValue()).getItems().size();
         Objects.toString(videoViewModel);
         // An item that is unset or not in the list gives -1, which returns an empty component
         // list.
         if(this.getCurrentIndex() < 0) {
            return EmptyList.INSTANCE;
         } else {
            VideoItemData itemData = (VideoItemData)items.get(this.getCurrentIndex());
            int previousIndex = this.getCurrentIndex() - 1;
            // For index 3 the title is set from the item at index 2; at index 0 the title is left
            // as it was.
            if(previousIndex >= 0) {
               VideoItemData previousData = (VideoItemData)items.get(previousIndex);
               VideoItemViewModel2 itemViewModel = this.getItemViewModel();
               String code = previousData.getCodeOrEmpty();
               itemViewModel.title = code;
            }

            // The item is bound and the page title set before any component is made, so the
            // components built below see the bound state.
            this.getItemViewModel().bindItemData(itemData);
            VideoBaseItemViewModel baseViewModel = this.getItemViewModel();
            baseViewModel.pageTitle = "home";
            VideoItemViewModel2 holderModel = this.getItemViewModel();
            VideoItemHolder holder = new VideoItemHolder(this, holderModel);
            // Components: item holder, Tencent player, rose, download and chip ad.
            FragmentComponent[] components = new FragmentComponent[5];
            components[0] = holder;
            VideoItemViewModel2 tencentModel = this.getItemViewModel();
            HostCallbacks reward = this.reward;
            VideoOverlay treasure = this.treasure;
            RewardDialogHost task = this.task;
            // Also stored in a field so that its getter works once this method has run.
            VideoTencentComponent tencentComponent = this.videoTencentComponent2 = new VideoTencentComponent(this, tencentModel, reward, treasure, task, false);
            Unit unit = Unit.INSTANCE;
            components[1] = tencentComponent;
            VideoItemViewModel2 roseModel = this.getItemViewModel();
            // The action bar takes the holder's topic view id, which is why the holder is built
            // first.
            int offset = holder.topicViewId;
            ProfileBridge rose = this.rose;
            // Throws if injection has not filled the field; the same holds for report, downloader
            // and btAd below.
            if(rose == null) {
               Intrinsics.throwUninitializedPropertyAccessException("rose");
               throw null;
            }
            components[2] = new VideoItemActionBar(this, roseModel, offset, rose, false);
            VideoItemViewModel2 downloadModel = this.getItemViewModel();
            SyncList report = this.report;
            if(report == null) {
               Intrinsics.throwUninitializedPropertyAccessException("report");
               throw null;
            }
            NavigationHelper downloader = this.downloader;
            if(downloader == null) {
               Intrinsics.throwUninitializedPropertyAccessException("downloader");
               throw null;
            }
            components[3] = new VideoItemDelegate(this, downloadModel, report, downloader);
            VideoItemViewModel2 adModel = this.getItemViewModel();
            AdRequester btAd = this.btAd;
            if(btAd == null) {
               Intrinsics.throwUninitializedPropertyAccessException("btAd");
               throw null;
            }
            // The chip ad is placed using the holder's seek bar id and the id of its right info
            // layout, whose lazy value is created here if needed.
            int playerViewId = holder.getSeekBar().getId();
            int containerId = ((ConstraintLayout)holder.rightInfoLayout.getValue()).getId();
            components[4] = new ChipAdComponent(this, adModel, btAd, playerViewId, containerId);
            // The array is wrapped as a fixed-size list in the order above.
            return ArraysKt.asList(components);
         }
      }
   }

   public static final class Companion {
   }
}
