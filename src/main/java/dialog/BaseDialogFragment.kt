/*
 * Base for dialogs whose content is a single ConstraintLayout that the subclass builds once in
 * initView and that is then reused across view recreations. onCreateView prepares the dialog
 * window and returns the cached root. onStart sizes and positions the window through overridable
 * hooks for height, gravity and dim amount.
 */
package dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.web.WebNormalDialogFragment
import ui.dialog.ListBottomDialog

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    lateinit var rootView: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Dismissal on an outside touch and general cancelability, such as the back press,
            // both follow this hook. By default only ListBottomDialog subclasses return true.
            setCanceledOnTouchOutside(isCancelableOnTouchOutside())
            isCancelable = isCancelableOnTouchOutside()
            window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
        }
        // rootView outlives the fragment's view, so initView runs only on the first call and later
        // calls reuse the tree already built.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
            initView()
        }
        // A view can have only one parent. Detaching the cached root from its previous parent
        // stops the framework from throwing when it attaches the root again.
        if (rootView.parent != null) {
            val parent = rootView.parent as ViewGroup
            parent.removeView(rootView)
        }
        container?.removeView(rootView)
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 是否点击外部消失，false不消失，true消失
     */
    open fun isCancelableOnTouchOutside(): Boolean {
        return this is ListBottomDialog
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && activity != null) {
            dialog?.window?.let { window ->
                val dm = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
                if (isFullWidth()) {
                    // Width is always the display width. isFullWidth only switches the height
                    // between MATCH_PARENT and getDialogHeight, and by default it is true only for
                    // WebNormalDialogFragment.
                    window.setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT)
                } else {
                    window.setLayout(dm.widthPixels, getDialogHeight())
                }
                // The attributes are edited and then reassigned so that the new gravity and dim
                // amount are applied to the window.
                val params: WindowManager.LayoutParams? = window.attributes
                params?.gravity = getGravity()
                params?.dimAmount = getDimAmount()
                window.attributes = params
            }
        }
    }

    /**
     * 弹窗高度是否铺满屏幕
     */
    open fun isFullWidth(): Boolean {
        return this is WebNormalDialogFragment
    }

    /**
     * 弹窗high
     */
    open fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 弹窗现实的位置
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 背景透明度
     */
    open fun getDimAmount(): Float {
        return 0.5f
    }

    abstract fun initView()
}
