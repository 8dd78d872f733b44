/*
 * Room type converters that store each model enum as its constant name and read it back. The four
 * readers handle unknown text differently: message types fall back to a wire-format lookup, friend
 * statuses fall back to OFFLINE, and task status and priority throw.
 */
package unnamed;

import androidx.room.TypeConverter;
import com.caldatia.ls_map_android.data.model.FriendStatus;
import com.caldatia.ls_map_android.data.model.MessageType;
import com.caldatia.ls_map_android.data.model.TaskPriority;
import com.caldatia.ls_map_android.data.model.TaskStatus;
import kotlin.jvm.internal.Intrinsics;

public final class EnumConverters {
    @TypeConverter
    public final String fromMessageType(MessageType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The constant name is stored, so renaming an enum constant breaks reading of rows saved
        // earlier.
        return value.name();
    }

    @TypeConverter
    public final MessageType toMessageType(String value) {
        Object result;
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            result = MessageType.valueOf(value);
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        // If valueOf fails, for example on text stored in another form,
        // MessageType.Companion.fromWire gets the raw string, and its result is returned.
        return (MessageType) (ResultHelper.exceptionOrNull(result) != null ? MessageType.Companion.fromWire(value) : result);
    }

    @TypeConverter
    public final String fromTaskStatus(TaskStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }

    @TypeConverter
    public final TaskStatus toTaskStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Enum.valueOf throws IllegalArgumentException for text that matches no constant, and that
        // error reaches the caller.
        return TaskStatus.valueOf(value);
    }

    @TypeConverter
    public final String fromTaskPriority(TaskPriority value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }

    @TypeConverter
    public final TaskPriority toTaskPriority(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return TaskPriority.valueOf(value);
    }

    @TypeConverter
    public final String fromFriendStatus(FriendStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }

    @TypeConverter
    public final FriendStatus toFriendStatus(String value) {
        Object result;
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            result = FriendStatus.valueOf(value);
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        if (result instanceof FailureResult) {
            // Any stored name that matches no FriendStatus constant is read as OFFLINE instead of
            // failing the query.
            result = FriendStatus.OFFLINE;
        }
        return (FriendStatus) result;
    }
}
