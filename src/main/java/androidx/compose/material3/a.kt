@file:JvmName("a")

// R8-merged material3 members: a = Switch (R8 dropped thumbContent and interactionSource; the $default mask keeps
// modifier, enabled and colors defaulted)
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun a(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: SwitchColors? = null) =
    Switch(checked, onCheckedChange, modifier, enabled = enabled, colors = colors ?: SwitchDefaults.colors())
