/*
 * Turns a banner item tapped in the profile detail fragment into a click action for that
 * fragment's ad manager. Each invoke reads the fragment's btyw manager, copies only the item's
 * origin into a fresh banner entry and passes a ClickBanner action to the manager. It returns
 * Unit, so it serves as a Kotlin one-argument callback.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import kotlin.Unit;
import app.ads9.AdManager;
import app.ads9.BannerAction;
import app.ads9.BannerList;
import app.banner.BannerItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BannerItemHandler extends Lambda implements Function1
{
    /**
     * btyw is read from this fragment on every invoke rather than at construction, so it only has
     * to be set before the first click.
     */
    public final ProfileDetailFragment fragment;

    public BannerItemHandler( ProfileDetailFragment fragment )
    {
        super( 1 );
        this.fragment = fragment;
    }

    public final Object invoke( Object item )
    {
        BannerItem code;
        AdManager adManager;
        BannerList.BannerItem banner;
        Intrinsics.checkNotNullParameter( code = (BannerItem)item, "bannerItem" );
        // If btyw was never assigned, the Kotlin intrinsic throws here; the following throw null
        // is never reached.
        if( ( adManager = fragment.btyw ) == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "btyw" );
            throw null;
        }
        ( banner = new BannerList.BannerItem( 0 ) ).setOrigin( code.origin );
        adManager.handleAction( new BannerAction.ClickBanner( banner ) );
        return Unit.INSTANCE;
    }
}
