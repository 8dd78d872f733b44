package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

// Destination content of route "user_info" (ComposableSingletons7.topBarSlot).
object ScreenSlotLambda : (AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit by
    composableBody2({ _: AnimatedContentScope, _: NavBackStackEntry -> UserInfoScreen() })
