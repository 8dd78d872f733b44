package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

// androidx.compose.ui.semantics `role` setter and Role.Button / Role.Image, whose JVM names
// (SemanticsPropertiesKt.setRole-kuIjeqM, Role.Companion.getButton-o7Vup1c ...) Java can't name.
object RoleSemantics {
    @JvmStatic @JvmName("setRole_kuIjeqM") fun setRole(receiver: SemanticsPropertyReceiver, role: Role) {
        receiver.role = role
    }
    @JvmStatic @JvmName("getButton_o7Vup1c") fun getButton(): Role = Role.Button
    @JvmStatic @JvmName("getImage_o7Vup1c") fun getImage(): Role = Role.Image
}
