// Stand-in for androidx.activity.result.contract.ActivityResultContract: how a request is asked and
// how its answer is read.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /** The answer when it is known without asking, else null. */
    public O getSynchronousResult(Context context, I input) {
        return null;
    }
}
