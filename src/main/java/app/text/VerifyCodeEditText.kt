/*
 * Draws a fixed number of code cells in place of the normal EditText text. onMeasure splits the
 * width into figures equal cells. onDraw outlines each cell, centres one typed character per cell
 * and draws a blinking vertical cursor in the next empty cell. A main-looper Handler toggles
 * hideCursor every cursorDuration ms while the view is attached. An inner TextWatcher refreshes
 * textLength, notifies CodeChangeListener and hides the keyboard once every cell is filled. Styled
 * attributes read in init set the count, spacing, colours, radius and stroke widths, and onDraw
 * depends on itemWidth having been set by onMeasure.
 */
package app.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.albevo.music.R
import java.util.Timer
import java.util.TimerTask

class VerifyCodeEditText constructor(
    context: Context,
    private val attributes: AttributeSet?,
    defStyleAttr: Int
) : AppCompatEditText(context, attributes, defStyleAttr) {
    constructor(context: Context, attributes: AttributeSet?) :
        this(context, attributes, android.R.attr.editTextStyle)

    /**
     * Called before and after every text change, with the text handed on by the inner watcher.
     */
    @JvmField
    var listener: CodeChangeListener? = null
    var codeMargin = 0
    var cursorColor = 0
    var cursorWidth = 0f
    var selectBorderColor = 0

    /**
     * Number of cells; init replaces this default with the figures attribute, and it drives the
     * cell width, the loops in onDraw and the filled check in the watcher.
     */
    @JvmField var figures = 6
    private var borderRadius = 4f
    private var borderWidth = 1f
    private var normalBorderColor = 0
    private var hideCursor = false
    private var cursorDuration = 400
    /**
     * Cell width in pixels, computed in onMeasure; it stays 0 until the first measure.
     */
    private var itemWidth = -0
    /**
     * Cached text length, refreshed in afterTextChanged and again at the start of onDraw; it
     * selects the highlighted cell and the cursor position.
     */
    @JvmField var textLength = 0
    private var handler: Handler? = null
    private val normalPaint = Paint()
    private val selectedPaint = Paint()
    private val cursorPaint = Paint()
    /**
     * beforeCodeChange receives the text as it was before an edit and afterCodeChange the text
     * after it.
     */
    abstract interface CodeChangeListener {
        abstract fun beforeCodeChange(editable: Editable?)

        abstract fun afterCodeChange(editable: Editable?)
    }

    /**
     * The keyboard hide uses the context and window token of et, the view this watcher was created
     * for.
     */
    private inner class EditTextWatcher(var et: TextView) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            textLength = text!!.length
            invalidate()
            listener?.afterCodeChange(s);
            // Once every figure is filled, a keyboard hide is scheduled 500 ms later, run on a new
            // Timer's background thread.
            if (textLength >= figures) hideKeyboard();
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            listener?.beforeCodeChange(s as Editable?);
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        private fun hideKeyboard() {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    val imm = et.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(et.windowToken, 0)
                }
            }, 500)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler?.sendEmptyMessage(111)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing every pending message ends the self-reposting blink loop, so it stops while the
        // view is off screen.
        handler?.removeCallbacksAndMessages(null)
    }

    @SuppressLint("DrawAllocation")
    protected override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so the EditText's own text and cursor are not drawn;
        // everything visible comes from the three passes below.
        val text = text
        textLength = text!!.length
        // Cell width minus horizontal padding; with itemWidth 168 and no padding, each cell is 168
        // px wide.
        val pwidth = itemWidth - paddingLeft - paddingRight
        val pHeight = measuredHeight - paddingTop - paddingBottom
        for (i in 0 until figures) {
            canvas.save()
            // Cell i starts after i cells and i margins, moved in by the stroke width: with pwidth
            // 168, codeMargin 14 and borderWidth 1, cell 2 spans 365 to 532.
            val left = (i * pwidth + i * codeMargin).toFloat() + borderWidth
            val right = left + pwidth - borderWidth
            // The last cell's right edge is pulled in by one more stroke width.
            val rect = RectF(
                left,
                borderWidth,
                (if (i == figures - 1) right - borderWidth else right),
                pHeight - borderWidth
            )
            // Only the cell at index textLength, the next one to fill, gets the selected border;
            // once all figures are filled, no cell matches.
            if (i == textLength) {
                canvas.drawRoundRect(rect, borderRadius, borderRadius, selectedPaint)
            } else {
                canvas.drawRoundRect(rect, borderRadius, borderRadius, normalPaint)
            }
            canvas.restore()
        }
        val code: String = getText().toString()
        for (i in 0 until code.length) {
            canvas.save()
            // Each character is centred in its cell at i * (pwidth + codeMargin) + pwidth / 2,
            // drawn with the view's own paint and current text colour.
            val characterX = (i * pwidth + i * codeMargin).toFloat() + pwidth / 2.toFloat()
            paint.textAlign = Paint.Align.CENTER
            paint.color = currentTextColor
            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            // Because top is negative and bottom positive, this baseline puts the midpoint of the
            // glyph box at pHeight / 2.
            val baseline =
                (pHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
            canvas.drawText(code[i].toString(), characterX, baseline, paint)
            canvas.restore()
        }
        // The cursor is drawn only in the visible phase of the blink, and only when cursors are
        // enabled, a cell is still empty and the view has focus.
        if (!hideCursor && isCursorVisible && textLength < figures && hasFocus()) {
            canvas.save()
            val cursorX = (pwidth * textLength + codeMargin * textLength).toFloat() + pwidth / 2.toFloat()
            // A vertical line at the centre of cell textLength, running from 32% to 68% of the
            // content height.
            canvas.drawLine(
                cursorX,
                (pHeight * 0.32f).toFloat(),
                cursorX,
                (pHeight - pHeight * 0.32f).toFloat(),
                cursorPaint
            )
            canvas.restore()
        }
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Without an exact width, the full display width is used instead of the parent's limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            val dm = DisplayMetrics()
            val m = (context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            m.getDefaultDisplay().getMetrics(dm)
            widthSize = dm.widthPixels
        }
        // Margins between cells are removed before splitting: width 1080, margin 14 and six
        // figures give (1080 - 70) / 6 = 168 by integer division.
        itemWidth = (widthSize - codeMargin * (figures - 1)) / figures
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var height = 0
        // Unless the height is exact, cells are made square by using itemWidth as the height.
        height = if (heightMode != MeasureSpec.EXACTLY) {
            itemWidth
        } else {
            heightSize
        }
        setMeasuredDimension(widthSize, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On touch down the view takes focus, moves the selection to the end so typing always
        // appends, and forces the soft keyboard. Returning false without calling super means the
        // rest of that gesture is not delivered to this view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            setSelection(getText()!!.length)
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            return false
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private val ZERO = 0
    }

    init {
        // Each attribute falls back to a default when absent; the dimension defaults such as 14
        // and 4 are raw pixels, not dp.
        val typedArray = getContext().obtainStyledAttributes(attributes, R.styleable.VerifyCodeEditText)
        figures = typedArray.getInteger(R.styleable.VerifyCodeEditText_figures, 6)
        codeMargin =
            typedArray.getDimension(R.styleable.VerifyCodeEditText_codeMargin, 14f).toInt()
        selectBorderColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_selectBorderColor,
            resources.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
        )
        normalBorderColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_normalBorderColor,
            resources.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0)
        )
        borderRadius =
            typedArray.getDimension(R.styleable.VerifyCodeEditText_borderRadius, 4f)
        borderWidth =
            typedArray.getDimension(R.styleable.VerifyCodeEditText_borderWidth, 1f)
        cursorWidth =
            typedArray.getDimension(R.styleable.VerifyCodeEditText_cursorWidth, 4f)
        cursorColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_cursorColor,
            resources.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
        )
        cursorDuration = typedArray.getInteger(R.styleable.VerifyCodeEditText_cursorDuration, 400)
        // Recycled only after every value has been read, because the TypedArray must not be used
        // once recycled.
        typedArray.recycle()
        // Layout direction is fixed to LTR, which matches cell positions that are always counted
        // from the left edge.
        setLayoutDirection(LAYOUT_DIRECTION_LTR)
        // Both border paints stroke with borderWidth and differ only in colour; the cursor paint's
        // stroke width sets the cursor line's thickness.
        normalPaint.isAntiAlias = true
        normalPaint.color = normalBorderColor
        normalPaint.style = Paint.Style.STROKE
        normalPaint.strokeWidth = borderWidth
        selectedPaint.isAntiAlias = true
        selectedPaint.color = selectBorderColor
        selectedPaint.style = Paint.Style.STROKE
        selectedPaint.strokeWidth = borderWidth
        cursorPaint.isAntiAlias = true
        cursorPaint.color = cursorColor
        cursorPaint.style = Paint.Style.FILL_AND_STROKE
        cursorPaint.strokeWidth = cursorWidth
        // Each message reposts itself cursorDuration ms later and flips hideCursor, so the cursor is
        // on and off cursorDuration ms each; message 111 from onAttachedToWindow starts the loop.
        handler = Handler(Looper.getMainLooper()) {
            handler!!.sendEmptyMessageDelayed(111, cursorDuration.toLong())
            hideCursor = !hideCursor
            invalidate()
            true
        }
        // Makes the view focusable by touch, which the requestFocus call in onTouchEvent relies
        // on.
        setFocusableInTouchMode(true)
        addTextChangedListener(EditTextWatcher(this))
    }
}
