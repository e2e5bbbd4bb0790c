/*
 * Supplies the view for a place-search preference. It inflates location_search_box, uses the
 * preference title as the input's hint, and hands the typed text to onLocationSearch when the
 * search key is pressed.
 */
package kenneth.app.cysania.prefs.datetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.preference.Preference

import kenneth.app.cysania.R

/**
 * A search box for places: its search action calls onLocationSearch with the text, and
 * searchProgressIndicatorView is shown while a search runs.
 */
class LocationSearchBoxPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    var onLocationSearch: ((query: String) -> Unit)? = null

    /**
     * Null until a view is created; each onCreateView call replaces it with the indicator of the
     * newest view.
     */
    var searchProgressIndicatorView: View? = null
        private set

    override fun onCreateView(parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.location_search_box, parent, false)
        (view.findViewById<View>(R.id.location_search_box_input) as EditText).apply {
            hint = title
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
                // With no callback set, the search action is still consumed by returning true, and
                // nothing else happens.
                onLocationSearch?.invoke(text.toString())
                true
            }
        }
        searchProgressIndicatorView = view.findViewById(R.id.location_search_progress_indicator)
        return view
    }
}
