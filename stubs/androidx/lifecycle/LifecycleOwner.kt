// Stand-in for lifecycle-runtime-ktx's lifecycleScope, on the stand-in Fragment: main-thread
// coroutines that are cancelled when the fragment is destroyed.
package androidx.lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

val Fragment.lifecycleScope: CoroutineScope
    get() = coroutineScope
