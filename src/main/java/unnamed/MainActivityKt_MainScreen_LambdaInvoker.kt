package unnamed

import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel

/** MainScreen's dismiss callbacks: variant 0 closes the update dialog, variant 1 the install dialog. */
class MainActivityKt_MainScreen_LambdaInvoker(private val viewModel: AppUpdateViewModel, private val variant: Int) : NodeFactory {
    override fun invoke(): Any {
        if (variant == 0) viewModel.dismissUpdate() else viewModel.dismissInstall()
        return Unit
    }
}
