package cysania.api

import android.content.Context

/**
 * The launcher that hosts the search modules.
 */
interface Launcher {
    val context: Context

    fun getBlurHandler(): BlurHandler

    fun getColorScheme(): ColorScheme
}
