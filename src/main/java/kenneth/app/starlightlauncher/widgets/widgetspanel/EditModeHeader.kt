package kenneth.app.starlightlauncher.widgets.widgetspanel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The header that takes the search box's place while the widgets are edited.
 */
class EditModeHeader(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
