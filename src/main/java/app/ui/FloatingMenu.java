/*
 * Builds a floating button near the bottom-start edge of an activity that fans out up to five item
 * icons around itself, filled from a list of MenuItem entries. refreshVisibleItems filters
 * menuItems into visibleItems by expanding placeholders in each link, then calls bindItems, which
 * loads each icon with Glide and attaches its click handler; toggle and collapse later animate
 * those same buttons out and back. bindItems and toggle number items the same way: the item whose
 * order is 0 is the header shown on the open button, and the others take slots 1 to 5 by list
 * index, so each button refers to the same item during binding and animation. Opening and
 * exposures are posted through SdkHelper, and reportClick hands click payloads to a callback held
 * by AdCacheHolder.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads7.TaskRegistry;
import app.callback2.StringCallback;
import app.click.DispatchingClickListener;
import app.config4.DeviceInfoCollector;
import app.context.AppState;
import app.crypto.AppUtils;
import app.display.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.image.ImageOptions;
import app.imagepick.ViewClickHandler;
import app.model.Offer;
import app.util.EmptyUtils;

import albevo.tick.kypolaris.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ConstraintLayout root that creates and owns every child view in its constructor, so the button
 * and mask fields are set once construction finishes.
 */
public final class FloatingMenu extends ConstraintLayout {
    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Whether toggle shows the close icon over the open button; it starts true in the constructor
     * and bindItems replaces it with the header item's showClose.
     */
    public boolean showCloseIcon;
    /**
     * Size part of the height spec from the last onMeasure call, in pixels.
     */
    public Integer measuredHeight = 0;
    public ConstraintLayout menuLayout;
    /**
     * True from the moment toggle opens the menu until collapse or reset runs; toggle reads it to
     * choose a direction, and bindItems reads it to decide whether the open button is visible.
     */
    public Boolean expanded = Boolean.FALSE;
    public float scale = 0.0f;
    /**
     * Full-size overlay behind the buttons that is visible only while expanded.
     */
    public View mask = null;
    public ImageView openButton = null;
    public ImageView closeButton = null;
    public ImageView item1Button = null;
    public ImageView item2Button = null;
    public ImageView item3Button = null;
    public ImageView item4Button = null;
    public ImageView item5Button = null;
    public ImageView redDot = null;
    public Integer radius = DensityUtils.dpToPx(5.0f);
    /**
     * Length in milliseconds of each fly-out and fly-back animator.
     */
    public long duration = 200;
    /**
     * Default bound that bindItems may replace from the header item's linkParam.
     */
    public Integer maxOrder = 999;
    /**
     * Every item as supplied; refreshVisibleItems filters it into visibleItems and does nothing
     * while it is empty.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    /**
     * Filtered items in menuItems order; bindItems and toggle both derive each item's button slot
     * from its index here.
     */
    public ArrayList<MenuItem> visibleItems = new ArrayList<>();

    /**
     * Plain data holder for one menu entry, round-tripped through JSON by toJson and fromJson.
     */
    public static final class MenuItem {
        public String category;
        public String extra;
        public String id;
        public String imageUrl;
        public String label;
        public String link;
        public String linkParam;
        public String name;
        public Integer order;
        public Integer position;
        public String remark;
        public Boolean showClose;
        public String tag;
        public String type;

        /**
         * Writes every field under its own key; org.json removes a key whose value is null, so
         * unset fields are simply absent, and a JSONException is rethrown unchecked.
         */
        public final String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.id);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.name);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.type);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.category);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.imageUrl);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.link);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.linkParam);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.extra);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.showClose);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.position);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.tag);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.label);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.remark);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.order);
                return obj.toString();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Reads every field with the opt methods, which never throw: a missing string becomes an
         * empty string, a missing showClose becomes false, and a missing position or order becomes
         * 0. An entry with no order therefore counts as the header in bindItems and toggle.
         */
        public final void fromJson(JSONObject obj) {
            this.id = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.name = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.type = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.category = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.imageUrl = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.link = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.linkParam = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.extra = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.showClose = Boolean.valueOf(obj.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            this.position = Integer.valueOf(obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            this.tag = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.label = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.remark = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            this.order = Integer.valueOf(obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Callbacks for the menu's expand, collapse, item click and item shown events.
     */
    public interface MenuListener {
        void onCollapse();

        void onExpand();

        void onItemClick();

        void onItemShown();
    }

    /**
     * Builds the whole view tree in code; every view below the outer content layout starts
     * invisible or gone.
     */
    public FloatingMenu(@NonNull Activity context) {
        super(context);
        this.showCloseIcon = true;
        ConstraintLayout content = new ConstraintLayout(context);
        content.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        addView(content);
        View view = new View(context);
        this.mask = view;
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        content.addView(this.mask);
        this.mask.setVisibility(View.INVISIBLE);
        // A tap anywhere on the overlay collapses the open menu.
        this.mask.setOnClickListener(v -> collapse());
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        this.menuLayout = constraintLayout;
        int clMenu = R.id.cl_menu;
        constraintLayout.setId(clMenu);
        // The menu cluster wraps its content and sits against the parent's bottom and start edges,
        // inset 13dp from the start and 150dp from the bottom.
        ConstraintLayout.LayoutParams llp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp.bottomToBottom = 0;
        llp.startToStart = 0;
        llp.setMarginStart(DensityUtils.dpToPx(13.0f));
        llp.bottomMargin = DensityUtils.dpToPx(150.0f);
        this.menuLayout.setLayoutParams(llp);
        this.menuLayout.setVisibility(View.INVISIBLE);
        content.addView(this.menuLayout);
        ImageView imageView = new ImageView(context);
        this.openButton = imageView;
        int i2 = R.id.main_menu_open;
        imageView.setId(i2);
        ConstraintLayout.LayoutParams llp2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp2.height = DensityUtils.dpToPx(55.0f);
        llp2.width = DensityUtils.dpToPx(55.0f);
        // The 55dp open button is pinned to the cluster's start, top and bottom, and every other
        // child is placed relative to it, so it anchors the whole fan.
        llp2.bottomToBottom = clMenu;
        llp2.startToStart = clMenu;
        llp2.topToTop = clMenu;
        this.openButton.setLayoutParams(llp2);
        this.openButton.setScaleType(ImageView.ScaleType.FIT_XY);
        this.openButton.setVisibility(View.INVISIBLE);
        this.openButton.setOnClickListener(new DispatchingClickListener(this, 3));
        // A click dispatcher and a touch listener share this button; this flag is created here and
        // handed only to the touch listener, so each menu has its own pressed state.
        final AtomicBoolean isPressed = new AtomicBoolean(false);
        this.openButton.setOnTouchListener(new DragTouchListener(this, isPressed));
        this.menuLayout.addView(this.openButton);
        ImageView imageView2 = new ImageView(context);
        this.redDot = imageView2;
        imageView2.setId(R.id.red_dot);
        ConstraintLayout.LayoutParams llp3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp3.height = DensityUtils.dpToPx(8.0f);
        llp3.width = DensityUtils.dpToPx(8.0f);
        // The 8dp red dot sits on the open button's top-end corner and starts GONE; the Glide
        // listener in bindItems is what shows it.
        llp3.endToEnd = i2;
        llp3.topToTop = i2;
        this.redDot.setLayoutParams(llp3);
        this.redDot.setBackground(ContextCompat.getDrawable(context, R.drawable.em_ih5z_h90f));
        this.redDot.setVisibility(View.GONE);
        this.menuLayout.addView(this.redDot);
        ImageView imageView3 = new ImageView(context);
        this.closeButton = imageView3;
        imageView3.setId(R.id.main_menu_close);
        ConstraintLayout.LayoutParams llp4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp4.height = DensityUtils.dpToPx(38.0f);
        llp4.width = DensityUtils.dpToPx(38.0f);
        // Constrained to all four sides of the open button, the 38dp close icon is centred on it
        // and stands in for it while the menu is expanded.
        llp4.bottomToBottom = i2;
        llp4.endToEnd = i2;
        llp4.startToStart = i2;
        llp4.topToTop = i2;
        this.closeButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.dy_axlg_qix3));
        this.closeButton.setLayoutParams(llp4);
        this.closeButton.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.closeButton);
        ImageView imageView4 = new ImageView(context);
        this.item1Button = imageView4;
        int item1 = R.id.item_1;
        imageView4.setId(item1);
        ConstraintLayout.LayoutParams llp5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp5.height = DensityUtils.dpToPx(48.0f);
        llp5.width = DensityUtils.dpToPx(48.0f);
        // Slot 1 sits directly above the open button, 45dp clear of its top edge.
        llp5.bottomMargin = DensityUtils.dpToPx(45.0f);
        llp5.bottomToTop = i2;
        llp5.endToEnd = i2;
        llp5.startToStart = i2;
        this.item1Button.setLayoutParams(llp5);
        this.item1Button.setScaleType(ImageView.ScaleType.FIT_XY);
        // INVISIBLE rather than GONE keeps the slot laid out, so its getX and getY stay meaningful
        // for the offset animations and for slots 2 and 4, which are constrained to the slots
        // around them.
        this.item1Button.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.item1Button);
        ImageView imageView5 = new ImageView(context);
        this.item2Button = imageView5;
        imageView5.setId(R.id.item_2);
        ConstraintLayout.LayoutParams llp6 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp6.height = DensityUtils.dpToPx(48.0f);
        llp6.width = DensityUtils.dpToPx(48.0f);
        // Slot 2 fills the upper-right diagonal: its top lines up with slot 1, its bottom with the
        // open button's top, and it is centred horizontally between the open button's end and slot
        // 3's end.
        llp6.bottomToTop = i2;
        int item3 = R.id.item_3;
        llp6.endToEnd = item3;
        llp6.topToTop = item1;
        llp6.startToEnd = i2;
        this.item2Button.setLayoutParams(llp6);
        this.item2Button.setScaleType(ImageView.ScaleType.FIT_XY);
        this.item2Button.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.item2Button);
        ImageView imageView6 = new ImageView(context);
        this.item3Button = imageView6;
        imageView6.setId(item3);
        ConstraintLayout.LayoutParams llp7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp7.height = DensityUtils.dpToPx(48.0f);
        llp7.width = DensityUtils.dpToPx(48.0f);
        // Slot 3 sits to the right of the open button, vertically centred on it, with a 45dp gap.
        llp7.setMarginStart(DensityUtils.dpToPx(45.0f));
        llp7.bottomToBottom = i2;
        llp7.startToEnd = i2;
        llp7.topToTop = i2;
        this.item3Button.setLayoutParams(llp7);
        this.item3Button.setScaleType(ImageView.ScaleType.FIT_XY);
        this.item3Button.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.item3Button);
        ImageView imageView7 = new ImageView(context);
        this.item4Button = imageView7;
        imageView7.setId(R.id.item_4);
        ConstraintLayout.LayoutParams llp8 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp8.height = DensityUtils.dpToPx(48.0f);
        llp8.width = DensityUtils.dpToPx(48.0f);
        // The chained assignment constrains slot 4's bottom to slot 5 and also keeps slot 5's id
        // for the next view; slot 4 mirrors slot 2 on the lower-right diagonal, between the open
        // button's bottom and slot 5's bottom.
        int item5 = llp8.bottomToBottom = R.id.item_5;
        llp8.endToEnd = item3;
        llp8.startToEnd = i2;
        llp8.topToBottom = i2;
        this.item4Button.setLayoutParams(llp8);
        this.item4Button.setScaleType(ImageView.ScaleType.FIT_XY);
        this.item4Button.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.item4Button);
        ImageView imageView8 = new ImageView(context);
        this.item5Button = imageView8;
        imageView8.setId(item5);
        ConstraintLayout.LayoutParams llp9 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp9.height = DensityUtils.dpToPx(48.0f);
        llp9.width = DensityUtils.dpToPx(48.0f);
        // Slot 5 sits directly below the open button, 45dp clear of its bottom edge.
        llp9.topMargin = DensityUtils.dpToPx(45.0f);
        llp9.endToEnd = i2;
        llp9.startToStart = i2;
        llp9.topToBottom = i2;
        this.item5Button.setLayoutParams(llp9);
        this.item5Button.setScaleType(ImageView.ScaleType.FIT_XY);
        this.item5Button.setVisibility(View.INVISIBLE);
        this.menuLayout.addView(this.item5Button);
    }

    /**
     * Opens the menu, or collapses it if it is already open. Each visible item gets its slot the
     * same way bindItems assigns it, and that slot's button flies from the open button's position
     * to its own laid-out place.
     */
    public final void toggle() {
        if (this.expanded.booleanValue()) {
            collapse();
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        this.expanded = true;
        // The red dot is hidden as soon as the menu opens.
        this.redDot.setVisibility(View.INVISIBLE);
        this.mask.setVisibility(View.VISIBLE);
        this.openButton.setVisibility(View.INVISIBLE);
        if (this.showCloseIcon) {
            this.closeButton.setVisibility(View.VISIBLE);
        }
        Integer visibleItemPosition = 0;
        boolean created = false;
        // Worked slots: for visibleItems [header, A, B] the header is slot 0 and A and B take
        // slots 1 and 2 by index; without a header, [A, B] gives A slot 1 and B slot 2 through i +
        // 1. In this loop only the header is reported through trackExposure.
        for (int i = 0; i < this.visibleItems.size(); i++) {
            MenuItem item = this.visibleItems.get(i);
            if (((Integer) item.order).intValue() == 0) {
                visibleItemPosition = 0;
                trackExposure(item);
                created = true;
            } else {
                // Items before the header get i + 1 and items after it get i, so the header's
                // index is skipped and no two items share a slot; for example, [A, header, B]
                // gives A slot 1 and B slot 2. This matches bindItems only while both methods see
                // the same list.
                visibleItemPosition = Integer.valueOf(created ? i : i + 1);
            }
            int visibleItemPosition2 = ((Integer) visibleItemPosition).intValue();
            if (visibleItemPosition2 != 1) {
                if (visibleItemPosition2 != 2) {
                    if (visibleItemPosition2 != 3) {
                        if (visibleItemPosition2 != 4) {
                            if (visibleItemPosition2 == 5) {
                                this.item5Button.setVisibility(View.VISIBLE);
                                float dx = this.openButton.getX() - this.item5Button.getX();
                                float dy = this.openButton.getY() - this.item5Button.getY();
                                ObjectAnimator oa1 = ObjectAnimator.ofFloat(this.item5Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dx, 0.0f);
                                oa1.setDuration(this.duration);
                                ObjectAnimator oa2 = ObjectAnimator.ofFloat(this.item5Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dy, 0.0f);
                                oa2.setDuration(this.duration);
                                // Each playTogether call adds to the same set and none of the
                                // animators depends on another, so all items fly out together when
                                // the set starts.
                                animatorSet.playTogether(oa1, oa2);
                            } else {
                                // The header item and unknown positions are not animated or reported
                                continue;
                            }
                        } else {
                            this.item4Button.setVisibility(View.VISIBLE);
                            float dx2 = this.openButton.getX() - this.item4Button.getX();
                            float dy2 = this.openButton.getY() - this.item4Button.getY();
                            ObjectAnimator oa12 = ObjectAnimator.ofFloat(this.item4Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dx2, 0.0f);
                            oa12.setDuration(this.duration);
                            ObjectAnimator oa22 = ObjectAnimator.ofFloat(this.item4Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dy2, 0.0f);
                            oa22.setDuration(this.duration);
                            animatorSet.playTogether(oa12, oa22);
                        }
                    } else {
                        this.item3Button.setVisibility(View.VISIBLE);
                        // The offset is measured from current on-screen positions, which include
                        // any translation already applied, and the item animates from that offset
                        // to 0. Example: the open button at x 100 and slot 3 at x 193 give dx -93,
                        // so slot 3 starts 93px to the left and slides right into place.
                        float dx3 = this.openButton.getX() - this.item3Button.getX();
                        float dy3 = this.openButton.getY() - this.item3Button.getY();
                        ObjectAnimator oa13 = ObjectAnimator.ofFloat(this.item3Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dx3, 0.0f);
                        oa13.setDuration(this.duration);
                        ObjectAnimator oa23 = ObjectAnimator.ofFloat(this.item3Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dy3, 0.0f);
                        oa23.setDuration(this.duration);
                        animatorSet.playTogether(oa13, oa23);
                    }
                } else {
                    this.item2Button.setVisibility(View.VISIBLE);
                    float dx4 = this.openButton.getX() - this.item2Button.getX();
                    float dy4 = this.openButton.getY() - this.item2Button.getY();
                    ObjectAnimator oa14 = ObjectAnimator.ofFloat(this.item2Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dx4, 0.0f);
                    oa14.setDuration(this.duration);
                    ObjectAnimator oa24 = ObjectAnimator.ofFloat(this.item2Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dy4, 0.0f);
                    oa24.setDuration(this.duration);
                    animatorSet.playTogether(oa14, oa24);
                }
            } else {
                this.item1Button.setVisibility(View.VISIBLE);
                float dx5 = this.openButton.getX() - this.item1Button.getX();
                float dy5 = this.openButton.getY() - this.item1Button.getY();
                ObjectAnimator oa15 = ObjectAnimator.ofFloat(this.item1Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dx5, 0.0f);
                oa15.setDuration(this.duration);
                ObjectAnimator oa25 = ObjectAnimator.ofFloat(this.item1Button, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dy5, 0.0f);
                oa25.setDuration(this.duration);
                animatorSet.playTogether(oa15, oa25);
            }
            // Each item in slots 1 to 5 is posted once per opening, after its animators are
            // queued.
            SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TrackingParamMap(this, item));
        }
        animatorSet.start();
        // The opening time is saved as a decimal millisecond string.
        AppPrefs.getInstance().putString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
    }

    /**
     * Animates all five item buttons from their places onto the open button, whether or not they
     * hold an item, and restores the closed-state visibility of the mask and buttons at once.
     */
    public final void collapse() {
        AnimatorSet set = new AnimatorSet();
        this.expanded = false;
        this.mask.setVisibility(View.INVISIBLE);
        this.openButton.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.INVISIBLE);
        buildOffsetAnimation(set, this.openButton, this.item1Button);
        buildOffsetAnimation(set, this.openButton, this.item2Button);
        buildOffsetAnimation(set, this.openButton, this.item3Button);
        buildOffsetAnimation(set, this.openButton, this.item4Button);
        buildOffsetAnimation(set, this.openButton, this.item5Button);
        // The listener receives this menu; this method itself never changes the visibility of the
        // item buttons.
        set.addListener(new ResetVisibilityListener(this));
        set.start();
    }

    /**
     * Closes without animation: it sets the same flag and visibility as collapse and also hides
     * every item button at once. Translations left by earlier animations are not touched.
     */
    public final void reset() {
        this.expanded = false;
        this.mask.setVisibility(View.INVISIBLE);
        this.openButton.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.INVISIBLE);
        this.item1Button.setVisibility(View.INVISIBLE);
        this.item2Button.setVisibility(View.INVISIBLE);
        this.item3Button.setVisibility(View.INVISIBLE);
        this.item4Button.setVisibility(View.INVISIBLE);
        this.item5Button.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a nested JSON click payload: the item's own JSON with id, link and a fixed value
     * added, wrapped in an outer object next to an Offer parsed from the link. The exposure is
     * posted before delivery, so it is sent even when no callback is registered.
     */
    public final void reportClick(MenuItem data) {
        try {
            JSONObject jsondata = new JSONObject();
            JSONObject jsonData = new JSONObject(data.toJson());
            jsonData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.id);
            jsonData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.link);
            jsonData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonData);
            TaskManager.getInstance();
            Offer offer = TaskManager.parseTask(data.link);
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), SdkHelper.toJsonString(offer));
            trackExposure(data);
            String event = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            String payload = jsondata.toString();
            // The callback is held through a SoftReference; if it was never set or has been
            // collected, the payload is dropped without error.
            SoftReference<StringCallback> callbackRef = AdCacheHolder.getInstance().slotB;
            StringCallback cb;
            if (callbackRef == null) {
                cb = null;
            } else {
                cb = callbackRef.get();
            }
            if (cb == null) {
                return;
            }
            cb.onUpdate(event, payload);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads each visible item's image into its slot's button and attaches that slot's click
     * handler; the header goes onto the open button and also sets the close-icon flag. Slots above
     * 5 match no case and are skipped.
     */
    public final void bindItems() {
        boolean hasHeader = false;
        // The guard checks menuItems, not visibleItems, so a list filtered down to nothing just
        // binds no items.
        if (this.menuItems.isEmpty()) {
            return;
        }
        Integer position = 0;
        for (int i = 0; i < this.visibleItems.size(); i++) {
            MenuItem item = this.visibleItems.get(i);
            if (((Integer) item.order).intValue() == 0) {
                position = 0;
                this.showCloseIcon = item.showClose;
                if (!EmptyUtils.isEmptyCharSequence(item.linkParam)) {
                    this.maxOrder = EmptyUtils.isEmptyCharSequence(item.linkParam) ? this.maxOrder : Integer.getInteger(item.linkParam);
                }
                hasHeader = true;
            } else {
                position = Integer.valueOf(hasHeader ? i : i + 1);
            }
            switch (position.intValue()) {
                case 0:
                    RequestBuilder<Drawable> request = Glide.with(this).load(item.imageUrl).apply(ImageOptions.defaultOptions);
                    RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                        // Shows the red dot unless the menu was already opened today
                        @Override
                        public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // With no stored time the check is skipped and the dot shows.
                            // Returning false on both paths lets Glide still place the image into
                            // the open button.
                            String lastClickDate = AppPrefs.getInstance().prefs.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
                            if (!EmptyUtils.isEmptyCharSequence(lastClickDate)) {
                                long timestamp = Long.parseLong(lastClickDate);
                                Calendar calendar = Calendar.getInstance();
                                // Fields 11, 13, 12 and 14 are Calendar.HOUR_OF_DAY, SECOND,
                                // MINUTE and MILLISECOND, which gives local midnight today.
                                // Example: a time stored at 09:00 today falls inside [midnight,
                                // midnight + 86400000) and keeps the dot hidden; a time from 23:59
                                // yesterday is before midnight and shows it.
                                calendar.set(11, 0);
                                calendar.set(13, 0);
                                calendar.set(12, 0);
                                calendar.set(14, 0);
                                long todayStartTimestamp = calendar.getTimeInMillis();
                                boolean isToday = timestamp >= todayStartTimestamp && timestamp < todayStartTimestamp + 86400000L;
                                if (isToday) {
                                    return false;
                                }
                            }
                            FloatingMenu.this.redDot.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(@Nullable GlideException imageLoadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure to Glide's normal handling and leaves
                            // the red dot unchanged.
                            return false;
                        }
                    };
                    request.listener(listener);
                    request.into(this.openButton);
                    ImageView imageView = this.openButton;
                    // 4 and 0 are View.INVISIBLE and View.VISIBLE: the open button stays hidden
                    // while the close icon stands in for it during expansion.
                    imageView.setVisibility(this.expanded.booleanValue() ? 4 : 0);
                    continue;
                case 1:
                    loadImage(item.imageUrl, this.item1Button);
                    // Each slot gets its own listener class, built with the item and the slot
                    // number.
                    this.item1Button.setOnClickListener(new ItemClickListener2(this, item, position.intValue()));
                    continue;
                case 2:
                    loadImage(item.imageUrl, this.item2Button);
                    this.item2Button.setOnClickListener(new CardClickListener(this, item, position.intValue()));
                    continue;
                case 3:
                    loadImage(item.imageUrl, this.item3Button);
                    this.item3Button.setOnClickListener(new ItemClickListener(this, item, position.intValue()));
                    continue;
                case 4:
                    loadImage(item.imageUrl, this.item4Button);
                    this.item4Button.setOnClickListener(new ViewClickHandler(position.intValue(), this, item, 1));
                    continue;
                case 5:
                    loadImage(item.imageUrl, this.item5Button);
                    this.item5Button.setOnClickListener(new ClickDispatcher(position.intValue(), this, item, 1));
                    continue;
            }
        }
    }

    /**
     * Expands placeholders in a link or link parameter by plain string replacement in a fixed
     * order, so each step sees the output of the steps before it. Null and empty input both return
     * null.
     */
    public final String replaceVariables(String text) {
        if (text == null) {
            return null;
        }
        if (EmptyUtils.isEmptyCharSequence(text)) {
            return null;
        }
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // A device-info value replaces its placeholder only when it is non-empty; otherwise
            // the placeholder stays in the text.
            String str = (String) DeviceInfoCollector.getInstance().getDeviceInfo().get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(str)) {
                text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
            }
        }
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String str2 = (String) DeviceInfoCollector.getInstance().getDeviceInfo().get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(str2)) {
                text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str2);
            }
        }
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String str3 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str3);
        }
        // The package name is substituted only when the application object is available and
        // reports a non-empty name.
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                && AppState.getApplication() != null) {
            String packageName = AppState.getApplication().getPackageName();
            if (!EmptyUtils.isEmptyCharSequence(packageName)) {
                text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), packageName);
            }
        }
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String str4 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str4);
        }
        if (text.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            text = text.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Posts an exposure event with the item's name and link. The double-brace map is an anonymous
     * HashMap subclass that captures both this menu and the item.
     */
    public final void trackExposure(MenuItem data) {
        SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.name);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.link);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Loads the URL into the given view with the shared default options, using the lifecycle Glide
     * derives from this view.
     */
    public final void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this).load(url).apply(ImageOptions.defaultOptions);
        request.into(imageView);
    }

    /**
     * Reverse of toggle's fly-out: animates the target from 0 to the offset that places it over
     * the source, so the item ends on top of the open button. The offset uses current positions,
     * including any translation.
     */
    public final void buildOffsetAnimation(AnimatorSet set, ImageView from, ImageView to) {
        float dx = from.getX() - to.getX();
        float dy = from.getY() - to.getY();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(to, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0.0f, dx);
        oa1.setDuration(this.duration);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(to, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0.0f, dy);
        oa2.setDuration(this.duration);
        set.playTogether(oa1, oa2);
    }

    /**
     * Bubble sort by ascending order, done in place. It swaps only neighbours that are strictly
     * greater, so equal orders keep their relative position, and it repeats passes until one makes
     * no swap. Example [3, 0, 1]: the first pass gives [0, 1, 3] and the second makes no swap.
     * Empty and one-item lists finish at once; a null order throws when it is unboxed.
     */
    public static void sortByOrder(ArrayList<MenuItem> objects) {
        boolean sorted = false;
        while (!sorted) {
            sorted = true;
            for (int i = 1; i < objects.size(); i++) {
                if (objects.get(i - 1).order.intValue() > objects.get(i).order.intValue()) {
                    MenuItem temp = objects.get(i - 1);
                    objects.set(i - 1, objects.get(i));
                    objects.set(i, temp);
                    sorted = false;
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any view Animation set on this layout when it leaves the window.
        clearAnimation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each direct child is first measured with spec 0, which is UNSPECIFIED with size 0,
        // before the normal ConstraintLayout pass runs.
        Integer numberOfChildren = Integer.valueOf(getChildCount());
        for (int i = 0; i < numberOfChildren.intValue(); i++) {
            View child = getChildAt(i);
            child.measure(0, 0);
        }
        this.measuredHeight = Integer.valueOf(View.MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rebuilds visibleItems from menuItems and rebinds them. When menuItems is empty it returns
     * before clearing, so the previous visibleItems and their bindings remain.
     */
    public final void refreshVisibleItems() {
        if (this.menuItems.isEmpty()) {
            return;
        }
        this.visibleItems.clear();
        for (int i = 0; i < this.menuItems.size(); i++) {
            MenuItem item = this.menuItems.get(i);
            String link = null;
            // An item with no link is always kept, as the filter below accepts an empty link.
            if (!EmptyUtils.isEmptyCharSequence(item.link)) {
                String rawLink = item.link;
                String linkParam = item.linkParam;
                // With no link parameter, or no slot for it in the link, only the link's own
                // placeholders are expanded. Otherwise the expanded parameter is URL-encoded and
                // inserted into the link first; if the parameter expands to nothing, link stays
                // null and the item is kept.
                if (EmptyUtils.isEmptyCharSequence(linkParam) || !rawLink.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    link = replaceVariables(rawLink);
                } else {
                    String value = replaceVariables(linkParam);
                    if (!EmptyUtils.isEmptyCharSequence(value)) {
                        try {
                            value = URLEncoder.encode(value, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        rawLink = rawLink.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
                        link = replaceVariables(rawLink);
                    }
                }
            }
            DeepLink2 hit;
            // An item is dropped only when its link parses as a DeepLink2 of TYPE_LINK, its id
            // differs from a fixed id string, and TaskRegistry has no task named by the link's
            // title; every other outcome keeps it.
            if (EmptyUtils.isEmptyCharSequence(link) || (hit = DeepLink2.parse(link)) == null || hit.adType == null
                    || !hit.adType.equals(DeepLink2.TYPE_LINK)
                    || item.id.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    || TaskRegistry.findFirstByName(hit.title) != null) {
                this.visibleItems.add(item);
            }
        }
        bindItems();
    }
}
