/*
 * Shows a bottom-anchored dialog with a close button, a scrollable two-tab strip and a ViewPager
 * of two FeedListFragment pages. onCreateView builds all views in code. onViewCreated then fills
 * tabTitles and fragments in step, builds each tab's custom view, and wires the pager adapter with
 * page and tab listeners that hold this fragment. updateTabStyle restyles a tab's text and status
 * icon by its selected state, and onStart sizes the window to full width and three quarters of the
 * screen height.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.display.DensityUtils;
import albevo.tick.kypolaris.R;
import app.config2.LrReporter;
import tracking.EventTracker;
import app.crypto.AppUtils;

public class OfferTabDialogFragment extends TransparentDialogFragment implements View.OnClickListener {

    /**
     * Index of the tab given the selected style while the tabs are built, and the one bolded at
     * the end of onViewCreated.
     */
    public static final int INITIAL_INDEX = 0; // Default start on "Progress"
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Kept in step with tabTitles: entry i is the page for title i.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * These views are created in onCreateView and read by onViewCreated, so onViewCreated relies
     * on onCreateView having run first.
     */
    public ViewPager viewPager;
    public FixedTabLayout tabLayout;
    /**
     * Set once; onViewCreated only builds an adapter while this is null and the pager has none.
     */
    public FragmentTabAdapter pagerAdapter;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Root container
        ConstraintLayout root = new ConstraintLayout(requireContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_offer_dialog));

        // 1. Close Button (Top Right)
        ImageView btnClose = new ImageView(requireContext());
        btnClose.setId(R.id.ivClose);
        btnClose.setImageResource(R.drawable.ic_close);
        btnClose.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The close icon is 20dp square, pinned to the parent's top-end corner with 16dp top and
        // 15dp right margins; its clicks go to onClick.
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20));
        closeParams.topMargin = DensityUtils.dpToPx(16);
        closeParams.rightMargin = DensityUtils.dpToPx(15);
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        btnClose.setLayoutParams(closeParams);
        btnClose.setOnClickListener(this);
        root.addView(btnClose);

        // 2. Tab Layout
        tabLayout = new FixedTabLayout(requireContext());
        tabLayout.setId(R.id.tabLayout);
        tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_transparent));

        ConstraintLayout.LayoutParams tabParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tabParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tabParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        tabParams.topMargin = DensityUtils.dpToPx(20);
        tabLayout.setLayoutParams(tabParams);

        // Reset the layout setting to 0 and re-apply it
        TabLayout baseTabLayout = tabLayout;
        // Scrollable mode lets tabs keep their natural widths inside a WRAP_CONTENT strip aligned
        // to the parent's start.
        baseTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setUnboundedRipple(false);
        // The built-in indicator is removed and made transparent; the selected state is shown
        // instead by the ivItemTabStatus icon in each custom tab view.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.color_transparent));
        tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.colorFF9C9DA6),
                Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        root.addView(tabLayout);

        // 3. ViewPager
        viewPager = new ViewPager(requireContext());
        viewPager.setId(R.id.myOfferViewpager);

        ConstraintLayout.LayoutParams pagerParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0); // 0 height because we use constraints
        // A zero height with top constrained to the tabs and bottom to the parent makes the pager
        // fill the space below the tab strip.
        pagerParams.topToBottom = R.id.tabLayout;
        pagerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        pagerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        pagerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        viewPager.setLayoutParams(pagerParams);
        root.addView(viewPager);

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        int[] size = getWindowSize(requireContext());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Full width and three quarters of the height, multiplied before dividing: a 2400 px
            // tall screen gives 2400 * 3 / 4 = 1800 px.
            window.setLayout(size[0], size[1] * 3 / 4);
        }
    }

    private int[] getWindowSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // Starts from the display metrics, then tries a reflected Display method that fills a
        // Point; if it throws, the error goes to LrReporter and the metrics values are returned.
        try {
            Point realSize = new Point();
            Display.class.getMethod(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Point.class).invoke(d, realSize);
            // Both dimensions are replaced only when the reflective call returns without throwing.
            widthPixels = realSize.x;
            heightPixels = realSize.y;
        } catch (Throwable t) {
            LrReporter.sendWithParams(null, t.toString(),
                    AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
        }

        return new int[]{widthPixels, heightPixels};
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Track the event
        analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        // Clearing first keeps titles and fragments from growing if the view is created again for
        // the same fragment instance.
        this.tabTitles.clear();
        this.fragments.clear();
        // Titles pass through SdkHolder.applyFilter here and again when set on each tab's
        // TextView.
        this.tabTitles.add(SdkHolder.applyFilter(requireContext().getString(R.string.tab_progress)));
        this.tabTitles.add(SdkHolder.applyFilter(requireContext().getString(R.string.tab_completed)));

        // Each pass builds the page and the tab for one title, so titles, pages and tabs stay
        // equal in count.
        for (int i = 0; i < this.tabTitles.size(); i++) {
            Fragment fragment = new FeedListFragment();
            Bundle bundle = new Bundle();
            // Every page gets position 0 and its tab index as type, so page 0 is type 0 and page 1
            // is type 1.
            bundle.putInt(FeedListFragment.ARG_POSITION_KEY, 0);
            bundle.putInt(FeedListFragment.ARG_TYPE_KEY, i);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);

            String title = this.tabTitles.get(i);

            TabLayout.Tab newTab = this.tabLayout.newTab();
            Context context = this.getContext();
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int height = DensityUtils.dpToPx(40);
            // A width of -2 is WRAP_CONTENT; each tab cell is 40dp tall.
            relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, height));
            Context context1 = this.getContext();
            TextView textView = new TextView(context1);
            textView.setId(R.id.tvItemTabContent);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the title in the cell.
            layoutParams.addRule(13);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(16.0F);
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorFF9C9DA6));
            relativeLayout.addView(textView);
            Context context2 = this.getContext();
            ImageView imageView = new ImageView(context2);
            imageView.setId(R.id.ivItemTabStatus);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, which place the
            // status icon below the title's centre. It stays GONE until updateTabStyle shows it.
            layoutParams1.addRule(14);
            layoutParams1.addRule(12);
            layoutParams1.setMargins(0, 0, 0, DensityUtils.dpToPx(0));
            imageView.setLayoutParams(layoutParams1);
            imageView.setVisibility(View.GONE);
            String style = AdIconFactory.styleKeyA;
            int iconRes = style.equals(style) || !AdIconFactory.styleKeyB.equals(style)
                    ? R.drawable.ic_tab_indicator
                    : R.drawable.ic_tab_indicator_alt;
            imageView.setImageResource(iconRes);
            relativeLayout.addView(imageView);
            textView.setText(SdkHolder.applyFilter(title));
            newTab.setCustomView(relativeLayout);

            // Append the tab; the first one added is selected
            TabLayout tabs = this.tabLayout;
            // The third argument to addTab is true only while the strip has no tabs, so only the
            // first tab added becomes selected.
            boolean empty = tabs.getTabCount() == 0;
            tabs.addTab(newTab, tabs.getTabCount(), empty);
            // With INITIAL_INDEX 0, tab 0 gets the selected style and tab 1 the unselected one.
            this.updateTabStyle(newTab, i == INITIAL_INDEX);
        }

        // These checks keep a pager from getting a second adapter or a second page listener if
        // this runs again.
        if (this.viewPager != null && this.pagerAdapter == null && this.viewPager.getAdapter() == null) {
            // The child fragment manager ties the page fragments to this dialog's lifecycle.
            this.pagerAdapter = new FragmentTabAdapter(this.fragments, this.getChildFragmentManager());
            this.viewPager.setAdapter(this.pagerAdapter);

            this.viewPager.addOnPageChangeListener(new TabPageListener2(this));
        }

        // Both TabSelectionListener2 and the page listener above receive this fragment.
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener2(this));
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(INITIAL_INDEX);
        // The bold span is applied only when the tab itself carries text; the loop above puts
        // titles on the custom TextView, not on the tab.
        if (tabAt != null && tabAt.getText() != null) {
            String text = tabAt.getText().toString().trim();
            SpannableString spannable = new SpannableString(text);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the span covers the whole trimmed
            // string.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 17);
            tabAt.setText(spannable);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the close icon registers this listener. dismissAllowingStateLoss avoids an
        // exception if the tap arrives after state is saved.
        if (v.getId() == R.id.ivClose) {
            this.dismissAllowingStateLoss();
        }

    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps cancel the dialog; the window sits at the bottom and uses the pop_animation
        // style for enter and exit.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_animation);
        return dialog;
    }

    /**
     * Tabs without a custom view are skipped. A selected tab gets 18sp, a colour from
     * Color.parseColor on an AppUtils.xorDecrypt result, bold text and a visible icon. An
     * unselected tab gets 16sp, the grey colour resource, normal text and a hidden icon.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = (TextView)tab.getCustomView().findViewById(R.id.tvItemTabContent);
            ImageView imageView = (ImageView)tab.getCustomView().findViewById(R.id.ivItemTabStatus);
            float textSize = isSelected ? 18.0F : 16.0F;
            textView.setTextSize(textSize);
            textView.setTextColor(isSelected ? Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : ContextCompat.getColor(this.requireContext(), R.color.colorFF9C9DA6));
            // 1 and 0 are Typeface.BOLD and NORMAL; 0 and 8 below are View.VISIBLE and View.GONE.
            textView.setTypeface(Typeface.defaultFromStyle(isSelected ? 1 : 0));
            imageView.setVisibility(isSelected ? 0 : 8);
        }

    }

}
