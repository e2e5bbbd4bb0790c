// Stand-in for androidx.fragment.app.Fragment: the platform's android.app.Fragment with the fields
// the shrunk code reads, a parent/child FragmentManager pair, activity-result registration and
// the scope of lifecycleScope.
package androidx.fragment.app;

import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.UUID;
import java.util.function.Consumer;

@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    /** Added to its manager. */
    public boolean mAdded;
    /** The unique id ("who") of this fragment. */
    public String mWho = UUID.randomUUID().toString();
    /** The manager of this fragment's children. */
    public final FragmentManager mChildFragmentManager = new FragmentManager(this::getChildFragmentManager);
    /** Retained across configuration changes. */
    public boolean mRetainInstance;

    /** What lifecycleScope hands out: cancelled when this fragment is destroyed. */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

    private final FragmentManager parentManager = new FragmentManager(this::getFragmentManager);
    private final SparseArray<Consumer<Intent>> results = new SparseArray<>();

    public final FragmentManager getParentFragmentManager() {
        return parentManager;
    }

    /**
     * Registers a request whose answer goes to callback. A contract that can answer at once (a
     * permission already held) does so without asking.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = results.size() + 1;
        results.put(requestCode, data -> callback.onActivityResult(contract.parseResult(android.app.Activity.RESULT_OK, data)));
        return input -> {
            O now = contract.getSynchronousResult(getContext(), input);
            if (now != null) {
                callback.onActivityResult(now);
                return;
            }
            Intent intent = contract.createIntent(getContext(), input);
            requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(coroutineScope, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Consumer<Intent> result = results.get(requestCode);
        if (result != null) {
            result.accept(new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_RESULTS, grantResults));
        }
    }
}
