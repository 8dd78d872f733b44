/*
 * One class whose instances act as small fixed strategies, with the integer variant choosing
 * behavior where methods switch on it: byte-range copying, crypto engine lookup, row arrangement
 * and the matching toString label. Most other interface methods return constants or do nothing.
 * Static helpers build a camera OutputConfiguration from optional settings, and decode Base64 and
 * hex text, encode UTF-8 and copy byte arrays into PendingRequestsKeyHolder values. getDatabase
 * and getSettingsStore lazily create shared instances under a lock on this delegate, and
 * getSignatures reads a package's signatures.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.caldatia.ls_map_android.data.local.AppDatabase;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public class VariantDelegate implements EngineFactory, StateListener, LayoutArrangement, ByteBlockTransform, CaptureResultInfo, StateCallback, CaptureResultData {
    /**
     * Shared instances for variants 0 and 1; other variants are built with the constructor.
     */
    public static final VariantDelegate INSTANCE_ZERO = new VariantDelegate(0);
    public static final VariantDelegate INSTANCE_ONE = new VariantDelegate(1);
    /**
     * Selects behavior in transform, createCryptoInstance, arrange and toString. Any value a
     * switch does not list falls to that switch's default case.
     */
    public final int variant;

    @Override
    public boolean isEnabled() {
        return true;
    }

    public VariantDelegate(int i) {
        this.variant = i;
    }

    @Override
    public ResultTags getTags() {
        return ResultTags.EMPTY;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean onOpenMenu(MenuModel menu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusClosing) {
    }

    /**
     * Lazily creates one 91-element float array stored in ArcTable.samples. The first call
     * allocates it and later calls return the same array, so all callers share its contents.
     */
    public static final float[] getSharedFloatBuffer() {
        float[] samples = ArcTable.samples;
        if (samples != null) {
            return samples;
        }
        float[] created = new float[91];
        ArcTable.samples = created;
        return created;
    }

    /**
     * Builds an OutputConfiguration either from a surface or, on API 26 and later, as a deferred
     * output known only by size and target class. It then applies sharing, physical camera, mirror
     * mode, dynamic range and stream use case as the API level allows. It returns null only when
     * building from the surface throws.
     */
    public static OutputConfigurationImpl buildOutputConfiguration(Surface surface, Integer format, FileLogger requestedType, MirrorMode mirrorMode, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, List list, Size size, boolean share, int surfaceGroupId, String physicalCameraId, int defaultsMask) {
        OutputConfiguration outputConfiguration;
        // Each set bit of defaultsMask replaces an argument with its default: bit 2 drops the
        // format, bit 4 forces FLAG_HOLDER_A, bit 512 disables sharing and bit 1024 sets the group
        // id to -1. Example: mask 6 clears the format and forces FLAG_HOLDER_A, so a non-null
        // surface is then required.
        Integer outputFormat = (defaultsMask & 2) != 0 ? null : format;
        FileLogger outputType = (defaultsMask & 4) != 0 ? FileLogger.FLAG_HOLDER_A : requestedType;
        boolean shareSurface = (defaultsMask & 512) != 0 ? false : share;
        int groupId = (defaultsMask & 1024) != 0 ? -1 : surfaceGroupId;
        Intrinsics.checkNotNullParameter(outputType, "outputType");
        // FLAG_HOLDER_D on API 35 and later builds from format and size, and both must be
        // non-null.
        if (outputType.equals(FileLogger.FLAG_HOLDER_D) && Build.VERSION.SDK_INT >= 35) {
            if (outputFormat == null) {
                throw new IllegalStateException("Required value was null.");
            } else if (size != null) {
                outputConfiguration = OutputConfigApi35.create(outputFormat, size);
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        } else if (outputType.equals(FileLogger.FLAG_HOLDER_A)) {
            if (surface != null) {
                try {
                    // A group id of -1 means no surface group, so the single-argument constructor
                    // is used.
                    outputConfiguration = groupId != -1 ? new OutputConfiguration(groupId, surface) : new OutputConfiguration(surface);
                } catch (Throwable unused) {
                    Objects.toString(surface);
                    return null;
                }
            } else {
                throw new IllegalStateException("non-null surface!");
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            if (size != null) {
                Class cls = null;
                if (outputType.equals(FileLogger.FLAG_HOLDER_C)) {
                    cls = SurfaceTexture.class;
                } else if (outputType.equals(FileLogger.FLAG_HOLDER_B)) {
                    cls = SurfaceHolder.class;
                } else if (outputType.equals(FileLogger.FLAG_HOLDER_E)) {
                    if (Build.VERSION.SDK_INT >= 35) {
                        cls = MediaCodec.class;
                    } else {
                        throw new IllegalStateException("OutputType.MEDIA_CODEC requires API 35 or higher.");
                    }
                } else if (outputType.equals(FileLogger.FLAG_HOLDER_F)) {
                    if (Build.VERSION.SDK_INT >= 35) {
                        cls = MediaRecorder.class;
                    } else {
                        throw new IllegalStateException("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                    }
                } else {
                    throw new IllegalStateException("Unsupported OutputType: " + outputType);
                }
                outputConfiguration = OutputConfigApi26.create(size, cls);
            } else {
                throw new IllegalStateException("Size must defined when creating a deferred OutputConfiguration.");
            }
        } else {
            throw new IllegalStateException(CollectionUtils2.concat("Deferred OutputConfigurations are not supported on API ", Build.VERSION.SDK_INT, " (requires API 26)"));
        }
        // Sharing is skipped below API 26 rather than failing.
        if (shareSurface && Build.VERSION.SDK_INT >= 26) {
            outputConfiguration.enableSurfaceSharing();
        }
        if (physicalCameraId != null) {
            // A physicalCameraId below API 28 is an error, unlike mirror mode, dynamic range and
            // stream use case, which are simply not applied on older APIs.
            if (Build.VERSION.SDK_INT >= 28) {
                outputConfiguration.setPhysicalCameraId(physicalCameraId);
            } else {
                throw new IllegalStateException(CollectionUtils2.concat("physicalCameraId is not supported on API ", Build.VERSION.SDK_INT, " (requires API 28)").toString());
            }
        }
        if (mirrorMode != null) {
            int mode = mirrorMode.value;
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setMirrorMode(mode);
            } else if (mode != 0) {
                MirrorMode.describe(mode);
            }
        }
        if (dynamicRangeProfile != null) {
            long profile = dynamicRangeProfile.value;
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setDynamicRangeProfile(profile);
            } else if (profile != 1) {
                DynamicRangeProfile.describe(profile);
            }
        }
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            outputConfiguration.setStreamUseCase(streamUseCase.value);
        }
        if (!list.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    Object next = it.next();
                    next.getClass();
                    throw new ClassCastException();
                }
            } else {
                list.toString();
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            outputConfiguration.getMaxSharedSurfaceCount();
        }
        return new OutputConfigurationImpl(outputConfiguration);
    }

    /**
     * Decodes standard or URL-safe Base64, returning null on an illegal character or an impossible
     * length. Trailing '=' padding and whitespace are trimmed first, and whitespace inside the
     * text is skipped.
     */
    public static PendingRequestsKeyHolder decodeBase64(String str) {
        int bits;
        PendingRequestsKeyHolder result;
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] alphabet = Base64Alphabet.STANDARD;
        int length = str.length();
        while (true) {
            if (length > 0) {
                char last = str.charAt(length - 1);
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break;
                }
                length--;
            } else {
                length = 0;
                break;
            }
        }
        // Upper bound on output bytes at 6 bits per symbol. Example: 8 symbols give (8*6)/8 = 6
        // bytes. Whitespace inside the text also counts toward length, so the final result may be
        // shorter.
        int capacity = (int) ((length * 6L) / 8L);
        byte[] output = new byte[capacity];
        int count = 0;
        int index = 0;
        int accumulator = 0;
        int outIndex = 0;
        while (true) {
            if (index < length) {
                char ch = str.charAt(index);
                // Maps the alphabet to 0–63: 'A'–'Z' to 0–25, 'a'–'z' to 26–51 by subtracting 'G'
                // (71), '0'–'9' to 52–61 by adding 4, '+' or '-' to 62, and '/' or '_' to 63.
                if ('A' <= ch && ch < '[') {
                    bits = ch - 'A';
                } else if ('a' <= ch && ch < '{') {
                    bits = ch - 'G';
                } else if ('0' <= ch && ch < ':') {
                    bits = ch + 4;
                } else if (ch != '+' && ch != '-') {
                    if (ch != '/' && ch != '_') {
                        if (ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
                            index++;
                            continue;
                        } else {
                            result = null;
                            break;
                        }
                    } else {
                        bits = 63;
                    }
                } else {
                    bits = 62;
                }
                // Four 6-bit symbols fill 24 bits, which are written out as three bytes. Each byte
                // cast keeps only the low 8 bits, so bits left over from earlier groups do not
                // leak in.
                accumulator = (accumulator << 6) | bits;
                count++;
                if (count % 4 == 0) {
                    output[outIndex] = (byte) (accumulator >> 16);
                    output[outIndex + 1] = (byte) (accumulator >> 8);
                    output[outIndex + 2] = (byte) accumulator;
                    outIndex += 3;
                }
                index++;
            } else {
                // A leftover of 2 symbols holds 12 bits and yields one byte, and 3 symbols hold 18
                // bits and yield two. A single leftover symbol has only 6 bits and cannot form a
                // byte, so the result is null. Example: 6 symbols leave remainder 2, adding one
                // byte to the three from the first group.
                int remainder = count % 4;
                if (remainder != 1) {
                    if (remainder == 2) {
                        output[outIndex] = (byte) ((accumulator << 12) >> 16);
                        outIndex++;
                    } else if (remainder == 3) {
                        int shifted = accumulator << 6;
                        output[outIndex] = (byte) (shifted >> 16);
                        output[outIndex + 1] = (byte) (shifted >> 8);
                        outIndex += 2;
                    }
                    // Without inner whitespace, outIndex always equals capacity, so the copy
                    // happens only when skipped whitespace inflated capacity.
                    result = outIndex != capacity ? new PendingRequestsKeyHolder(Arrays.copyOf(output, outIndex)) : new PendingRequestsKeyHolder(output);
                } else {
                    result = null;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Decodes hex pairs with the high digit first; an odd length throws IllegalArgumentException.
     * Example: a 6-character string yields 3 bytes.
     */
    public static PendingRequestsKeyHolder decodeHex(String str) {
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((CursorUtil.decodeHexDigit(str.charAt(i * 2)) << 4) + CursorUtil.decodeHexDigit(str.charAt((i * 2) + 1)));
            }
            return new PendingRequestsKeyHolder(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
    }

    public static PendingRequestsKeyHolder encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        PendingRequestsKeyHolder holder = new PendingRequestsKeyHolder(bytes);
        // Keeps the source string in utf8 alongside its bytes.
        holder.utf8 = str;
        return holder;
    }

    /**
     * Bounds-checks the full range, then wraps the bytes from 0 to length taken through
     * copyRangeBytes.
     */
    public static PendingRequestsKeyHolder wrapBytes(byte[] bytes) {
        PendingRequestsKeyHolder empty = PendingRequestsKeyHolder.EMPTY;
        int length = bytes.length;
        InteropHelpers.checkBounds(bytes.length, 0, length);
        return new PendingRequestsKeyHolder(ArrayUtilsKt.copyRangeBytes(0, bytes, length));
    }

    @Override
    public byte[] transform(int i, byte[] bytes, int count) {
        switch (this.variant) {
            case 13:
                return Arrays.copyOfRange(bytes, i, count + i);
            default:
                byte[] copy = new byte[count];
                System.arraycopy(bytes, i, copy, 0, count);
                return copy;
        }
    }

    @Override
    public Object createCryptoInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.variant) {
            case 24:
                if (provider == null) {
                    return Cipher.getInstance(str);
                }
                return Cipher.getInstance(str, provider);
            case 25:
                if (provider == null) {
                    return KeyAgreement.getInstance(str);
                }
                return KeyAgreement.getInstance(str, provider);
            case 26:
                if (provider == null) {
                    return KeyFactory.getInstance(str);
                }
                return KeyFactory.getInstance(str, provider);
            case 27:
                if (provider == null) {
                    return KeyPairGenerator.getInstance(str);
                }
                return KeyPairGenerator.getInstance(str, provider);
            case 28:
                if (provider == null) {
                    return Mac.getInstance(str);
                }
                return Mac.getInstance(str, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(str);
                }
                return MessageDigest.getInstance(str, provider);
        }
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public ResultStatus getStatus() {
        return ResultStatus.UNKNOWN;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onConfigure(ConfigureEvent event) {
    }

    @Override
    public void onUpdate(UpdateEvent event) {
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPosition) {
        switch (this.variant) {
            case 7:
                ArrangementHelpers.placeAtStart(sizes, outPosition, false);
                return;
            case 8:
                ArrangementHelpers.placeAtEnd(totalSize, sizes, outPosition, false);
                return;
            case 9:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementHelpers.placeAtEnd(totalSize, sizes, outPosition, false);
                    return;
                } else {
                    ArrangementHelpers.placeAtStart(sizes, outPosition, true);
                    return;
                }
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementHelpers.placeAtStart(sizes, outPosition, false);
                    return;
                } else {
                    ArrangementHelpers.placeAtEnd(totalSize, sizes, outPosition, true);
                    return;
                }
        }
    }

    @Override
    public AutoFocusState getKind() {
        return AutoFocusState.UNKNOWN;
    }

    @Override
    public void onError(ErrorInfo info) {
    }

    @Override
    public ResultType getType() {
        return ResultType.UNKNOWN;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 7:
                return "AbsoluteArrangement#Left";
            case 8:
                return "AbsoluteArrangement#Right";
            case 9:
                return "Arrangement#End";
            case 10:
                return "Arrangement#Start";
            default:
                return super.toString();
        }
    }

    /**
     * Lazily builds the shared AppDatabase. A ready instance is returned without locking;
     * otherwise the field is read again inside a lock on this delegate before building, and the
     * built database is stored in AppDatabase.instance.
     */
    public AppDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase == null) {
            synchronized (this) {
                appDatabase = AppDatabase.instance;
                if (appDatabase != null) {
                    return appDatabase;
                }
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (!StringsKt.isBlank("ls_map_database")) {
                    DatabaseBuilder builder = new DatabaseBuilder(applicationContext);
                    // Registers migrations stepping through schema versions 6 to 12, plus a
                    // DatabaseCallback, before building.
                    builder.addMigrations(AppDatabase.migration6To7, AppDatabase.migration7To8, AppDatabase.migration8To9, AppDatabase.migration9To10, AppDatabase.migration10To11, AppDatabase.migration11To12);
                    builder.callbacks.add(new DatabaseCallback());
                    builder.journalMode = 3;
                    builder.requireMigration = false;
                    builder.allowDestructiveMigrationOnDowngrade = true;
                    appDatabase = builder.build();
                    AppDatabase.instance = appDatabase;
                } else {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
            }
            return appDatabase;
        }
        return appDatabase;
    }

    /**
     * Uses the same lazy pattern for SettingsStore, built from the context cached by
     * AppContextCache rather than from the caller's context.
     */
    public SettingsStore getSettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsStore store = SettingsStore.instance;
        if (store == null) {
            synchronized (this) {
                SettingsStore current = SettingsStore.instance;
                if (current == null) {
                    Context persistentContext = AppContextCache.getCachedContext(context);
                    Intrinsics.checkNotNullExpressionValue(persistentContext, "getPersistentApplicationContext(...)");
                    SettingsStore created = new SettingsStore(persistentContext);
                    SettingsStore.instance = created;
                    return created;
                }
                return current;
            }
        }
        return store;
    }

    /**
     * Reads package info with flag 64 and returns its signatures; an unknown package name throws
     * NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
