/*
 * Crops the image file named by the "origin" extra into the "dest" file as a square PNG, capped at
 * 200x200, using an embedded UCropFragment. It sets up a title bar and cancel and crop buttons.
 * The crop button sets isCropping and asks the fragment to crop and save. The fragment reports
 * back through loadingProgress, which shows a dialog only while isCropping is set, and
 * onCropFinish. On success onCropFinish returns the output file's absolute path under "result" and
 * finishes; on error it shows a toast. The MVI hooks supply no view models and ignore state.
 */
package com.albevo.music.modules.imagepick.crop

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.ui.view.ThrottledClickListener
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$color`
import imagepick.binding.CropBinding
import com.sydavo.ui.app.mvi.MVIActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import ui.dialog.LoadingTipDialog
import shape.ShapeDrawableBuilder
import java.io.File

class ImageCropActivity : MVIActivity(), UCropFragmentCallback {

    // The binding is inflated through its static inflate method, looked up by name
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val binding = CropBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CropBinding
        // The content view is set as a side effect of the first binding access, which is the title
        // padding step in onCreate.
        setContentView(binding.root)
        binding
    }
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = emptyList()

    /**
     * Set only by the crop button, so loading reports that arrive before a crop is requested show
     * no dialog.
     */
    private var isCropping = false
    /**
     * Assigned in onCreate, and the crop button reads it only after that.
     */
    private lateinit var cropFragment: UCropFragment
    private var loadingDialogFragment: LoadingTipDialog? = null

    override fun loadingProgress(showLoader: Boolean) {
        Log.e("imagePickCROP", "===loadingProgress:$showLoader")
        if (showLoader && isCropping) {
            val tip = getString(com.albevo.music.modules.imagepick.`R$string`.music_imagepick_cropping)
            val dialog = LoadingTipDialog.Factory.newInstance(tip)
            // The reference is kept so onCropFinish can dismiss this dialog.
            loadingDialogFragment = dialog
            dialog.show(supportFragmentManager, LoadingTipDialog::class.java.name)
        }
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        Log.e("imagePickCROP", "===onCropFinish:$result")
        // Dismissing with state loss allowed also works after the activity has saved its state.
        loadingDialogFragment?.dismissAllowingStateLoss()
        isCropping = false
        // Only RESULT_OK and UCrop.RESULT_ERROR are handled; any other code leaves the screen open
        // with the dialog already gone.
        when (result!!.mResultCode) {
            RESULT_OK -> {
                val outUri = UCrop.getOutput(result.mResultData)
                if (outUri != null) {
                    Log.e("imagePickCROP", "======${outUri.toFile().absolutePath}")
                    // toFile needs a file-scheme Uri, which the destination has because it was
                    // built from File.toUri.
                    setResult(
                        RESULT_OK,
                        Intent().apply { putExtra("result", outUri.toFile().absolutePath) })
                    finish()
                } else {
                    showToastWithDefaults("xxxxxx")
                }
            }

            UCrop.RESULT_ERROR -> {
                val error = UCrop.getError(result.mResultData)
                // A missing throwable falls back to a generic message instead of the throwable's
                // text.
                if (error != null) {
                    Log.e("imagePick", "handleCropError: ", error)
                    showToastWithDefaults(error.message.toString())
                } else {
                    showToastWithDefaults("error")
                }
            }
        }
    }

    override fun onState(newMVIState: MviState) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        setLightStatusBar(true)
        // Edge-to-edge content draws under the status bar, so the title bar is padded down by the
        // status bar's height.
        binding.titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0)

        binding.titleLayout.apply {
            setTitle(getString(com.albevo.music.modules.imagepick.`R$string`.music_imagepick_crop_title))
            background = ShapeDrawableBuilder().apply {
                solidColor(`R$color`.music_guidelines_black)
            }.build()
            setTitleColor(getColor(`R$color`.music_guidelines_white))
            setBackButtonColor(getColor(`R$color`.music_guidelines_white))
        }

        binding.cancelButton.apply {
            background = ShapeDrawableBuilder().apply {
                setStroke(`R$color`.music_guidelines_FFE0E0E0, 0.5f)
                setCornerRadii(4f, 4f, 4f, 4f)
            }.build()

            text = getString(com.albevo.music.modules.imagepick.`R$string`.music_imagepick_crop_page_cancel)

            // ThrottledClickListener(1000) limits handling of repeated taps, here and on the crop
            // button.
            setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    finish()
                }
            })
        }

        binding.cropButton.apply {
            background = ShapeDrawableBuilder().apply {
                solidColor(`R$color`.music_guidelines_FFFF247B)
                setCornerRadii(4f, 4f, 4f, 4f)
            }.build()
            text = getString(com.albevo.music.modules.imagepick.`R$string`.music_imagepick_crop_page_sure)

            setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // The isAdded check keeps a tap that comes before the fragment is attached
                    // from starting a crop.
                    if (cropFragment.isAdded) {
                        isCropping = true
                        cropFragment.cropAndSaveImage()
                    }
                }
            })
        }

        // A missing extra becomes the text "null" through toString, and that text is used as the
        // file path.
        val originPath = intent.getStringExtra("origin").toString()
        val destPath = intent.getStringExtra("dest").toString()

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setAllowedGestures(1, 2, 3)

        // The 1:1 ratio with a 200x200 cap means the output is square and at most 200 pixels on
        // each side.
        val ucrop = UCrop.of(File(originPath).toUri(), File(destPath).toUri())
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .withOptions(options)

        // After the activity is recreated, the existing fragment is found by its tag and reused,
        // so a second copy is not created; otherwise a new one is built from the UCrop intent
        // extras.
        cropFragment = supportFragmentManager.findFragmentByTag(UCropFragment::class.java.name) as? UCropFragment
            ?: ucrop.getFragment(ucrop.getIntent(this).getExtras())

        // commitNow adds the fragment before onCreate returns, so isAdded is already true when the
        // buttons can first be tapped.
        if (!cropFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(binding.cropContent.id, cropFragment, UCropFragment::class.java.name)
            .commitNowAllowingStateLoss()
    }
}
