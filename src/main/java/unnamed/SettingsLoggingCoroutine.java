package unnamed;

import com.caldatia.ls_map_android.ui.settings.SettingsViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend block with two variants. Variant 0 applies the file-logging setting; variant 1 writes a
 * flag into a camera settings store.
 */
public final class SettingsLoggingCoroutine extends rj3 implements n41 {
    public final boolean $enabled;
    public final int variant;
    public final Object target;

    public SettingsLoggingCoroutine(SettingsViewModel target, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.target = target;
        this.$enabled = enabled;
    }

    public SettingsLoggingCoroutine(Continuation $completion, rv3 target, boolean enabled) {
        super(2, $completion);
        this.variant = 1;
        this.target = target;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return switch (variant) {
            case 0 -> new SettingsLoggingCoroutine((SettingsViewModel) this.target, this.$enabled, completion);
            default -> new SettingsLoggingCoroutine(completion, (rv3) this.target, this.$enabled);
        };
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return switch (variant) {
            case 0 -> {
                ((SettingsLoggingCoroutine) create(coroutineScope, continuation)).invokeSuspend(ku3.a);
                yield ku3.a;
            }
            default -> {
                ((SettingsLoggingCoroutine) create(coroutineScope, continuation)).invokeSuspend(ku3.a);
                yield ku3.a;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return switch (variant) {
            case 0 -> {
                ke0 coroutineSuspended = ke0.COROUTINE_SUSPENDED;
                nt3.h0(result);
                SettingsViewModel this$0 = (SettingsViewModel) this.target;
                // The preference is saved first, so the choice is still stored if the later steps
                // fail.
                this$0.prefs.edit().putBoolean("enable_file_logging", this.$enabled).apply();
                FileLogger.setFileLogging(this.$enabled, false);
                MutableStateFlow<SettingsState> mutableState$iv = this$0.mutableState;
                SettingsState $this$update$iv = mutableState$iv.getValue();
                // The first copy records the enabled flag, and the second adds the log directory
                // and current file.
                SettingsState it = SettingsState.copy$default($this$update$iv, this.$enabled, null, null, 30);
                // Log file info is read after the logger is toggled, so the state reflects the new
                // setting.
                LogFileInfo logFileInfo = FileLogger.FILE_LOG_SINK.getLogFileInfo();
                mutableState$iv.setValue(SettingsState.copy$default(it, false, logFileInfo.logDir, logFileInfo.currentLogFile, 25));
                yield ku3.a;
            }
            default -> {
                ke0 coroutineSuspended = ke0.COROUTINE_SUSPENDED;
                nt3.h0(result);
                // The store is written only when h.b() is false. Otherwise only f54.w is called.
                if (!((rv3) this.target).h.b()) {
                    dw cameraGraph = ((rv3) this.target).a.a();
                    boolean enabled = this.$enabled;
                    qs settingsStore = (qs) cameraGraph.z;
                    // The write happens under lock q, so readers holding that lock see a complete
                    // update.
                    synchronized (settingsStore.q) {
                        settingsStore.r = enabled;
                    }
                } else {
                    f54.w("CXCP");
                }
                yield ku3.a;
            }
        };
    }
}
