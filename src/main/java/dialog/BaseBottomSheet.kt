package dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * An MVI bottom sheet whose content is built in code: subclasses add their views to [rootView]
 * in setupContent, name the view models they render (getMiddlewares) and set how the sheet
 * shows: background dim, peek height (0 keeps the default) and whether a tap outside closes it.
 */
abstract class BaseBottomSheet : MviBottomSheet() {

    lateinit var rootView: ConstraintLayout
        private set

    abstract fun getMiddlewares(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>>

    abstract fun renderState(newMVIState: MviState)

    abstract fun setupContent()

    open fun getDimAmount(): Float = 0.5f

    open fun getPeekHeight(): Int = 0

    open fun isCancelableOnOutside(): Boolean = true

    /** Runs once the root exists, before setupContent. */
    open fun onInit() {
    }

    override fun getModels(): List<MviViewModel<*, *, *>> = getMiddlewares()

    override fun render(state: MviState) = renderState(state)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = ConstraintLayout(requireContext())
        onInit()
        setupContent()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog ?: return
        sheetDialog.setCanceledOnTouchOutside(isCancelableOnOutside())
        sheetDialog.window?.setDimAmount(getDimAmount())
        val peekHeight = getPeekHeight()
        if (peekHeight > 0 && sheetDialog is BottomSheetDialog) {
            sheetDialog.behavior.peekHeight = peekHeight
        }
    }
}
