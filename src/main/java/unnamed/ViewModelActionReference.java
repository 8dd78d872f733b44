/*
 * Bound function reference, invoked without arguments, whose variant chooses the action run on the
 * receiver. Variants 0 and 1 clear a SurveyTaskSync's latest event state, 2 resets the
 * CurrentDataViewModel export state, 3 and 4 call onBackPressed on an OnBackPressedDispatcher, and
 * any other variant calls signalRefresh.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActionReference extends AdaptedFunctionReference2 implements NodeFactory {
    public final int variant;

    public ViewModelActionReference(int arity, Object obj, Class cls, String str, String str2, int flags, int variant) {
        super(arity, flags, cls, obj, str, str2);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The receiver must match the type the variant expects; a mismatch fails the cast
                // when invoked.
                SurveyTaskSync surveyTaskSync = (SurveyTaskSync) this.receiver;
                surveyTaskSync.latestEventState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                SurveyTaskSync surveyTaskSync2 = (SurveyTaskSync) this.receiver;
                surveyTaskSync2.latestEventState.setValue(null);
                return Unit.INSTANCE;
            case 2: {
                MutableStateFlow mutableStateFlow = ((CurrentDataViewModel) this.receiver).mutableExportState;
                // A running export is left as it is; the state is replaced by a new ExportState
                // only when its running flag is false.
                if (!((ExportState) mutableStateFlow.getValue()).running) {
                    mutableStateFlow.setValue(new ExportState(null, null, 255));
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((OnBackPressedDispatcher) this.receiver).onBackPressed();
                return Unit.INSTANCE;
            case 4:
                ((OnBackPressedDispatcher) this.receiver).onBackPressed();
                return Unit.INSTANCE;
            default:
                ((SurveyTaskSync) this.receiver).signalRefresh();
                return Unit.INSTANCE;
        }
    }

    /**
     * Binds the reference to the model's dismissExportResult with arity 0 and flags 0, and sets
     * variant 2, the export-reset branch.
     */
    public ViewModelActionReference(CurrentDataViewModel model) {
        super(0, 0, CurrentDataViewModel.class, model, "dismissExportResult", "dismissExportResult()V");
        this.variant = 2;
    }
}
