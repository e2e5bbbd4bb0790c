package kenneth.app.starlightlauncher.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The column of widgets on the home screen.
 */
class WidgetList(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
