package kenneth.app.starlightlauncher.api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The launcher's menu of options, a column of entries.
 */
class OptionMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
