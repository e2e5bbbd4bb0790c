package cysania.api

/**
 * Gives launcher panels their frosted backdrop: a translucent [tint] over the wallpaper.
 */
class BlurHandler(val tint: Int)
