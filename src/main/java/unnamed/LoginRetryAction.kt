package unnamed

import com.caldatia.ls_map_android.ui.login.LoginViewModel

// Click action of the login gate; kind 1 (the drawer's logout item) signs out.
class LoginRetryAction(private val viewModel: LoginViewModel, private val kind: Int) : NodeFactory {
    override fun invoke(): Any? {
        if (kind == 1) viewModel.logout()
        return Unit
    }
}
