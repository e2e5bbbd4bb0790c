package kenneth.app.starlightlauncher.widgets.widgetspanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.WidgetsPanelBinding
import kenneth.app.starlightlauncher.R

/**
 * The home screen's panel: the search box, the search results and the widgets.
 */
class WidgetsPanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: WidgetsPanelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widgets_panel, this, true)
}
