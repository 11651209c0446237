/*
 * Panel base for a single video item that binds the panel's data and callbacks to a
 * VideoItemViewModel2. Share info comes from the view model's repository and the item data from
 * getItemData. Extra icon taps go to ReportActionHandler and share selections go to
 * ShareActionHandler. Both handlers are created once in the constructor and point back to this
 * panel.
 */
package ui.video.share;

import android.view.View;

import app.content.model.VideoItemData;
import app.share2.ShareInfo;
import app.share2.ShareSheetProvider;
import app.ui2.BaseComponentFragment;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

public class VideoItemActions extends VideoSharePanel {
    public final VideoItemViewModel2 viewModel;
    public ReportActionHandler menuHandler;
    public ShareActionHandler shareHandler;

    public VideoItemActions(BaseComponentFragment baseComponentFragment, VideoItemViewModel2 videoItemViewModel2) {
        super(baseComponentFragment);
        this.viewModel = videoItemViewModel2;
        // viewModel is assigned first, so the handlers created here find it set whenever they are
        // invoked.
        this.menuHandler = new ReportActionHandler(this);
        this.shareHandler = new ShareActionHandler(this);
    }

    @Override
    public final ShareSheetProvider getShareInfo() {
        return this.viewModel.repository;
    }

    @Override
    public final VideoItemData getMusicItem() {
        return this.viewModel.getItemData();
    }

    @Override
    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> getOnExtraClick() {
        return this.menuHandler;
    }

    @Override
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> getOnShareSelected() {
        return this.shareHandler;
    }
}
