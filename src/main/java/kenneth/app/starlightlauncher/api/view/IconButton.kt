package kenneth.app.starlightlauncher.api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

/**
 * A button that shows an icon.
 */
class IconButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)
