/*
 * Builds a profile-edit screen in code around a UserBasicInfo passed in the launching intent under
 * "info", and returns the edited object as the activity result when the screen finishes. onCreate
 * lays out the title, a dismissible tip banner, the avatar with its overlays, and four editable
 * rows in a ConstraintLayout, filling each row from baseInfo and attaching a click handler. Edits
 * come back two ways: onActivityResult reads name, bio and picked-image results, and onState
 * applies gender, avatar and birthday states from UpdateUserInfoViewModel. Each accepted change is
 * written to baseInfo as well as to the visible row, so finish always returns the current values.
 * onEffect drives one shared loading dialog and the error toasts, while the permission launcher,
 * the settings dialog and the bottom-sheet picker control avatar selection.
 */
package com.albevo.music.modules.profile.ui.update

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.albevo.music.foundation.widget.R as WidgetR
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$font`
import com.albevo.music.modules.imagepick.`R$string` as ImagePickR_string
import com.albevo.music.modules.imagepick.repository.ImageMeta
import com.albevo.music.modules.profile.`R$drawable`
import com.albevo.music.modules.profile.`R$string`
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.util.dimen.ScreenMetrics
import profile2.UserBasicInfo
import app.image.configureImageLoader
import profile.update.item.UpdateItemView
import java.text.SimpleDateFormat
import java.util.Locale
import ui.dialog.ListBottomDialog
import ui.dialog.LoadingTipDialog
import ui.dialog.MusicGuidelinesDialog
import shape.ShapeDrawableBuilder
import app.ui2.applyEdgeToEdge
import app.ui2.showToastWithDefaults
import app.profile.update.AvatarClick
import app.profile.update.BioEditClick
import app.profile.update.BirthdayDialogClick
import app.profile.update.CameraPickHandler
import app.profile.update.GenderDialogClick
import app.profile.update.HideOverlayClick
import app.profile.update.NameEditClick
import app.profile.update.TitleClick
import app.profile.update.UpdateUserInfoEffect
import app.profile.update.UpdateUserInfoIntent
import app.profile.update.UpdateUserInfoState
import app.profile.update.UpdateUserInfoUiState
import app.profile.update.UpdateUserInfoViewModel
import app.ui.view.generateViewId
import app.ui.view.setFontRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp

class UpdateUserInfoActivity : MVIActivity() {

    /**
     * Activity-scoped view model. getModels returns it as the only model, and the dispatch in
     * onActivityResult sends avatar updates to it.
     */
    val viewModel by viewModels<UpdateUserInfoViewModel>()

    var rootView: ConstraintLayout? = null
    /**
     * Each view is created on first `.value` access and gets a generated id at that moment. This
     * is why a constraint can name a sibling's id before that sibling is added to the layout.
     */
    @JvmField val titleLayout: Lazy<TitleLayout> = lazy { TitleLayout(this, null).also { it.generateViewId() } }
    @JvmField val contentLayout: Lazy<ConstraintLayout> = lazy { ConstraintLayout(this).also { it.generateViewId() } }
    val topTipView: Lazy<TextView> = lazy { TextView(this).also { it.generateViewId() } }
    val closeIcon: Lazy<ImageView> = lazy { ImageView(this).also { it.generateViewId() } }
    val avatarView: Lazy<ImageView> = lazy { ImageView(this).also { it.generateViewId() } }
    val avatarBackground: Lazy<ImageView> = lazy { ImageView(this).also { it.generateViewId() } }
    val avatarTipIcon: Lazy<ImageView> = lazy { ImageView(this).also { it.generateViewId() } }
    val avatarTipText: Lazy<TextView> = lazy { TextView(this).also { it.generateViewId() } }
    val nicknameItem: Lazy<UpdateItemView> = lazy { UpdateItemView(this, null).also { it.generateViewId() } }
    val bioItem: Lazy<UpdateItemView> = lazy { UpdateItemView(this, null).also { it.generateViewId() } }
    val firstDivider: Lazy<View> = lazy { View(this).also { it.generateViewId() } }
    val genderItem: Lazy<UpdateItemView> = lazy { UpdateItemView(this, null).also { it.generateViewId() } }
    val birthdayItem: Lazy<UpdateItemView> = lazy { UpdateItemView(this, null).also { it.generateViewId() } }
    val secondDivider: Lazy<View> = lazy { View(this).also { it.generateViewId() } }

    /**
     * Assigned in onCreate from the intent extra and then changed in place by every successful
     * edit. finish sends this same object back under "info".
     */
    lateinit var baseInfo: UserBasicInfo

    /**
     * The pattern yields text such as "2001-07-15". Locale.ENGLISH keeps the digits and format the
     * same whatever the device locale is.
     */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Holds the dialog most recently opened by showLoading. dismissLoading acts only on this
     * reference.
     */
    var loadingDialogFragment: LoadingTipDialog? = null

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing lets content go under the status bar, so the title adds
        // status-bar-height top padding further down.
        applyEdgeToEdge()

        if (rootView == null) {
            rootView = ConstraintLayout(this)
        }
        rootView!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setContentView(rootView!!)

        val serializableExtra = intent.getSerializableExtra("info")
        // The caller must put a UserBasicInfo under "info". A missing or different extra makes
        // this cast throw, and onCreate stops here.
        baseInfo = serializableExtra as UserBasicInfo

        val root = rootView!!
        root.addView(titleLayout.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Top padding equal to the status bar height pushes the title text below the system
            // bar that edge-to-edge drawing leaves on top of it.
            setPadding(
                0, ScreenMetrics.getStatusBarHeight(this@UpdateUserInfoActivity),
                0, 0,
            )
            applyDefaultStyle()
            setTitle(getString(`R$string`.music_profile_updateinfo_title))
        })
        root.addView(contentLayout.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // The banner hangs below the title. The avatar is placed below the banner, so when
                // the banner is GONE the avatar moves up under the title.
                topToBottom = titleLayout.value.id
            }
            background = ShapeDrawableBuilder()
                .apply { solidColor(`R$color`.music_guidelines_FFF5F6F7) }
                .build()
            // The tip is hidden once every profile field is filled in
            visibility = if ((baseInfo.gender == 1 || baseInfo.gender == 2)
                && baseInfo.bio.isNotEmpty()
                && baseInfo.avatar.isNotEmpty()
                && baseInfo.userName.isNotEmpty()
                && baseInfo.birthday.isNotEmpty()
                && baseInfo.birthday != "0000-00-00"
            ) {
                // Example: gender 0, or birthday "0000-00-00" with every other field filled, still
                // leaves the banner VISIBLE. Only gender 1 or 2 together with five non-empty, real
                // values hides it.
                View.GONE
            } else {
                View.VISIBLE
            }
        })
        contentLayout.value.addView(topTipView.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = closeIcon.value.id
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Without constrainedWidth, wrap_content text could grow past its end constraint
                // and push the 30dp close icon out of the banner.
                constrainedWidth = true
                leftMargin = ScreenMetrics.dpToPx(15f)
                rightMargin = ScreenMetrics.dpToPx(15f)
                topMargin = ScreenMetrics.dpToPx(6f)
                bottomMargin = ScreenMetrics.dpToPx(6f)
            }
            setTextSizeSp(13f)
            setTextColorRes(`R$color`.music_guidelines_FF666666)
            text = getString(`R$string`.music_profile_updateinfo_top_tip)
            setFontRes(`R$font`.product_sans_regular2)
        })
        contentLayout.value.addView(closeIcon.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(30f),
                ScreenMetrics.dpToPx(30f)
            ).apply {
                startToEnd = topTipView.value.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = ScreenMetrics.dpToPx(7f)
                rightMargin = ScreenMetrics.dpToPx(7f)
            }
            // The 8dp padding on each side of the 30dp box leaves a 14dp glyph but keeps the full
            // 30dp as the touch target.
            setPadding(
                ScreenMetrics.dpToPx(8f),
                ScreenMetrics.dpToPx(8f),
                ScreenMetrics.dpToPx(8f),
                ScreenMetrics.dpToPx(8f),
            )
            setOnClickListener(HideOverlayClick(this@apply, this@UpdateUserInfoActivity))
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@UpdateUserInfoActivity,
                    WidgetR.drawable.music_foundation_widget_close
                )
            )
            setColorFilter(getColor(`R$color`.music_guidelines_FF666666))
        })
        root.addView(avatarView.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(90f),
                ScreenMetrics.dpToPx(90f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = contentLayout.value.id
                topMargin = ScreenMetrics.dpToPx(30f)
            }
            // The initial image is loaded from the URL or path in baseInfo.avatar. After a
            // successful upload, onState reloads the view from the local file instead.
            load(baseInfo.avatar) {
                configureImageLoader()
            }
            setOnClickListener(AvatarClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(avatarBackground.value.apply {
            // A 0x0 size with all four edges pinned to avatarView makes this overlay match the
            // avatar exactly, 90dp by 90dp.
            layoutParams = ConstraintLayout.LayoutParams(
                0, 0
            ).apply {
                startToStart = avatarView.value.id
                endToEnd = avatarView.value.id
                bottomToBottom = avatarView.value.id
                topToTop = avatarView.value.id
            }
            val drawable = ShapeDrawableBuilder()
                .apply { solidColor(`R$color`.music_guidelines_80000000) }
                .build()
            // The solid-color drawable is cropped to a circle, so the overlay covers only the
            // round avatar area and not its square bounds.
            load(drawable) {
                transformations(CircleCropTransformation())
            }
        })
        root.addView(avatarTipIcon.value.apply {
            // With all four edges pinned to the avatar, this 34dp icon stays centred on the 90dp
            // avatar.
            layoutParams = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(34f),
                ScreenMetrics.dpToPx(34f)
            ).apply {
                startToStart = avatarView.value.id
                endToEnd = avatarView.value.id
                bottomToBottom = avatarView.value.id
                topToTop = avatarView.value.id
            }
            load(`R$drawable`.music_profile_update_avatar_tip)
        })
        root.addView(avatarTipText.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = avatarView.value.id
                constrainedWidth = true
                topMargin = ScreenMetrics.dpToPx(10f)
                leftMargin = ScreenMetrics.dpToPx(16f)
                rightMargin = ScreenMetrics.dpToPx(16f)
            }
            setTextSizeSp(14f)
            setTextColorRes(`R$color`.music_guidelines_FF13101A)
            setFontRes(`R$font`.product_sans_regular2)
            text = getString(`R$string`.music_profile_updateinfo_avatar_tip)
            setOnClickListener(TitleClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(nicknameItem.value.apply {
            // Width 0 means match-constraints, so each row stretches between the parent's start
            // and end. Every row is 50dp tall.
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(50f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = avatarTipText.value.id
                topMargin = ScreenMetrics.dpToPx(40f)
            }
            setTitle(getString(`R$string`.music_profile_updateinfo_user_name))
            setSubtitle(baseInfo.userName)
            setOnClickListener(NameEditClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(bioItem.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(50f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = nicknameItem.value.id
            }
            setTitle(getString(`R$string`.music_profile_updateinfo_bio))
            setSubtitle(baseInfo.bio)
            // hintView is lazy inside UpdateItemView. Setting its text here fills the hint for the
            // bio row.
            hintView.value.text = getString(`R$string`.music_profile_updateinfo_bio_tip)
            setOnClickListener(BioEditClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(firstDivider.value.apply {
            // A hairline, 0.5dp converted to pixels, inset 15dp on both sides. The rows below
            // chain from its id, so removing it would break their vertical positions.
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(0.5f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = bioItem.value.id
                leftMargin = ScreenMetrics.dpToPx(15f)
                rightMargin = ScreenMetrics.dpToPx(15f)
                topMargin = ScreenMetrics.dpToPx(16f)
            }
            background = ShapeDrawableBuilder()
                .apply { solidColor(`R$color`.music_guidelines_FFE0E0E0) }
                .build()
        })
        root.addView(genderItem.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(50f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = firstDivider.value.id
                topMargin = ScreenMetrics.dpToPx(16f)
            }
            setTitle(getString(`R$string`.music_profile_updateinfo_gender))
            setSubtitle(genderText(baseInfo.gender))
            hintView.value.text = getString(`R$string`.music_profile_updateinfo_gender_tip)
            setOnClickListener(GenderDialogClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(birthdayItem.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(50f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = genderItem.value.id
            }
            setTitle(getString(`R$string`.music_profile_updateinfo_birthday))
            // The value "0000-00-00" counts as no birthday and shows an empty subtitle. Any other
            // stored string is shown as it is.
            setSubtitle(if (baseInfo.birthday == "0000-00-00") "" else baseInfo.birthday)
            hintView.value.text = getString(`R$string`.music_profile_updateinfo_birthday_tip)
            setOnClickListener(BirthdayDialogClick(this@apply, this@UpdateUserInfoActivity))
        })
        root.addView(secondDivider.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ScreenMetrics.dpToPx(0.5f)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = birthdayItem.value.id
                leftMargin = ScreenMetrics.dpToPx(15f)
                rightMargin = ScreenMetrics.dpToPx(15f)
                topMargin = ScreenMetrics.dpToPx(16f)
            }
            background = ShapeDrawableBuilder()
                .apply { solidColor(`R$color`.music_guidelines_FFE0E0E0) }
                .build()
        })
    }

    override fun finish() {
        if (this::baseInfo.isInitialized) {
            val intent = Intent()
            intent.putExtra("info", baseInfo)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Maps the stored gender code to display text. 1 gives the male string, 2 the female string,
     * and anything else, such as 0, gives "", which leaves the row subtitle blank.
     */
    fun genderText(gender: Int): String {
        return when (gender) {
            1 -> {
                getString(`R$string`.music_profile_updateinfo_gender_male)
            }
            2 -> {
                getString(`R$string`.music_profile_updateinfo_gender_female)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. If every requested permission is granted, the picker
     * opens; a single denial opens the dialog in go-to-settings mode. An empty result map also
     * counts as all granted.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) {
                showAvatarPicker(this)
            } else {
                showPermissionDialog(true)
            }
        }

    /**
     * goSetting picks what the confirm button does. When true, it opens this app's system settings
     * page under request code 199. When false, it asks for the camera permission again. Cancel
     * dismisses the dialog and finishes the screen, so finish still returns baseInfo.
     */
    fun showPermissionDialog(goSetting: Boolean) {
        val dialog = MusicGuidelinesDialog.Factory.newInstance(
            getString(ImagePickR_string.music_imagepick_permission_request_title),
            getString(ImagePickR_string.music_imagepick_permission_request_desc),
            if (goSetting) {
                getString(ImagePickR_string.music_imagepick_permission_request_go_setting)
            } else {
                getString(ImagePickR_string.music_imagepick_permission_request_sure)
            },
            getString(ImagePickR_string.music_imagepick_permission_request_cancel),
        )
        dialog.listener = object : MusicGuidelinesDialog.ActionListener {
            override fun onSure() {
                dialog.dismissAllowingStateLoss()
                if (goSetting) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // "package:" plus this app's package name tells the settings intent which
                    // app's detail page to open.
                    intent.data = Uri.parse("package:${packageName}")
                    startActivityForResult(intent, 199)
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }

            override fun onCancel() {
                dialog.dismissAllowingStateLoss()
                finish()
            }
        }
        dialog.show(supportFragmentManager, MusicGuidelinesDialog::class.java.name)
    }

    /**
     * Each success state updates baseInfo first and then the row, so the object finish returns
     * matches what the screen shows. UpdateUserInfoState values other than these three are
     * ignored.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState is UpdateUserInfoUiState) {
            when (val sub = newMVIState.state) {
                is UpdateUserInfoState.GenderSuccess -> {
                    baseInfo.gender = sub.result
                    genderItem.value.setSubtitle(genderText(sub.result))
                }
                is UpdateUserInfoState.AvatarSuccess -> {
                    val result = sub.result
                    if (result != null) {
                        // The stored avatar takes result.path, but the view is reloaded from
                        // result.localPath, so the visible image comes from the local file. A null
                        // result leaves both untouched.
                        baseInfo.avatar = result.path
                        avatarView.value.load(result.localPath) {
                            configureImageLoader()
                        }
                    }
                }
                is UpdateUserInfoState.BirthdaySuccess -> {
                    // The birthday string is stored and shown exactly as the state gives it, with
                    // no reformatting through dateFormat.
                    baseInfo.birthday = sub.result
                    birthdayItem.value.setSubtitle(sub.result)
                }
                else -> {
                }
            }
        }
    }

    /**
     * For all three fields the pattern is the same: a Loading effect opens the loading dialog, a
     * Saved effect dismisses it, and an Error effect shows its message as a toast. AvatarProgress
     * only updates the percentage text.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is UpdateUserInfoEffect.GenderError) {
            showToastWithDefaults(newMVIEffect.error)
        } else if (newMVIEffect is UpdateUserInfoEffect.AvatarError) {
            showToastWithDefaults(newMVIEffect.error)
        } else if (newMVIEffect is UpdateUserInfoEffect.BirthdayError) {
            showToastWithDefaults(newMVIEffect.error)
        } else if (newMVIEffect is UpdateUserInfoEffect.AvatarLoading) {
            showLoading()
        } else if (newMVIEffect is UpdateUserInfoEffect.AvatarProgress) {
            var ef = newMVIEffect.progress
            // Progress is capped, so 100 shows as "97%" and 50 as "50%". The dialog closes only
            // when AvatarSaved calls dismissLoading.
            if (ef > 97) {
                ef = 97
            }
            loadingDialogFragment?.let { dialog ->
                val tip = "$ef%"
                // The tip is always stored on the dialog object. The text view is written directly
                // only while the dialog is added to the fragment manager.
                dialog.tip = tip
                if (dialog.isAdded) {
                    (dialog.tipView.value as TextView).text = tip
                }
            }
        } else if (newMVIEffect is UpdateUserInfoEffect.AvatarSaved) {
            dismissLoading()
        } else if (newMVIEffect is UpdateUserInfoEffect.BirthdayLoading) {
            showLoading()
        } else if (newMVIEffect is UpdateUserInfoEffect.BirthdaySaved) {
            dismissLoading()
        } else if (newMVIEffect is UpdateUserInfoEffect.GenderLoading) {
            showLoading()
        } else if (newMVIEffect is UpdateUserInfoEffect.GenderSaved) {
            dismissLoading()
        }
    }

    /**
     * Every call creates and shows a new dialog and replaces the previous reference. If two
     * Loading effects come before a Saved, only the later dialog is dismissed.
     */
    fun showLoading() {
        loadingDialogFragment = LoadingTipDialog.Factory.newInstance(getString(`R$string`.music_profile_updateinfo_updating))
        loadingDialogFragment!!.show(supportFragmentManager, LoadingTipDialog::class.java.name)
    }

    fun dismissLoading() {
        loadingDialogFragment?.dismissAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data.toString()
        // Request codes 100, 101 and 102 select the name, bio and image-pick results. Results
        // other than RESULT_OK, and any other code, are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val userName = data?.getStringExtra("userName")
            // A missing, empty or whitespace-only name is discarded, and the current name stays in
            // baseInfo and on the row.
            if (userName.isNullOrBlank()) {
                return
            }
            baseInfo.userName = userName
            nicknameItem.value.setSubtitle(baseInfo.userName)
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            val path = data?.getStringExtra("bio")
            baseInfo.bio = path.toString()
            bioItem.value.setSubtitle(baseInfo.bio)
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            val result = data?.getParcelableArrayListExtra<ImageMeta>("com.albevo.music.modules.imagepick.result")!!
            data.toString()
            // Only the first picked image is used, and its path goes to the view model as
            // AvatarUpdate. An empty list changes nothing.
            if (result.isNotEmpty()) {
                val uri = result[0]
                viewModel.dispatchIntent(UpdateUserInfoIntent.AvatarUpdate(uri.path))
            }
        }
    }

    companion object {

        const val NONE = 0

        /**
         * Called from the permission callback when every permission is granted. It builds a bottom
         * list dialog with two entries, take picture first and photo second, plus a cancel color
         * and a bold flag passed through the arguments bundle.
         */
        @JvmStatic
        fun showAvatarPicker(activity: UpdateUserInfoActivity) {
            val items = arrayListOf<CharSequence>(
                activity.getString(`R$string`.music_profile_updateinfo_avatar_take_picture),
                activity.getString(`R$string`.music_profile_updateinfo_avatar_photo),
            )
            val bundle = Bundle()
            bundle.putCharSequenceArrayList("item", items)
            bundle.putInt("cancelColor", `R$color`.music_guidelines_FFFF247B)
            bundle.putBoolean("bold", true)
            val dialog = ListBottomDialog()
            dialog.arguments = bundle
            // CameraPickHandler receives both the activity and the dialog, and handles what
            // happens when an entry is tapped.
            dialog.listener = CameraPickHandler(activity, dialog)
            dialog.show(activity.supportFragmentManager, ListBottomDialog::class.java.name)
        }
    }
}
