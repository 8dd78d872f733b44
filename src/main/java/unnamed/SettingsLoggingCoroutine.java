/*
 * Coroutine body that turns file logging on or off from the settings view model. It saves the flag
 * to preferences, switches the file logger, and publishes a new settings state carrying the flag
 * and the logger's current directory and file. create builds a fresh instance for each launch, and
 * invoke runs that copy's invokeSuspend directly, so the work finishes without suspending.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsLoggingCoroutine extends rj3 implements n41 {
    public final boolean $enabled;
    /**
     * Set to 0 by the only constructor; any other value makes invokeSuspend throw.
     */
    public final int variant;
    public final Object target;

    public SettingsLoggingCoroutine(SettingsViewModel target, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.target = target;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsLoggingCoroutine((SettingsViewModel) this.target, this.$enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Both branches do the same work: a fresh copy runs once with Unit as its resume value.
        return switch (variant) {
            case 0 -> {
                ((SettingsLoggingCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((SettingsLoggingCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return switch (variant) {
            case 0 -> {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A failed resume result is rethrown here, before any preference or state change
                // happens.
                kotlin.ResultKt.throwOnFailure(result);
                SettingsViewModel this$0 = (SettingsViewModel) this.target;
                // apply queues the preference write asynchronously instead of committing it before
                // the logger is switched.
                this$0.prefs.edit().putBoolean("enable_file_logging", this.$enabled).apply();
                FileLogger.setFileLogging(this.$enabled, false);
                MutableStateFlow<SettingsState> mutableState$iv = this$0.mutableState;
                SettingsState $this$update$iv = mutableState$iv.getValue();
                // The bitmask tells copy$default which fields to keep from the current state, so
                // this first copy changes only the enabled flag.
                SettingsState it = SettingsState.copy$default($this$update$iv, this.$enabled, null, null, 30);
                // Log file info is read after setFileLogging, so the published state reflects the
                // logger's new settings.
                LogFileInfo logFileInfo = FileLogger.getLogFileInfo();
                // The second copy's mask keeps the flag and the remaining fields, replacing only
                // the log directory and the current log file.
                mutableState$iv.setValue(SettingsState.copy$default(it, false, logFileInfo.logDir, logFileInfo.currentLogFile, 25));
                yield Unit.INSTANCE;
            }
            default -> throw new IllegalStateException("variant " + variant);
        };
    }
}
