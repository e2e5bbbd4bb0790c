/*
 * Maps the file search module's two data-bound layouts, a file row and the result card, to their
 * binding classes. The single-view lookup first turns away other layout ids, then picks the
 * binding class by the root view's tag; the several-views lookup maps nothing.
 */
package kenneth.app.starlightlauncher.filesearchmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FileListItemBinding;
import databinding.FileSearchResultCardBinding;
import kenneth.app.starlightlauncher.R;

/**
 * The file search module's mapper: a file row and the result card.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id belongs to another mapper, so this one answers null instead of
        // throwing.
        if (layoutId != R.layout.file_list_item && layoutId != R.layout.file_search_result_card) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Tags are compared with equals, so a tag that is not one of these two strings ends in the
        // IllegalArgumentException below.
        if ("layout/file_list_item_0".equals(tag)) {
            return new FileListItemBinding(component, view);
        }
        if ("layout/file_search_result_card_0".equals(tag)) {
            return new FileSearchResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for the file search layout is invalid. Received: " + tag);
    }

    /**
     * No layout is looked up here by several root views; null comes back for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
