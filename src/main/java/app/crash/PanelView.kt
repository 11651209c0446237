/*
 * Builds a survey panel as a RelativeLayout: a web view placed between a styled header and an
 * optional footer. The header holds a progress bar, close button, centre image and reload button;
 * the footer holds a divider, footer text and logo. Each child view is built lazily by its getter,
 * cached in a public field and reused. Style colours come from panelController.getStyle(), and an
 * error is logged instead when no style exists. configureWebView builds the footer first, so
 * isLogoFallback decides whether the web view stops above the footer or reaches the bottom.
 * Listeners are registered in init and unregistered by closePanel, which also tears down the web
 * view and notifies the controller.
 */
package app.crash

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import holder.ContextHolder
import app.runtime.doOnContext

/**
 * Subclasses supply getProgress and onLoaded. Construction hides the panel, takes focus and
 * registers listeners, and those listeners stay registered until closePanel or unregister runs.
 */
abstract class PanelView(
    context: Context,
    override val panelController: PanelController,
    override val observerRegistry: ObserverRegistry,
    override var contextHolder: ContextHolder
) : RelativeLayout(context), PanelHost {
    /**
     * Survey content. When non-null, the web view gets a footer and progress tracking. When null,
     * the web view fills the whole panel and no progress client is built.
     */
    @JvmField var panelData: PanelContent? = null

    /**
     * Cached children: each getter builds its view once and returns this field afterwards, so
     * setting a field to null is what makes the next getter call build a fresh view.
     */
    @JvmField var webView: PanelWebView? = null
    @JvmField var container: RelativeLayout? = null
    @JvmField var footer: RelativeLayout? = null
    @JvmField var textViewClose: TextView? = null
    @JvmField var header: RelativeLayout? = null
    @JvmField var titleTextView: TextView? = null
    @JvmField var logoImageView: ImageView? = null
    @JvmField var divider: View? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var textViewReload: TextView? = null
    @JvmField var centerImage: ImageView? = null
    @JvmField var backgroundView: PollfishBackgroundView? = null
    /**
     * Configuration orientation captured in init; onSizeChanged compares the current orientation
     * against it.
     */
    @JvmField var orientation: Int = 0
    /**
     * closePanel reapplies this through setLayerType; 0 is LAYER_TYPE_NONE.
     */
    @JvmField var layerType: Int = 0
    @JvmField val visibilityListener: BooleanFalseHandler = BooleanFalseHandler(this)
    /**
     * The same instances are passed to register and unregister, so removal finds exactly the
     * observers that were added.
     */
    @JvmField val stateListener: ViewStateListener = ViewStateListener(this)
    @JvmField val orientationListener: ConfigCallback = ConfigCallback(this)
    /**
     * Set to true while building the logo view when panelData has no footerLogo or no footer image
     * matches it. It is only recomputed when logoImageView is rebuilt, which addHeaderElements
     * forces after resetting this flag to false.
     */
    @JvmField var isLogoFallback: Boolean = false

    /**
     * Builds the 40dp footer once, aligned to the parent bottom (rule 12). It holds a 1dp divider
     * at its top (rule 10) and a centred row (rule 13, gravity 17 = CENTER) with the footer text
     * and logo. Building the logo view sets isLogoFallback as a side effect, and Color.parseColor
     * throws on a malformed style colour.
     */
    override fun getFooter(): RelativeLayout {
        if (footer == null) {
            RelativeLayout(context).apply {
                if (parent != null) (parent as ViewGroup).removeView(this)
                id = generateViewId()
                layoutParams = RelativeLayout.LayoutParams(-1, ImageLoader.dpToPx(40, this)).apply {
                    addRule(12)
                }
                panelController.getStyle()?.let {
                    setBackgroundColor(Color.parseColor(it.footerBackgroundColor))
                } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))

                // An existing divider is reused as is; only a newly built one gets an id, params
                // and colour.
                divider = divider ?: View(context).apply {
                    if (parent != null) (parent as ViewGroup).removeView(this)
                    id = generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(-1, ImageLoader.dpToPx(1, this)).apply {
                        addRule(10)
                    }
                    panelController.getStyle()?.let {
                        setBackgroundColor(Color.parseColor(it.dividerColor))
                    } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                }
                addView(divider)

                LinearLayout(context).apply {
                    layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        addRule(13)
                    }
                    gravity = 17
                    titleTextView = titleTextView ?: TextView(context).apply {
                        if (parent != null) (parent as ViewGroup).removeView(this)
                        id = generateViewId()
                        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        // textAlignment 4 is TEXT_ALIGNMENT_CENTER.
                        textAlignment = 4
                        panelController.getStyle()?.let {
                            setTextColor(Color.parseColor(it.footerTextColor))
                        } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                        // Read once when the view is created; later changes to panelData do not
                        // update this text.
                        text = panelData?.footerText
                    }
                    addView(titleTextView)

                    logoImageView = logoImageView ?: ImageView(context).apply {
                        if (parent != null) (parent as ViewGroup).removeView(this)
                        id = generateViewId()
                        // 24dp tall with WRAP_CONTENT width and an 8dp start margin after the
                        // text; adjustViewBounds below lets the width follow the image's aspect
                        // ratio.
                        val logoParams = RelativeLayout.LayoutParams(-2, ImageLoader.dpToPx(24, this))
                        logoParams.setMargins(ImageLoader.dpToPx(8, this), 0, 0, 0)
                        layoutParams = logoParams
                        // Without a matching logo image the footer is dropped later
                        panelData?.footerLogo?.let { fileName ->
                            panelController.getStyle()?.let { colorSpec ->
                                colorSpec.footerImages.find { it.cachePath == fileName.removePrefix(".") }?.let {
                                    // One leading dot is stripped from footerLogo before it is
                                    // compared with cachePath; for example, ./logo.png matches a
                                    // cachePath of /logo.png.
                                    ImageLoader.loadLocalImage(this, it, ShownFlagSetter(this@PanelView))
                                    // Returning Unit keeps the let result non-null, so the run
                                    // fallback below fires only when find returns no match.
                                    Unit
                                } ?: run {
                                    // No cached footer image matches the logo name.
                                    isLogoFallback = true
                                    Unit
                                }
                            } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                            // Unit again, so a missing style only logs and does not also set
                            // isLogoFallback.
                            Unit
                        } ?: run {
                            // panelData has no footerLogo at all.
                            isLogoFallback = true
                            Unit
                        }
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_START
                    }
                    addView(logoImageView)
                }.also {
                    addView(it)
                }
            }.also {
                // Cached only after the whole tree is built, so every later call returns this same
                // footer.
                footer = it
            }
        }
        return footer!!
    }

    /**
     * Lazily creates the background view bound to panelController. If context is null it returns
     * null and leaves the field null, so a later call tries again.
     */
    fun getBackgroundView(): PollfishBackgroundView? {
        var background = backgroundView
        if (background == null) {
            val context = context
            background = if (context == null) {
                null
            } else {
                PollfishBackgroundView(context, panelController)
            }
            backgroundView = background
        }
        return background
    }

    /**
     * Reload button at the end edge, vertically centred (rules 21 and 15), bold (style 1) with
     * 20dp text. Tapping it reloads the web view, which getWebView creates first if needed.
     */
    fun getReloadButton(): TextView {
        if (textViewReload == null) {
            TextView(context).apply {
                if (parent != null) (parent as ViewGroup).removeView(this)
                id = generateViewId()
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(21)
                    addRule(15)
                }
                setTypeface(null, 1)
                // On API 24 and later the text comes from a separate helper call; earlier releases
                // use the single-argument Html.fromHtml.
                text = if (Build.VERSION.SDK_INT >= 24) android.support.v4.media.session.e_2.b() else Html.fromHtml("&#x21bb;")
                panelController.getStyle()?.let {
                    setTextColor(Color.parseColor(it.buttonTextColor))
                } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                // Padding is 14dp left, 8dp top, 12dp right and 12dp bottom, matching the close
                // button so both header buttons share the same touch area.
                setPadding(ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(12, this), ImageLoader.dpToPx(12, this))
                setTextSize(1, 20f)
                setOnClickListener { getWebView()?.reload() }
            }.also {
                textViewReload = it
            }
        }
        return textViewReload!!
    }

    /**
     * Builds the match-parent container once, focusable and clickable so it receives touches
     * itself. It schedules an OverlayAttachAction through doOnContext and posts a TaskRunner to
     * the container's message queue, so the posted task runs after this method returns. When
     * context is null it returns null without caching.
     */
    override fun getContainer(): RelativeLayout? {
        var layout = container
        if (layout == null) {
            val context = context
            if (context == null) {
                layout = null
            } else {
                layout = RelativeLayout(context)
                if (layout.parent != null) (layout.parent as ViewGroup).removeView(layout)
                layout.id = generateViewId()
                layout.clipToPadding = true
                layout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                layout.isFocusable = true
                layout.isClickable = true
                doOnContext(layout.context, OverlayAttachAction(layout, this))
                layout.post(app.ads4.TaskRunner(layout, this, 26))
                // If the subclass already reports 100 percent progress when the container is first
                // built, onLoaded runs immediately here.
                if (getProgress() == 100) {
                    onLoaded()
                }
            }
            container = layout
        }
        return layout
    }

    /**
     * Builds the header once, pinned to the parent top (rule 10), adding children in this order:
     * progress bar, close button, centre image, reload button. getProgressBar creates the reload
     * button itself, because the bar is laid out below it (rule 3) and needs its id. The later
     * addView(getReloadButton()) therefore adds that same cached instance.
     */
    override fun getHeader(): RelativeLayout {
        if (header == null) {
            RelativeLayout(context).apply {
                if (parent != null) (parent as ViewGroup).removeView(this)
                id = generateViewId()
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(10)
                }
                panelController.getStyle()?.let {
                    setBackgroundColor(Color.parseColor(it.headerBackgroundColor))
                } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))

                removeAllViews()
                addView(getProgressBar())

                // Close button at the start edge, vertically centred (rules 20 and 15), showing x
                // in the style's button text colour. Its click listener comes from the factory
                // call given this panel.
                textViewClose = textViewClose ?: TextView(context).apply {
                    if (parent != null) (parent as ViewGroup).removeView(this)
                    id = generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        addRule(20)
                        addRule(15)
                    }
                    text = "x"
                    panelController.getStyle()?.let {
                        setTextColor(Color.parseColor(it.buttonTextColor))
                    } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                    setPadding(ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(12, this), ImageLoader.dpToPx(12, this))
                    setTextSize(1, 20f)
                    setOnClickListener(com.applovin.impl.a.a_2.b_2(this@PanelView, 7))
                }
                addView(textViewClose)

                // Centre image, 35dp tall and centred (rule 13). loadLocalImage receives the
                // style's headerImage and a HideViewAction for this image view. Without a style,
                // only an error is logged and no image is loaded.
                centerImage = centerImage ?: ImageView(context).apply {
                    if (parent != null) (parent as ViewGroup).removeView(this)
                    id = generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(-2, ImageLoader.dpToPx(35, this)).apply {
                        addRule(13)
                    }
                    panelController.getStyle()?.let {
                        ImageLoader.loadLocalImage(this, it.headerImage, HideViewAction(this))
                        Unit
                    } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                }
                addView(centerImage)
                addView(getReloadButton())
            }.also {
                header = it
            }
        }
        return header!!
    }

    /**
     * Full-width, 2dp horizontal progress bar placed below the reload button (rule 3 with its id).
     * Its track and fill tints come from the style, and the observer in configureWebView later
     * updates the progress value and fill tint.
     */
    fun getProgressBar(): ProgressBar {
        if (progressBar == null) {
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                if (parent != null) (parent as ViewGroup).removeView(this)
                id = generateViewId()
                layoutParams = RelativeLayout.LayoutParams(-1, ImageLoader.dpToPx(2, this)).apply {
                    addRule(3, getReloadButton().id)
                }
                panelController.getStyle()?.let {
                    progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor(it.progressBackgroundColor))
                    progressTintList = ColorStateList.valueOf(Color.parseColor(it.progressColor))
                } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
            }.also {
                progressBar = it
            }
        }
        return progressBar!!
    }

    /**
     * Creates the web view once, focusable also in touch mode. configureWebView runs before the
     * VideoChromeClient is assigned, so the chromeClient and webChromeClient assignments here are
     * the last ones made on a new view. When context is null it returns null without caching.
     */
    override fun getWebView(): PanelWebView? {
        var view = webView
        if (view == null) {
            val context = context
            if (context == null) {
                view = null
            } else {
                view = PanelWebView(context)
                if (view.parent != null) (view.parent as ViewGroup).removeView(view)
                view.id = generateViewId()
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                configureWebView(view)
                val client = VideoChromeClient(panelController, this)
                view.chromeClient = client
                view.webChromeClient = client
            }
            webView = view
        }
        return view
    }

    /**
     * The footer is built first when panelData exists, because building it sets isLogoFallback,
     * which the layout rules below read. A height of 0 with top and bottom anchors stretches the
     * view between them. With panelData and a fallback it spans from below the header (rule 3) to
     * the parent bottom (12). With panelData and a logo it sits between the header and the footer
     * (rule 2 = ABOVE). Without panelData it fills the parent from top (10) to bottom (12).
     */
    fun configureWebView(webView: PanelWebView) {
        if (panelData != null) getFooter()
        webView.layoutParams = RelativeLayout.LayoutParams(-1, 0).apply {
            when {
                panelData != null && isLogoFallback -> {
                    addRule(3, getHeader().id)
                    addRule(12)
                }
                panelData != null && !isLogoFallback -> {
                    addRule(3, getHeader().id)
                    addRule(2, getFooter().id)
                }
                else -> {
                    addRule(10)
                    addRule(12)
                }
            }
        }

        // With panelData, the notifier of a new ProgressWebChromeClient drives the header progress
        // bar.
        panelData?.let {
            ProgressWebChromeClient().apply {
                progressNotifier.observers.add(object : ProgressNotifier.Observer {
                    override fun onUpdate(data: Any?) {
                        // The payload must be an Int or null: null is ignored, and any other type
                        // throws ClassCastException at this cast.
                        val progressNotification = data as Int?
                        progressNotification?.let {
                            getProgressBar().progress = progressNotification
                            // At 100 the fill tint switches to the track colour, so a finished bar
                            // shows only track. For example, 60 shows progressColor over
                            // progressBackgroundColor, while 100 shows progressBackgroundColor
                            // alone.
                            panelController.getStyle()?.let { style ->
                                getProgressBar().progressTintList = ColorStateList.valueOf(Color.parseColor(if (progressNotification == 100) style.progressBackgroundColor else style.progressColor))
                            } ?: panelController.log(Severity.ERROR, Diagnostics.Event.Message(panelController.toString()))
                        }
                    }
                })
            }.also { client ->
                webView.progressClient = client
                // The same client is set as both progressClient and webChromeClient; for views it
                // creates, getWebView assigns webChromeClient again afterwards.
                webView.webChromeClient = client
            }
        } ?: {
            // Without panelData no client is built, and the observers of any existing
            // progressClient are cleared so the progress bar stops receiving updates. The trailing
            // () invokes this lambda immediately.
            webView.progressClient?.progressNotifier?.observers?.clear()
        }()
    }

    /** The panel's share of its container's width, in percent, from the survey configuration. */
    fun getWidthPercent(): Int = panelController.getConfiguration().widthPercentage

    /** The panel's share of its container's height, in percent, from the survey configuration. */
    fun getHeightPercent(): Int = panelController.getConfiguration().heightPercentage

    /**
     * Current load progress; getContainer compares it with 100.
     */
    abstract fun getProgress(): Int
    /**
     * getContainer calls this when getProgress() is already 100 at container creation; the Int
     * result is not read there.
     */
    abstract fun onLoaded(): Int

    /**
     * Runs on the context through doOnContext. The closing script is evaluated before destroy so
     * the page still exists to receive it, and the view leaves its parent before unregister. Any
     * exception is reported as a ViewFailure, and the remaining steps are skipped.
     */
    open fun closePanel(closeFromUser: Boolean, intentionally: Boolean) {
        doOnContext(context) {
            try {
                // 4 is INVISIBLE; the next line restores the stored layer type.
                visibility = 4
                setLayerType(layerType, null)
                removeAllViews()
                getWebView()?.evaluateScript("javascript:Pollfish.mobile.interface.panelClosed();")
                getWebView()?.destroy()
                parent?.let {
                    (it as ViewGroup).removeView(this@PanelView)
                }
                unregister()
                // Notifies the controller unless intentionally is true and options.enabled is not
                // true. So intentionally false always notifies; true with enabled true notifies;
                // true with enabled false or null does not.
                if (!intentionally || intentionally && panelController.getOptions().enabled == true) {
                    panelController.onPanelClosed()
                }
            } catch (e: Exception) {
                panelController.reportError(Diagnostics.Event.ViewFailure(e))
            }
        }
    }

    /**
     * Always reports the close click to the controller first. Close type 2 builds a custom
     * confirmation dialog, while any other type, or a null panelData, goes straight to
     * requestClose. When contextRef holds no context, neither the dialog nor requestClose happens.
     */
    fun buildButtonAndDialog() {
        panelController.onCloseClicked()
        val panelContent = panelData
        // Close type 2 asks the user for confirmation first
        if (panelContent != null && panelContent.closeType == 2) {
            val title = panelContent.dialogTitle
            val message = panelContent.dialogMessage
            val positiveAction = panelContent.confirmText
            val negativeAction = panelContent.cancelText

            // Run only by the confirm button. It posts a task, built from the web view and
            // closeAction, to the web view's queue; nothing is posted when getWebView returns
            // null.
            val dismissFunc = {
                getWebView()?.let { view ->
                    view.post(androidx.window.layout.a_2(view, panelContent.closeAction, 19))
                }
            }

            contextHolder.contextRef.get()?.let {
                // The dialog uses the held context, not this view's context, with the platform
                // Material dialog theme.
                val sampleDialog = AlertDialog.Builder(it, android.R.style.Theme_Material_Dialog)
                // A white, centred vertical column with 8dp padding: title, divider, message, then
                // a button row.
                val root = LinearLayout(it).apply {
                    setBackgroundColor(Color.WHITE)
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    setPadding(ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(8, this))

                    // Title:
                    TextView(it).apply {
                        setTextSize(1, 15f)
                        setTextColor(Color.BLACK)
                        setTypeface(typeface, 1)
                        setPadding(ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(4, this))
                        text = title
                    }.also { textView ->
                        addView(textView)
                    }

                    // Divider:
                    View(it).apply {
                        setBackgroundColor(Color.parseColor("#ffe6e9ee"))
                        val dividerParams = LinearLayout.LayoutParams(-1, ImageLoader.dpToPx(1, this))
                        dividerParams.setMargins(ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(4, this), ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(4, this))
                        layoutParams = dividerParams
                    }.also { view ->
                        addView(view)
                    }

                    // Message:
                    TextView(it).apply {
                        val messageParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        messageParams.setMargins(ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(8, this),
                            ImageLoader.dpToPx(14, this)
                        )
                        layoutParams = messageParams
                        text = message
                        setTextSize(1, 15f)
                        setPadding(ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(14, this), ImageLoader.dpToPx(4, this))
                        setTextColor(Color.BLACK)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.also { textView ->
                        addView(textView)
                    }

                    // User actions:
                    LinearLayout(it).apply {
                        // weightSum 2 with weight 1 on each button splits the row width into equal
                        // halves; each button's width of 0 lets its weight decide the size.
                        weightSum = 2f
                        val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        rowParams.setMargins(ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(16, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(16, this))
                        layoutParams = rowParams
                        orientation = LinearLayout.HORIZONTAL
                        setBackgroundColor(Color.WHITE)

                        // Negative:
                        TextView(it).apply {
                            val buttonParams = LinearLayout.LayoutParams(0, -2)
                            buttonParams.weight = 1f
                            buttonParams.setMargins(ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(16, this))
                            layoutParams = buttonParams
                            setPadding(ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(8, this))
                            text = negativeAction
                            setBackgroundColor(Color.parseColor("#ff246df0"))
                            setTextColor(Color.WHITE)
                            textAlignment = 4
                            gravity = Gravity.CENTER
                            // Cancel only dismisses the stored dialog and clears
                            // contextHolder.dialog; the panel stays open.
                            setOnClickListener {
                                contextHolder.dialog?.apply {
                                    dismiss()
                                    contextHolder.dialog = null
                                }
                            }

                            // This drawable replaces the flat background colour set above, giving
                            // 80px rounded corners and a 2px white stroke.
                            val drawable = GradientDrawable().apply {
                                setColor(Color.parseColor("#ff246df0"))
                                cornerRadius = 80f
                                setStroke(2, Color.WHITE)
                            }
                            background = drawable
                        }.also { textView ->
                            addView(textView)
                        }

                        // Positive:
                        TextView(it).apply {
                            val buttonParams = LinearLayout.LayoutParams(0, -2)
                            buttonParams.weight = 1f
                            buttonParams.setMargins(ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(0, this))
                            layoutParams = buttonParams
                            setPadding(ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(8, this), ImageLoader.dpToPx(0, this), ImageLoader.dpToPx(8, this))
                            text = positiveAction
                            setBackgroundColor(Color.parseColor("#ff246df0"))
                            setTextColor(Color.BLACK)
                            textAlignment = 4
                            gravity = Gravity.CENTER
                            // Confirm dismisses and clears the dialog first, then runs
                            // dismissFunc.
                            setOnClickListener {
                                contextHolder.dialog?.apply {
                                    dismiss()
                                    contextHolder.dialog = null
                                }
                                dismissFunc()
                            }

                            // Also replaces the flat colour above: a white fill, a 2px stroke and
                            // the same 80px corners, so the two buttons differ in fill and text
                            // colour.
                            val drawable = GradientDrawable().apply {
                                setColor(Color.WHITE)
                                setStroke(2, Color.parseColor("#ffe6e9ee"))
                                cornerRadius = 80f
                            }
                            background = drawable
                        }.also { textView ->
                            addView(textView)
                        }
                    }.also { layout ->
                        addView(layout)
                    }
                }

                sampleDialog.setView(root)
                // Stored in contextHolder so either button can dismiss it later; a new dialog
                // overwrites any dialog already held there.
                contextHolder.dialog = sampleDialog.create()
                contextHolder.dialog?.show()
            }
        } else {
            panelController.requestClose()
        }
    }

    /**
     * Adds the orientation callback to the controller's state notifier and the state listener to
     * the registry. init calls this, and unregister removes the same two instances.
     */
    override fun register() {
        panelController.getStateNotifier().observers.add(orientationListener)
        observerRegistry.addListener(stateListener)
    }

    /**
     * closePanel calls this after detaching the view; subclasses may override it.
     */
    open fun unregister() {
        panelController.getStateNotifier().observers.remove(orientationListener)
        observerRegistry.removeListener(stateListener)
    }

    /**
     * Acts only while VISIBLE (0). It compares the current configuration orientation (0 when
     * resources or configuration is null) with the field set in init, and asks the controller to
     * handle a change. The field is not updated here.
     */
    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (visibility == 0) {
            val orientation = context.resources?.configuration?.orientation ?: 0
            if (orientation != this.orientation) {
                panelController.onOrientationChanged()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Rebuilds header and footer inside the given layout; the footer is dropped when no logo was found
        @JvmStatic
        fun addHeaderElements(panel: PanelView, layout: RelativeLayout) {
            // Each cached header and footer child is removed from the container and its field set
            // to null. Nulling is what makes getHeader and getFooter build fresh views, since they
            // reuse any non-null field. Every getContainer() call returns the same cached
            // container, creating it on the first call.
            val group = panel.getContainer()
            group?.removeView(panel.header)
            panel.header = null
            val group2 = panel.getContainer()
            group2?.removeView(panel.footer)
            panel.footer = null
            val group3 = panel.getContainer()
            group3?.removeView(panel.progressBar)
            panel.progressBar = null
            val group4 = panel.getContainer()
            group4?.removeView(panel.textViewClose)
            panel.textViewClose = null
            val group5 = panel.getContainer()
            group5?.removeView(panel.centerImage)
            panel.centerImage = null
            val group6 = panel.getContainer()
            group6?.removeView(panel.textViewReload)
            panel.textViewReload = null
            val group7 = panel.getContainer()
            group7?.removeView(panel.divider)
            panel.divider = null
            val group8 = panel.getContainer()
            group8?.removeView(panel.logoImageView)
            panel.logoImageView = null
            val group9 = panel.getContainer()
            group9?.removeView(panel.titleTextView)
            panel.titleTextView = null
            // The new header is added to the given layout, not to the container.
            layout.addView(panel.getHeader())
            // Reset before getFooter so the new logo view sets the flag from scratch instead of
            // keeping a true value from an earlier build.
            panel.isLogoFallback = false

            layout.addView(panel.getFooter())

            // With no logo match, the freshly added footer is removed again; getFooter returns the
            // same cached instance, so removeView finds it.
            if (panel.isLogoFallback) {
                layout.removeView(panel.getFooter())
            }
        }
    }

    /**
     * Runs after the property initializers above, so the listeners passed to register already
     * exist. The panel starts INVISIBLE (4) and records the orientation that onSizeChanged
     * compares against. Setting focusableInTouchMode also makes the view focusable, which
     * requestFocus needs.
     */
    init {
        orientation = getContext().resources?.configuration?.orientation ?: 0
        visibility = 4
        id = generateViewId()
        isFocusableInTouchMode = true
        requestFocus()
        register()
    }
}
