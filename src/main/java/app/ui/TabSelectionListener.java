package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.c_2 {
    public final EarnFragment owner;

    public TabSelectionListener(EarnFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void a(TabLayout.f tab) {
        owner.updateTabStyle(tab, true);
        int position = tab.d;
        owner.viewPager.setCurrentItem(position);
    }

    @Override
    public final void b(TabLayout.f tab) {
        owner.updateTabStyle(tab, false);
    }
}
