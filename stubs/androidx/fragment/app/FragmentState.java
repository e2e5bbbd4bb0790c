// Stand-in for androidx.fragment.app.FragmentState: a fragment's saved state.
package androidx.fragment.app;

import android.os.Bundle;

public class FragmentState {
    public final String who;
    public final Bundle state;

    public FragmentState(String who, Bundle state) {
        this.who = who;
        this.state = state;
    }
}
