/*
 * Click action that opens one survey task's media. When invoked, it passes fetchTaskDetail the
 * scope, the loading and error states, and a suspending block that calls
 * MediaActionCoroutine.openMedia with the captured context, repository and media.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SurveyMediaLaunchAction implements Function0 {
    public final Context $context;
    public final SurveyTaskSync $detailRepository;
    public final SurveyTaskMedia $media;
    public final CoroutineScope $scope;
    public final MutableState $loading;
    public final MutableState $error;

    public SurveyMediaLaunchAction(Context context, SurveyTaskSync surveyTaskSync, SurveyTaskMedia surveyTaskMedia, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.$context = context;
        this.$detailRepository = surveyTaskSync;
        this.$media = surveyTaskMedia;
        this.$scope = coroutineScope;
        this.$loading = mutableState;
        this.$error = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The block ignores its scope argument and forwards only its continuation, so openMedia
        // runs in whatever coroutine fetchTaskDetail invokes the block from. Updating loading and
        // error is left to fetchTaskDetail.
        SurveyTasksScreenKt.fetchTaskDetail(this.$scope, this.$loading, this.$error, (scope, cont) -> MediaActionCoroutine.INSTANCE.openMedia(this.$context, this.$detailRepository, this.$media, cont));
        return Unit.INSTANCE;
    }
}
