/*
 * Hosts the home screen's search box layout, inflated by data binding into this frame.
 */
package kenneth.app.starlightlauncher.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.SearchBoxBinding
import kenneth.app.starlightlauncher.R

/**
 * The home screen's search box.
 */
class SearchBox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * attachToRoot true adds the layout as this view's child during construction, so binding is
     * usable once the constructor returns.
     */
    val binding: SearchBoxBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_box, this, true)
}
