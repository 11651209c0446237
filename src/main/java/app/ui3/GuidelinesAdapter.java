/*
 * Builds the settings screen list. The constructor assembles, once, an ordered list of
 * SettingsCategory objects whose items all share the supplied click callback, and chooses the
 * optional categories from AppHelper's login state and the user's registration source.
 * RecyclerView then creates one CategoryRowView holder per category. Binding fills that row from
 * scratch with a title, one AccountItemView per item and, when the category asks for it, a divider
 * line. Only the constructor fills the list, so login state is read at construction time alone.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.guidelines.R$color;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.preferences.items.AboutCategory;
import app.preferences.items.AccountCategory;
import app.preferences.items.AccountControlCategory;
import app.preferences.items.AppLanguageItem;
import app.preferences.items.ClearCacheItem;
import app.preferences.items.CopyrightPolicyItem;
import app.preferences.items.AboutCategory1;
import app.preferences.items.LogoutItem;
import app.preferences.items.MyAccountItem;
import app.preferences.items.PrivacyPolicyItem;
import app.preferences.items.RegularCategory;
import app.preferences.items.SettingsCategory;
import app.preferences.items.SettingsItem;
import app.preferences.items.TermsOfServiceItem;
import app.preferences.items.VersionInformationItem;
import app.di.AppHelper;
import app.ui.view.TextViewExtKt;
import user.model.AccountModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class GuidelinesAdapter extends RecyclerView.Adapter {
    /**
     * One entry per displayed row, in display order; getItemCount and onBindViewHolder both index
     * into it.
     */
    public final ArrayList<SettingsCategory> items;

    public GuidelinesAdapter(kotlin.jvm.functions.Function1<SettingsItem, kotlin.Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = new ArrayList();
        ArrayList categories = new ArrayList();

		  // The account category needs login state 1 and a registration source that lowercases to
		  // "email" or "mobile". A null user or source yields null, which matches neither.
		  // Locale.ROOT keeps the lowercasing the same on every device locale.
		  if (AppHelper.getLoginState() == 1) {
            AccountModel accountModel = AppHelper.userInfo;
            String source;
            final String loweredSource = accountModel != null && (source = accountModel.regSource) != null ? source.toLowerCase(Locale.ROOT) : null;
			   if (Intrinsics.areEqual(loweredSource, "email") || Intrinsics.areEqual(loweredSource, "mobile")) {
                categories.add(new AccountCategory(CollectionsKt.listOf(new MyAccountItem(onItemClick))));
			   }
		  }
        // Add order fixes display order. Logged out gives 3 categories, logged in by email or
        // mobile gives 5, and logged in by any other source gives 4.
        categories.add(new RegularCategory(CollectionsKt.listOf(new AppLanguageItem(onItemClick))));

        categories.add(new AboutCategory(CollectionsKt.listOf(new SettingsItem[]{new TermsOfServiceItem(onItemClick), new PrivacyPolicyItem(onItemClick), new CopyrightPolicyItem(onItemClick)})));

        categories.add(new AboutCategory1(CollectionsKt.listOf(new SettingsItem[]{new ClearCacheItem(onItemClick), new VersionInformationItem(onItemClick)})));

        if (AppHelper.getLoginState() == 1) {
            categories.add(new AccountControlCategory(CollectionsKt.listOf(new LogoutItem(onItemClick))));
        }

        this.items.addAll(categories);

	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		SettingsCategory category = this.items.get(position);
		Intrinsics.checkNotNullParameter(category, "category");
		View view = holder.itemView;
		// A view that is not a CategoryRowView is left untouched rather than failing the bind.
		CategoryRowView categoryRowView = (CategoryRowView) (view instanceof CategoryRowView ? view : null);
		if (categoryRowView != null) {
			categoryRowView.category = category;
			// Recycled rows still hold the previous category's children, and without this call
			// titles and items would pile up.
			categoryRowView.removeAllViews();
			AppCompatTextView titleView = new AppCompatTextView(categoryRowView.getContext());
			TextViewExtKt.setTextColorRes(titleView, R$color.music_guidelines_FFA6A6A6);
			TextViewExtKt.setTextSizeSp(titleView, 14.0f);
			TextViewExtKt.setTextRes(titleView, category.getCategoryRes());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Insets the title 15dp on the left, with 24dp above and 8dp below; the right margin
			// keeps its existing value.
			layoutParams.setMargins(ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(24.0f), layoutParams.rightMargin, ScreenMetrics.dpToPx(8.0f));
			titleView.setLayoutParams(layoutParams);
			categoryRowView.addView(titleView);
			Iterable<SettingsItem> categoryItems = category.getItems();
			Iterator iterator = categoryItems.iterator();
			while (iterator.hasNext()) {
				SettingsItem value = (SettingsItem) iterator.next();
				Context context = categoryRowView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				// A new row view is built for each item on every bind, and each row is a fixed
				// 50dp tall across the full width.
				AccountItemView itemRow = new AccountItemView(context, null);
				itemRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(50.0f)));
				itemRow.bind(value);
				categoryRowView.addView(itemRow);
			}

			// The divider is a 0.5dp line inset 15dp on both sides, with 16dp above it, filled
			// through ShapeDrawableBuilder.
			if (category.getHasDivider()) {
				View dividerView = new View(categoryRowView.getContext());
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(0.5f));
				layoutParams2.setMargins(ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(16.0f), ScreenMetrics.dpToPx(15.0f), layoutParams2.bottomMargin);
				dividerView.setLayoutParams(layoutParams2);
				ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
				builder.solidColor(R$color.music_guidelines_FFE0E0E0);
				dividerView.setBackground(builder.build());
				categoryRowView.addView(dividerView);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, because every row is the same kind of container.
		Intrinsics.checkNotNullParameter(parent, "parent");
		Context context = parent.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "parent.context");
		CategoryRowView view = new CategoryRowView(context);
		// Wrap-content height lets the row grow with however many items it is bound to.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new CategoryViewHolder(view);
	}
}
