package kenneth.app.starlightlauncher.api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * A button that shows a label.
 */
class TextButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
