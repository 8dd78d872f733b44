/*
 * Pairs a key function with a p41 content value, and exposes the key through pn1's getKey.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedEntry implements pn1 {
    public final Function1<Object, Object> key;
    public final p41 content;

    public KeyedEntry(Function1<Object, Object> key, p41 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public Function1<Object, Object> getKey() {
        return this.key;
    }
}
