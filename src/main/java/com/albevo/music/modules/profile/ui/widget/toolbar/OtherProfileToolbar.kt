/*
 * Builds, in code, a toolbar row with a back icon, a 32dp avatar, a one-line title and a report
 * icon, all placed in a ConstraintLayout that fills the toolbar's width. The init block creates
 * each lazily declared view, gives it an id, positions it against the parent or its neighbours,
 * and adds it to the row. bind later fills the title and avatar from a UserData and decides
 * whether the report icon is visible. Top padding equals the status bar height, and after the
 * first layout pass the toolbar's height is set to 44dp plus that same height, so the row sits
 * below the status bar.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import coil.load
import com.albevo.music.modules.profile.`R$drawable`
import app.util.dimen.ScreenMetrics
import drawable.DrawableFactory
import app.image.configureImageLoader as configureAvatar
import app.profile.model2.UserData
import app.di.AppHelper
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import com.albevo.music.guidelines.`R$color`

class OtherProfileToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    /**
     * Each lazy view calls generateViewId when it is first touched, so its id already exists when
     * init reads it for another view's constraints, for example avatarView's startToEnd =
     * backButton.id.
     */
    val backButton: ImageView by lazy {
        ImageView(context).also {
            it.generateViewId()
        }
    }

    val reportButton: ImageView by lazy {
        ImageView(context).also { it.generateViewId() }
    }

    val avatarView: ImageView by lazy {
        ImageView(context).also { it.generateViewId() }
    }

    val titleView: TextView by lazy {
        TextView(context).also { it.generateViewId() }
    }

    /**
     * Can be called again with a new user: each call overwrites the title, starts a new Coil load
     * for the avatar with configureAvatar applied to the request, and recomputes report
     * visibility. If AppHelper.userInfo is null, the comparison is made against null, so the
     * report icon shows unless userData.uid is also null.
     */
    fun bind(userData: UserData) {
        titleView.text = userData.name
        avatarView.load(userData.avatar) {
            configureAvatar()
        }
        // Reporting is only offered for profiles other than the signed-in user's own.
        reportButton.setVisibilityState(userData.uid != AppHelper.userInfo?.uid, false)
    }

    init {
        setPadding(
            paddingLeft,
            ScreenMetrics.getSystemStatusBarHeight(),
            paddingRight,
            paddingBottom
        )

        // Zero content insets let the ConstraintLayout start at the toolbar's own edges, so the
        // 15dp margins below are measured from those edges and not from the toolbar's default
        // inset.
        setContentInsetsRelative(0, 0)

        val itemView = ConstraintLayout(context)

        val ivBackButton = backButton.apply {
            DrawableFactory.setImage(
                this,
                DrawableFactory.getDrawable(`R$drawable`.music_profile_toolbar_back)
            )

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = ScreenMetrics.dpToPx(15f)
            }
        }
        itemView.addView(ivBackButton)

        val ivReportButton = reportButton.apply {
            DrawableFactory.setImage(
                this,
                DrawableFactory.getDrawable(`R$drawable`.music_profile_report)
            )

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = ScreenMetrics.dpToPx(15f)
            }

            // Stays hidden until bind finds that the profile is not the signed-in user's own.
            setVisibilityState(false, false)
        }
        itemView.addView(ivReportButton)

        val ivAvatar = avatarView.apply {
            DrawableFactory.setImage(this, DrawableFactory.getDrawable(`R$drawable`.music_profile_default_avatar))
            // This is a fixed 32dp square, and the default avatar drawable shows until the Coil
            // load in bind replaces it.
            layoutParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(32f), ScreenMetrics.dpToPx(32f)).apply {
                startToEnd = backButton.id
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = ScreenMetrics.dpToPx(12f)
            }
        }
        itemView.addView(ivAvatar)

        val tvTitle = titleView.apply {
            setTextColorRes(`R$color`.music_guidelines_FF13101A)
            setTextSizeSp(16f)
            applyRegularStrokeFont()
            setLines(1)
            this.ellipsize = TextUtils.TruncateAt.END
            // Width 0 with start and end constraints makes the title take the space between the
            // avatar and the report icon, less 8dp on each side; a single line with end ellipsis
            // cuts a long name off instead of letting it run into the icon.
            layoutParams = ConstraintLayout.LayoutParams(
                0, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = avatarView.id
                endToStart = reportButton.id
                topToTop = avatarView.id
                bottomToBottom = avatarView.id
                setMargins(ScreenMetrics.dpToPx(8f), topMargin, ScreenMetrics.dpToPx(8f), bottomMargin)
            }
        }
        itemView.addView(tvTitle)

        addView(
            itemView,
            Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)
        )

        // Detect when layout has occurred.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            // The listener removes itself on its first call, so the height is forced once and not
            // on every later layout pass; reassigning layoutParams makes the toolbar request a new
            // layout with the new height.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)

                    with(layoutParams) {
                        // Example: if dpToPx(44f) gives 132 px and the status bar is 72 px, the
                        // height becomes 204 px, which leaves 132 px for the row below the top
                        // padding.
                        height = ScreenMetrics.dpToPx(44f) + ScreenMetrics.getSystemStatusBarHeight()
                        this@OtherProfileToolbar.layoutParams = this
                    }
                }
            })
        } else {
            // The View has already been laid out.
            with(layoutParams) {
                height = ScreenMetrics.dpToPx(44f) + ScreenMetrics.getSystemStatusBarHeight()
                this@OtherProfileToolbar.layoutParams = this
            }
        }
    }
}
