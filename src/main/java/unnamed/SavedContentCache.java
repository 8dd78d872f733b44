/*
 * Caches one composable content lambda per key, backed by a SaveableStateHolder and a provider
 * invoked through keyProvider. getOrCreateContent reuses the holder stored for a key when its
 * index and value still match; otherwise it stores a new one. getSavedItem checks the cache first
 * and then falls back to the provider.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SavedContentCache {
    public final SaveableStateHolder saveableStateHolder;
    public final ad0 keyProvider;
    public final LinkedHashMap cache;

    public SavedContentCache(SaveableStateHolder saveableStateHolder, ad0 keyProvider) {
        this.saveableStateHolder = saveableStateHolder;
        this.keyProvider = keyProvider;
        this.cache = new LinkedHashMap();
    }

    public final n41 getOrCreateContent(int i, Object obj, Object obj2) {
        tn1 holder = (tn1) this.cache.get(obj);
        // A cached holder is reused only if both its c and its b match the arguments; otherwise a
        // new holder replaces the old entry under the same key.
        if (holder != null && holder.c == i && Intrinsics.areEqual(holder.b, obj2)) {
            ComposableLambda lambda = holder.d;
            if (lambda == null) {
                // The lambda is built lazily once per holder and kept in d, so repeated calls for
                // an unchanged key return the same instance.
                lambda = ComposableLambdaKt.composableLambdaInstance(1403994769, true, new ContentLambda(5, holder.e, holder));
                holder.d = lambda;
            }
            return lambda;
        }
        tn1 created = new tn1(this, i, obj, obj2);
        this.cache.put(obj, created);
        ComposableLambda lambda = created.d;
        if (lambda == null) {
            lambda = ComposableLambdaKt.composableLambdaInstance(1403994769, true, new ContentLambda(5, this, created));
            created.d = lambda;
        }
        return lambda;
    }

    public final Object getSavedItem(Object obj) {
        if (obj != null) {
            tn1 holder = (tn1) this.cache.get(obj);
            if (holder != null) {
                return holder.b;
            }
            wn1 sharedCodeProvider = (wn1) this.keyProvider.invoke();
            // An index of -1 from the provider means the key is unknown, and the method then
            // returns null.
            int index = sharedCodeProvider.a(obj);
            if (index != -1) {
                return sharedCodeProvider.d(index);
            }
        }
        return null;
    }
}
