@file:JvmName("a")

// foundation Modifier.background(color) (BackgroundKt.background-bw27NRU) under R8's outline name; the Color is its Long
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun c(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))
