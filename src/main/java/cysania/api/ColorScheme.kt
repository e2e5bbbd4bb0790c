package cysania.api

/**
 * The launcher's colours: [surface] behind panels, [onSurface] for text on them.
 */
class ColorScheme(val surface: Int, val onSurface: Int)
