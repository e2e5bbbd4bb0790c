package androidx.databinding;

/**
 * The app's merged mapper: the launcher's own mapper and, through it, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new kenneth.app.starlightlauncher.DataBinderMapperImpl());
    }
}
