package unnamed

import androidx.compose.runtime.compositionLocalOf

/** Holds a composition local whose default comes from [DefaultValueFactory.nullValueA]. */
abstract class CompositionLocalHolder private constructor() {
    companion object {
        /**
         * Reading this without a provider gets its default from DefaultValueFactory.nullValueA.
         */
        val localValue = compositionLocalOf(defaultFactory = DefaultValueFactory.nullValueA)
    }
}
