/*
 * Panel variant that adds two icons to a ConstraintLayout: a delete button and a download
 * (save-to-album) icon, each with a text label centred beneath it. The delete button is built
 * lazily by DeleteButtonViewFactory and reused; the download icon comes from the base panel. Each
 * label forwards its clicks to its icon, and the download icon and its label share one visibility
 * rule based on VideoFlags. addActionViews takes the parent and the id of the view this row sits
 * under.
 */
package ui.video.share;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.BaseComponentFragment;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import video.overlay.VideoFlags;

public final class VideoActionsLayout extends VideoItemActions {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so getDeleteButton must only be read from a
     * single thread.
     */
    public final kotlin.Lazy deleteButtonLazy;

    public VideoActionsLayout(BaseComponentFragment baseComponentFragment, VideoItemViewModel2 videoItemViewModel2) {
        super(baseComponentFragment, videoItemViewModel2);
        this.deleteButtonLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeleteButtonViewFactory(baseComponentFragment));
    }

    @Override
    public final void addActionViews(ConstraintLayout parent, int topToBottom) {
        ImageView imageView = this.getDeleteButton();
        imageView.setOnClickListener(new DeleteClickListener(imageView, this));
        imageView.setBackgroundResource(R$drawable.music_video_delete);
        // The 0x0 size is replaced just below with 44dp on each side.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.width = ScreenMetrics.dpToPx(44.0f);
        params.height = ScreenMetrics.dpToPx(44.0f);
        // The delete button sits 24dp below the view with id topToBottom and 12dp from the
        // parent's start edge. In ConstraintLayout, startToStart 0 is PARENT_ID.
        params.topToBottom = topToBottom;
        params.topMargin = ScreenMetrics.dpToPx(24.0f);
        params.startToStart = 0;
        params.leftMargin = ScreenMetrics.dpToPx(12.0f);
        imageView.setLayoutParams(params);
        // The button is a single lazily created view. Calling addActionViews a second time would
        // add a view that already has a parent, and ViewGroup.addView rejects that with
        // IllegalStateException.
        parent.addView(imageView);

        AppCompatTextView deleteText = new AppCompatTextView(parent.getContext());
        deleteText.setOnClickListener(new SaveButtonClickListener(deleteText, this));
        TextViewExtKt.setTextRes(deleteText, R$string.music_video_delete);
        int textColor = com.albevo.music.guidelines.R$color.music_guidelines_FF666666;
        TextViewExtKt.setTextColorRes(deleteText, textColor);
        TextViewExtKt.setTextSizeSp(deleteText, 12.0f);
        ConstraintLayout.LayoutParams deleteTextParams = new ConstraintLayout.LayoutParams(0, 0);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions.
        deleteTextParams.width = -2;
        deleteTextParams.height = -2;
        // Binding both start and end to the button centres the label under it, 8dp below.
        deleteTextParams.topToBottom = this.getDeleteButton().getId();
        deleteTextParams.topMargin = ScreenMetrics.dpToPx(8.0f);
        deleteTextParams.startToStart = this.getDeleteButton().getId();
        deleteTextParams.endToEnd = this.getDeleteButton().getId();
        deleteText.setLayoutParams(deleteTextParams);
        parent.addView(deleteText);

        ImageView downloadIcon = this.getDownloadIcon();
        downloadIcon.setOnClickListener(new ShareImageClickListener(downloadIcon, this));
        downloadIcon.setBackgroundResource(R$drawable.music_video_share_download);
        ConstraintLayout.LayoutParams downloadParams = new ConstraintLayout.LayoutParams(0, 0);
        downloadParams.width = ScreenMetrics.dpToPx(44.0f);
        downloadParams.height = ScreenMetrics.dpToPx(44.0f);
        // Tying top and bottom to the delete button aligns the download icon vertically with it,
        // 24dp to its right.
        downloadParams.topToTop = this.getDeleteButton().getId();
        downloadParams.bottomToBottom = this.getDeleteButton().getId();
        downloadParams.startToEnd = this.getDeleteButton().getId();
        downloadParams.leftMargin = ScreenMetrics.dpToPx(24.0f);
        downloadIcon.setLayoutParams(downloadParams);
        // The download controls are only visible when VideoFlags allows it.
        ViewExtKt.setVisibilityState(downloadIcon, VideoFlags.isTraceEnabled(), false);
        parent.addView(downloadIcon);

        AppCompatTextView saveText = new AppCompatTextView(parent.getContext());
        saveText.setOnClickListener(new ShareButtonClickListener(saveText, this));
        TextViewExtKt.setTextRes(saveText, R$string.music_video_save_to_album);
        TextViewExtKt.setTextColorRes(saveText, textColor);
        TextViewExtKt.setTextSizeSp(saveText, 12.0f);
        saveText.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams saveTextParams = new ConstraintLayout.LayoutParams(0, 0);
        saveTextParams.width = -2;
        saveTextParams.height = -2;
        saveTextParams.topToBottom = this.getDownloadIcon().getId();
        saveTextParams.topMargin = ScreenMetrics.dpToPx(8.0f);
        saveTextParams.startToStart = this.getDownloadIcon().getId();
        saveTextParams.endToEnd = this.getDownloadIcon().getId();
        saveText.setLayoutParams(saveTextParams);
        // The label uses the same flag as the icon, so both are shown or hidden together.
        ViewExtKt.setVisibilityState(saveText, VideoFlags.isTraceEnabled(), false);
        parent.addView(saveText);
    }

    /**
     * The first call runs DeleteButtonViewFactory, and later calls return the same ImageView.
     */
    public final ImageView getDeleteButton() {
        return (ImageView) this.deleteButtonLazy.getValue();
    }
}
