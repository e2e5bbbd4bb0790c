package kenneth.app.starlightlauncher.api;

/**
 * The api module's mapper: it has no data-bound layouts in this app, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
