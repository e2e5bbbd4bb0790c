// Stand-in for androidx.activity.result.ActivityResultCallback: receives a request's answer.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
