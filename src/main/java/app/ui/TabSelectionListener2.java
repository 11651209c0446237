package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.c_2 {
    public final OfferTabDialogFragment owner;

    public TabSelectionListener2(OfferTabDialogFragment offerTabDialogFragment) {
        this.owner = offerTabDialogFragment;
    }

    @Override
    public final void a(TabLayout.f tab) {
        OfferTabDialogFragment fragment = this.owner;
        fragment.updateTabStyle(tab, true);
        int position = tab.d;
        this.owner.viewPager.setCurrentItem(position);
    }

    @Override
    public final void b(TabLayout.f tab) {
        OfferTabDialogFragment fragment = this.owner;
        fragment.updateTabStyle(tab, false);
    }

    @Override
    public final void c() {
    }
}
