package kenneth.app.starlightlauncher.api.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cysania.api.BlurHandler
import cysania.api.ColorScheme

/**
 * A panel that sits over the wallpaper.
 */
class Plate(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Backs the plate with the launcher's frosted backdrop.
     */
    fun blurWith(blurHandler: BlurHandler) {
        background = ColorDrawable(blurHandler.tint)
    }

    /**
     * Paints the plate and the text on it in the launcher's colours.
     */
    fun applyColors(colorScheme: ColorScheme) {
        setBackgroundColor(colorScheme.surface)
        applyTextColor(this, colorScheme.onSurface)
    }

    private fun applyTextColor(view: View, color: Int) {
        if (view is TextView) view.setTextColor(color)
        if (view is ViewGroup) for (i in 0 until view.childCount) applyTextColor(view.getChildAt(i), color)
    }
}
