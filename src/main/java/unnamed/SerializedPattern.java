/*
 * Serializable holder of a regex source and its flags. On deserialization, readResolve compiles
 * them and substitutes a Kotlin Regex, so readers receive a Regex rather than this holder.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class SerializedPattern implements Serializable {
    public final int flags;
    public final String regex;
    private static final long serialVersionUID = 0;

    public SerializedPattern(String str, int i) {
        this.regex = str;
        this.flags = i;
    }

    private final Object readResolve() {
        // Invalid regex text surfaces here as a PatternSyntaxException during deserialization.
        Pattern compile = Pattern.compile(this.regex, this.flags);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return new kotlin.text.Regex(compile);
    }
}
