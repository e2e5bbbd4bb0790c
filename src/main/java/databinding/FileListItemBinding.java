/*
 * Data-binds one file row. setFile stores a DocumentFile, marks bit 1 under the binding's own lock
 * and schedules a rebind. The later executeBindings pass takes and clears the flags, then copies
 * the file's name into fileName.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;

import adapters.TextBindingAdapters;
import kenneth.app.starlightlauncher.R;

/**
 * A file row: the file's name. Bit 1 tracks file, bit 2 the initial refresh.
 */
public final class FileListItemBinding extends ViewDataBinding {
    public static final int INIT_FLAG = 2;

    public final TextView fileName;
    public DocumentFile file;
    public long dirtyFlags;

    public FileListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null);
        fileName = (TextView) bindings[0];
        fileName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = INIT_FLAG;
        }
        requestRebind();
    }

    public void setFile(DocumentFile file) {
        this.file = file;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 3 covers bit 1 and INIT_FLAG 2, so the first pass after construction writes the
        // name even before setFile is called: flags 2 gives 2 & 3 = 2, which is non-zero.
        if ((flags & 3) != 0) {
            // A null file, or a file whose getName returns null, sets the text to null, which the
            // TextView shows as empty.
            TextBindingAdapters.setText(fileName, file == null ? null : file.getName());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
