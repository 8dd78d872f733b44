/*
 * Draws one row of a lazy list of SurveyTaskMedia items as a text button whose label is
 * ViewButtonContent for that item. Compose calls invoke with the item scope, the row index, the
 * composer and change flags. The row reads items at that index, remembers a
 * SurveyMediaLaunchAction as the click handler, and passes it to ComposableTextButton.textButton.
 * The handler shares mediaState, dialogState, the scope, context and taskSync with this object.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyTaskMediaItemContent extends kotlin.jvm.internal.Lambda implements Function4 {
    public final Context context;
    public final List items;
    public final MutableState dialogState;
    public final MutableState mediaState;
    public final CoroutineScope scope;
    public final SurveyTaskSync taskSync;

    public SurveyTaskMediaItemContent(List items, MutableState mediaState, MutableState dialogState, CoroutineScope scope, Context context, SurveyTaskSync taskSync) {
        super(4);
        this.items = items;
        this.mediaState = mediaState;
        this.dialogState = dialogState;
        this.scope = scope;
        this.context = context;
        this.taskSync = taskSync;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Mask 6 covers the itemScope bits: when the caller set neither, composer.changed decides
        // and records 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        // Mask 48 does the same for index, with 32 for changed and 16 for unchanged.
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when bits 128, 16 and 2 are set and bit 1 is clear; for example, changedArg
        // 128 with both inputs unchanged gives 128|16|2 = 146, and the row is skipped if the
        // composer allows it.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            SurveyTaskMedia surveyTaskMedia = (SurveyTaskMedia) this.items.get(index);
            composer.startReplaceGroup(-950545746);
            MutableState mutableState = this.mediaState;
            MutableState mutableState2 = this.dialogState;
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            SurveyTaskSync surveyTaskSync = this.taskSync;
            composer.startReplaceGroup(-1000493518);
            // Plain | rather than || makes all six checks run every time, because each check
            // records its key in the composition.
            boolean changed = composer.changed(mutableState) | composer.changed(mutableState2) | composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changedInstance(surveyTaskSync) | composer.changed(surveyTaskMedia);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt only when a key changed or nothing is remembered yet;
            // otherwise the same object is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SurveyMediaLaunchAction(this.context, this.taskSync, surveyTaskMedia, this.scope, this.mediaState, this.dialogState);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // Closes the inner group opened before the remember; the next endReplaceGroup closes
            // the outer group, and the two pairs must stay matched.
            composer.endReplaceGroup();
            ComposableTextButton.textButton(onClick, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(933891957, true, new ViewButtonContent(surveyTaskMedia), composer, 54), composer, 805306368, 510);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
