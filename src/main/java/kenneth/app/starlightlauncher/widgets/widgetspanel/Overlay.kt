package kenneth.app.starlightlauncher.widgets.widgetspanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layer over the home screen that hosts full-screen content.
 */
class Overlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
