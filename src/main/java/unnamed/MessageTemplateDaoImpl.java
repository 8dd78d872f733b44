/*
 * Serves as a database access object for mark templates, template fields and messages, and also
 * reuses its seven untyped Object fields as inputs for keyset loading and creation, for an encoder
 * setting built by get(), and for buildResolution. Which roles the fields play depends on the
 * constructor and on what callers assign: the database constructor stores the database plus
 * statement adapters, and the other methods cast the same fields to Context, String, Size, Range
 * and other types. Reads bind arguments into an f13 query and pass it, with a callable holding
 * this instance, to MapTileUtils.M for one-shot results or MapTileUtils.v for Flows over named
 * tables. Writes pass a callable to MapTileUtils.L. Callers of the non-database methods must fill
 * the needed fields with the right types first, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.util.Range;
import android.util.Size;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.local.dao.MarkTemplateDao;
import com.caldatia.ls_map_android.data.local.dao.MessageDao;
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity;
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity;
import com.caldatia.ls_map_android.data.model.Message;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is cast at the point of use, so a field holding the wrong type only fails with
 * ClassCastException inside the method that reads it.
 */
public final class MessageTemplateDaoImpl implements MarkTemplateDao, MessageDao, zf3 {

    /**
     * store holds the AppDatabase_Impl in the database constructor, a Context for the keyset
     * methods, the type String in get(), and a Size in buildResolution.
     */
    public Object store;
    public Object keysetName;
    public Object keysetPrefsName;
    public Object masterKeyUri;
    public Object masterAead;
    public Object keysetData;
    public Object keysetHandle;

    @Override
    public Object get() {

            // get() reads its inputs from the shared fields: store is the type, masterKeyUri the
            // resolution, masterAead the hl profile, keysetPrefsName the wz3 spec, keysetData the
            // tr0 value and keysetName the timebase.
            String type = (String) this.store;
            Size resolution = (Size) this.masterKeyUri;
            hl profile = (hl) this.masterAead;
            LinkedHashMap cache = kz3.a;
            wz3 spec = (wz3) this.keysetPrefsName;
            // kz3.b combines the spec with the Range held in keysetHandle; the resulting a and b
            // become builder.d and builder.e, and b also feeds the scaled value below.
            g00 range = kz3.b(spec, (Range) this.keysetHandle);
            f54.Q("VidEncVdPrflRslvr");
            f54.Q("VidEncVdPrflRslvr");
            // The scaled value comes from kz3.d over profile fields, keysetData's b, range.b and
            // the resolution's width and height; it is stored as builder.g.
            int scaledValue = kz3.d(profile.c, ((tr0) this.keysetData).b, profile.h, range.b, profile.d, resolution.getWidth(), profile.e, resolution.getHeight(), profile.f);
            int profileValue = profile.g;
            lm config = kz3.a(profileValue, type);
            jm builder = km.d();
            builder.a = type;
            gr3 timebase = (gr3) this.keysetName;
            // The timebase is required, so a null keysetName stops the build with a
            // NullPointerException naming inputTimebase.
            if (timebase == null) {
                throw new NullPointerException("Null inputTimebase");
            }
            builder.h = timebase;
            if (resolution == null) {
                throw new NullPointerException("Null resolution");
            }
            builder.i = resolution;
            builder.g = scaledValue;
            builder.d = range.a;
            builder.e = range.b;
            builder.b = profileValue;
            builder.j = config;
            return builder.a();
        }

    public MessageTemplateDaoImpl(AppDatabase_Impl __db, int i) {

        // Both branches store the database in store; mode 4 wires template and field adapters, and
        // any other value wires the message adapters and shared statements 6 to 9.
        switch(i){
            case 4:
                this.keysetPrefsName = new EnumConverters();
                this.store = __db;
                this.keysetName = new AppEntityInserter(this, __db,1);
                this.masterKeyUri = new EntityDeleteOrUpdateAdapter(__db,7);
                this.masterAead = new FieldDeletionAdapter(this, __db,1);
                this.keysetData = new SharedSqlStatement(__db,10);
                this.keysetHandle = new SharedSqlStatement(__db,11);
                // Without this return the switch would fall through into default and overwrite
                // every adapter set for mode 4.
                return;
            default:
        this.store = __db;
        this.keysetName = new DaoEntityAdapter(__db, 3);
        this.keysetPrefsName = new DaoEntityAdapter(__db, 4);
        this.masterKeyUri = new SharedSqlStatement(__db, 6);
        this.masterAead = new SharedSqlStatement(__db, 7);
        this.keysetData = new SharedSqlStatement(__db, 8);
        this.keysetHandle = new SharedSqlStatement(__db, 9);
        }
    }


    /**
     * Adds rows from mark_template_fields to the ArrayList values of arrayMap2, matching each
     * row's templateId against the map's keys; keys with no rows keep their lists as they were,
     * and an empty key set returns at once.
     */
    public void loadFieldsForTemplates(bj arrayMap2) throws IOException{
        yi keySet = (yi) arrayMap2.keySet();
        cb3 arrayMap21 = keySet.e;
        if(arrayMap21.isEmpty()){
            return;
        }
        // More than 999 keys are split so one query never binds more than 999 arguments; each
        // recursive call gets exactly 999 or fewer and so takes the query branch. Example: 2,100
        // keys run as batches of 999, 999, then 102.
        if (arrayMap2.x>999){

            // Split large key sets into batches of 999
            bj arrayMap22 = new bj(999);
            int size = arrayMap2.x;
            int batchCount = 0;
            int i = 0;

            while(i<size){
                arrayMap22.put(arrayMap2.e(i), arrayMap2.h(i));
                i++;
                batchCount++;
                if (batchCount == 999){
                    loadFieldsForTemplates(arrayMap22);

                    // The batch map is cleared only after the recursive call returns, because that
                    // call reads its keys while building and binding the query.
                    arrayMap22.clear();
                    batchCount = 0;
                }
            }
            // Leftover entries after the last full batch are loaded here; batchCount is 0 only
            // when the size is an exact multiple of 999.
            if (batchCount > 0) {
                loadFieldsForTemplates(arrayMap22);
            }
        }else {
            StringBuilder builder = StringFormatter.q("SELECT `configJson`,`id`,`templateId`,`name`,`type`,`optionsJson`,`sensorType`,`sortOrder` FROM `mark_template_fields` WHERE `templateId` IN (");

            // count is taken from the key set, and the bind loop below binds one id per key
            // starting at argument 1, so the IN list and the bound ids cover the same keys.
            int count = arrayMap21.x;
            InteropHelpers.h(builder, count);
            builder.append(")");


            String string = builder.toString();

            f13 cursor = f13.i(count,string);

            int i = 1;

            Iterator iterator = keySet.iterator();

            while (iterator.hasNext()){
                String templateId = (String) iterator.next();
                cursor.e(i,templateId);
                i++;
            }

            Cursor byteArrayInputStream = InteropHelpers.T((AppDatabase_Impl) this.store, cursor, false);

            try {
                // If the result lacks a templateId column, nothing is added, and the finally block
                // still closes the cursor.
                int columnIndex = kj.u(byteArrayInputStream, "templateId");

                if (columnIndex == -1) {
                    return;
                }

                while (byteArrayInputStream.moveToNext()) {

                    // Rows whose templateId is not a key of arrayMap2 give a null list and are
                    // skipped.
                    ArrayList list = (ArrayList) arrayMap2.get(byteArrayInputStream.getString(columnIndex));

                    if (list != null) {

                        // Columns are read by position in the SELECT order above; only sensorType
                        // at position 6 is checked for NULL before being read.
                        MarkTemplateFieldEntity ioExceptionP = new MarkTemplateFieldEntity(byteArrayInputStream.getString(0),
                                byteArrayInputStream.getString(1),
                                byteArrayInputStream.getString(2),
                                byteArrayInputStream.getString(3),
                                byteArrayInputStream.getString(4),
                                byteArrayInputStream.getString(5),
                                byteArrayInputStream.isNull(6) ? null : byteArrayInputStream.getString(6),
                                byteArrayInputStream.getInt(7));
                        list.add(ioExceptionP);
                    }
                }
            } finally {
                byteArrayInputStream.close();
            }
        }
    }

    /**
     * Holds both this instance's lock and v9.x while running. Loads the keyset stored under
     * keysetName, creates and stores one when none exists, puts the result in keysetHandle, and
     * returns a v9 built from this.
     */
    public synchronized v9 getOrCreateKeysetHandle() throws GeneralSecurityException, IOException {

        if (this.keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        synchronized (v9.x) {
            // keysetPrefsName picks the preferences file; when it is null, readKeysetBytes uses
            // the default preferences.
            byte[] bs =readKeysetBytes((Context) this.store, (String) this.keysetName, (String) this.keysetPrefsName);
            if (bs == null) {
                // When masterKeyUri is set, readMasterKey may return null, and
                // createAndStoreKeyset then writes the new keyset without the masterAead branch.
                if (this.masterKeyUri != null) {
                    this.masterAead = readMasterKey();
                }

                this.keysetHandle = createAndStoreKeyset();
            } else if (this.masterKeyUri != null) {
                t31 manager = null;
                try {
                    // If the master key cannot be obtained, the stored bytes are parsed as a plain
                    // keyset; if that also throws IOException, the original key error is rethrown.
                    this.masterAead = new w9().c((String) this.masterKeyUri);
                } catch (GeneralSecurityException | ProviderException e) {
                    // The master key is unusable; read the stored keyset as plaintext
                    try {
                        manager = parseKeyset(bs);
                        Object lock = v9.x;
                    } catch (IOException e1) {
                        throw e;
                    }
                }
                // manager is still null only when the master key was obtained. The bytes are then
                // read through masterAead, and the plain parse is the fallback; if it fails too,
                // the decryption error is rethrown.
                if (manager == null) {
                    try {
                        hf handle = hf.M(new v9(new ByteArrayInputStream(bs), 9), (l5) this.masterAead);
                        manager = new t31((ok1) ((rk1) handle.m).v(), 14);
                    } catch (IOException | GeneralSecurityException e) {
                        // Decryption failed; the stored keyset may be plaintext
                        try {
                            manager = parseKeyset(bs);
                        } catch (IOException e1) {
                            throw e;
                        }
                    }
                }
                this.keysetHandle = manager;
            } else {
                // Without masterKeyUri, the stored bytes are always parsed directly, with no
                // master key involved.
                this.keysetHandle = parseKeyset(bs);
            }

            return new v9(this);
        }

    }



    /**
     * Returns null when w9.a throws, and also when c throws after a reported newlyCreated;
     * KeyStoreException is thrown only when a returned false and c then failed.
     */
    public l5 readMasterKey() throws KeyStoreException {
            Object lock = v9.x;

            w9 client = new w9();
            boolean newlyCreated;
            try {
                newlyCreated = w9.a((String) this.masterKeyUri);
            } catch (GeneralSecurityException | ProviderException e) {
                Object x = v9.x;

                return null;
            }
            try {
                return client.c((String) this.masterKeyUri);
            } catch (GeneralSecurityException | ProviderException e) {

                if (newlyCreated) {
                    Object x = v9.x;

                    return null;
                }
                throw new KeyStoreException("the master key " + (String) this.masterKeyUri + " exists but is unusable", e);
            }

    }


    /**
     * Returns null when no string is stored under keysetName, otherwise the bytes from
     * MapEditUtils.hexToBytes.
     */
    public static byte[] readKeysetBytes(Context context, String keysetName, String prefsName) throws CharConversionException {
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        // A null prefsName selects the default preferences; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences defaultSharedPreferences = prefsName == null
                ? PreferenceManager.getDefaultSharedPreferences(applicationContext)
                : applicationContext.getSharedPreferences(prefsName, 0);

        try {
            String string = defaultSharedPreferences.getString(keysetName, null);
            if (string == null) {
                return null;
            }
            return MapEditUtils.hexToBytes(string);
        } catch (ClassCastException e) {
            throw new CharConversionException(
                    CollectionUtils2.o("can't read keyset; the pref value ", keysetName, " is not a valid hex string"));
        } catch (IllegalArgumentException ex) {
            throw new CharConversionException(
                    CollectionUtils2.o("can't read keyset; the pref value ", keysetName, " is not a valid hex string"));
        }
    }

    /**
     * Parses the bytes with rk1.D and wraps the keyset from hf.u in a new t31; the stream is
     * closed in finally even if parsing throws.
     */
    public static t31 parseKeyset(byte[] bytes) throws GeneralSecurityException, IOException {
        rk1 kProto;

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                kProto = rk1.D(byteArrayInputStream, jx0.a());
            } finally {
                byteArrayInputStream.close();

        }
        hf handle = hf.u(kProto);
        return new t31((ok1) ((rk1) handle.m).v(), 14);
    }




    public t31 createAndStoreKeyset() throws GeneralSecurityException, IOException {

            // keysetData must hold a ck1 template; without one no keyset can be created, so
            // GeneralSecurityException is thrown before anything is written.
            if (this.keysetData == null) {
                throw new GeneralSecurityException("cannot read or generate keyset");
            }
            t31 callable = new t31(rk1.C(),14);

            ck1 template = (ck1) this.keysetData;

            synchronized (callable) {
                callable.b(template.a);
            }

            hf handle = callable.j();
            // keyId comes from the info of the keyset just built, and the loop below must find a
            // key with that id.
            int keyId = ux3.a((rk1) handle.m).y().A();

            synchronized (callable) {
                boolean found = false;
                // The search stops at the first key whose id equals keyId. A match that is not
                // ENABLED throws instead of being made primary, and no match at all throws after
                // the loop.
                for (int i = 0; i < ((rk1) ((ok1) callable.m).m).z(); i++) {
                    qk1 key = ((rk1) ((ok1) callable.m).m).y(i);
                    if (key.B() == keyId) {
                        if (!key.D().equals(zj1.ENABLED)) {
                            throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                        }

                        ok1 keysetBuilder = (ok1) callable.m;
                        keysetBuilder.e();
                        rk1.w((rk1) keysetBuilder.m, keyId);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw new GeneralSecurityException("key not found: " + keyId);
                }
            }

            Context context = (Context) this.store;
            String str = (String) this.keysetName;
            String str2 = (String) this.keysetPrefsName;
            // keysetName is checked again here, because this method can be called without going
            // through getOrCreateKeysetHandle.
            if (str == null) {
                throw new IllegalArgumentException("keysetName cannot be null");
            }
            Context applicationContext = context.getApplicationContext();

        SharedPreferences.Editor edit;
            if (str2 == null) {
                edit = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            } else {
                edit = applicationContext.getSharedPreferences(str2, 0).edit();
            }

        // With masterAead set, the serialized keyset is passed to its a method with an empty
        // second argument, and the same empty array must be given to b for the round-trip check.
        if ((l5) this.masterAead != null) {
            hf handle2 = callable.j();

            l5 encrypter = (l5) this.masterAead;
            byte[] bytes = new byte[0];
            rk1 keyset = (rk1) handle2.m;
            byte[] x = encrypter.a(keyset.e(), bytes);

            // Check that the encrypted keyset decrypts back to the same keyset
            try {
                byte[] decrypted =encrypter.b(x, bytes);
                // A mismatch or a di1 aborts before the editor is committed, so a keyset that
                // cannot be read back is never written.
                if (!rk1.E(decrypted, jx0.a()).equals(keyset)) {
                    throw new GeneralSecurityException("cannot encrypt keyset");
                }
            } catch (di1 e1) {
                throw new GeneralSecurityException("invalid keyset, corrupted key material");
            }
            // The stored value wraps the encrypted bytes together with the keyset info from ux3.a,
            // and is then hex-encoded under keysetName.
            m51 encryptedBuilder = su0.z();

            mq byteString = oq.c(0, x, x.length);
            encryptedBuilder.e();
            su0.w((su0) encryptedBuilder.m, byteString);

            wk1 keyInfo = ux3.a(keyset);
            encryptedBuilder.e();
            su0.x((su0) encryptedBuilder.m, keyInfo);

            // commit writes synchronously and returns false on failure, which is turned into an
            // IOException.
            if (!edit.putString(str, MapEditUtils.bytesToHex(((su0) encryptedBuilder.b()).e()))
                    .commit()) {
                throw new IOException("Failed to write to SharedPreferences");
            }
        }  else if (!edit.putString(str, MapEditUtils.bytesToHex(((rk1) callable.j().m).e())).commit()) {
                throw new IOException("Failed to write to SharedPreferences");
            }
            return callable;
        }


    @Override
    public Object countTemplates(Continuation continuation) {
        // No arguments are bound; MarkTemplateQuery mode 2 runs on the store database through
        // MapTileUtils.M with a new CancellationSignal.
        f13 cursor = f13.i(0,"SELECT COUNT(*) FROM mark_templates");
        return MapTileUtils.M((AppDatabase_Impl) this.store, false,  new CancellationSignal(), new MarkTemplateQuery(this,cursor, 2), continuation);
    }

    @Override
    public Object deleteAllMessages(Continuation continuation) {
        // Each write runs through MapTileUtils.L on the store database, with a callable that holds
        // this instance and the call's arguments.
        return MapTileUtils.L((AppDatabase_Impl) this.store, new DeleteAllGeoDataCallable(this, 5), continuation);
    }

    @Override
    public Object deleteFieldById(String str, Continuation continuation) {
        // QueryCallable is built with 1, 0 and 2 for the field-by-id, fields-by-template and
        // template-by-id deletes.
        return MapTileUtils.L((AppDatabase_Impl) this.store, new QueryCallable(this, str, 1), continuation);
    }

    @Override
    public Object deleteFieldsByTemplate(String str, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new QueryCallable(this, str, 0), continuation);
    }

    @Override
    public Object deleteMessage(Message message, Continuation continuation) {
        // MessageWriteCallable uses 0 for insert, 1 for delete and 2 for update of the same
        // Message.
        return MapTileUtils.L((AppDatabase_Impl) this.store, new MessageWriteCallable(this, message, 1), continuation);
    }

    @Override
    public Object deleteMessagesByConversation(long j, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new ConversationDeleteCallable(1, j, this), continuation);
    }

    @Override
    public Object deleteTemplateById(String str, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new QueryCallable(this, str, 2), continuation);
    }

    @Override
    public Object getMessageByClientUuid(String str, Continuation continuation) {

        // LIMIT 1 returns at most one row even if the same client UUID is stored more than once.
        f13 cursor = f13.i(1,"SELECT * FROM messages WHERE clientMessageUuid = ? LIMIT 1");

        cursor.e(1, str);
        return MapTileUtils.M((AppDatabase_Impl) this.store, false, new CancellationSignal(), new MessageQueryCallable(this, cursor, 5), continuation);
    }

    @Override
    public Object getMessageById(long j, Continuation continuation) {

        f13 cursor = f13.i(1,"SELECT * FROM messages WHERE id = ?");

        cursor.v(1, j);

        return MapTileUtils.M((AppDatabase_Impl) this.store, false, new CancellationSignal(), new MessageQueryCallable(this, cursor, 3), continuation);
    }

    @Override
    public Flow getMessagesByConversation(long j) {

        f13 cursor = f13.i(1,"SELECT * FROM messages WHERE conversationId = ? ORDER BY timestamp ASC");
        cursor.v(1, j);
        // The table names given to MapTileUtils.v match the tables the query reads; here that is
        // only messages.
        return MapTileUtils.v((AppDatabase_Impl) this.store, false, new String[]{"messages"}, new MessageQueryCallable(this, cursor, 0));
    }

    @Override
    public Object getMessagesByConversationSync(long j, Continuation continuation) {
        f13 cursor = f13.i(1,"SELECT * FROM messages WHERE conversationId = ? ORDER BY timestamp ASC");
        cursor.v(1, j);
        return MapTileUtils.M((AppDatabase_Impl) this.store, false, new CancellationSignal(), new MessageQueryCallable(this, cursor, 1), continuation);
    }

    @Override
    public Object getMessagesByConversationUuid(String str, Continuation continuation) {
        f13 cursor = f13.i(1,"SELECT * FROM messages WHERE conversationUuid = ?");
        cursor.e(1, str);
        return MapTileUtils.M((AppDatabase_Impl) this.store, false, new CancellationSignal(), new MessageQueryCallable(this, cursor, 4), continuation);
    }

    @Override
    public Flow getMessagesForFriend(long j, long j2) {
        // Three arguments: j binds friendId, and j2 binds both the guard and peerUserId. Example:
        // j=5, j2=0 makes 0 > 0 false, so only conversations with friendId 5 match; j2=7 also
        // matches conversations whose peerUserId is 7.
        f13 cursor = f13.i(3, "\n        SELECT m.* FROM messages m\n        INNER JOIN conversations c ON m.conversationId = c.id\n        WHERE c.friendId = ?\n           OR (? > 0 AND c.peerUserId = ?)\n        ORDER BY m.timestamp ASC\n        ");

        cursor.v(1, j);
        cursor.v(2, j2);
        cursor.v(3, j2);
        // Both joined tables are listed because the query reads messages and conversations.
        return MapTileUtils.v((AppDatabase_Impl) this.store, false, new String[]{"messages", "conversations"}, new MessageQueryCallable(this, cursor, 2));
    }

    @Override
    public Object getTemplateById(String str, Continuation continuation) {

        f13 cursor = f13.i(1,"SELECT * FROM mark_templates WHERE id = ? LIMIT 1");
        cursor.e(1, str);
        return MapTileUtils.M((AppDatabase_Impl) this.store, false, new CancellationSignal(), new MarkTemplateQuery(this, cursor, 3), continuation);
    }

    @Override
    public Flow getTemplatesWithFields() {
        f13 cursor = f13.i(0,"SELECT * FROM mark_templates ORDER BY builtIn DESC, createdAt DESC");
        // Passes true and lists mark_template_fields as well as mark_templates, unlike the
        // single-table reads, which pass false.
        return MapTileUtils.v((AppDatabase_Impl) this.store, true, new String[]{"mark_template_fields", "mark_templates"}, new MarkTemplateQuery(this, cursor, 0));
    }

    @Override
    public Object getTemplatesWithFieldsSnapshot(Continuation continuation) {
        f13 cursor = f13.i(0,"SELECT * FROM mark_templates ORDER BY builtIn DESC, createdAt DESC");
        return MapTileUtils.M((AppDatabase_Impl) this.store, true, new CancellationSignal(), new MarkTemplateQuery(this, cursor, 1), continuation);
    }

    @Override
    public Object insertFields(List list, Continuation continuation) {
        // DaoTask uses 2 for a list of fields and 1 for a single template.
        return MapTileUtils.L((AppDatabase_Impl) this.store, new DaoTask(2, this, list), continuation);
    }

    @Override
    public Object insertMessage(Message message, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new MessageWriteCallable(this, message, 0), continuation);
    }

    @Override
    public Object insertTemplate(MarkTemplateEntity markTemplateEntity, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new DaoTask(1,  this, markTemplateEntity), continuation);
    }

    @Override
    public Object updateMessage(Message message, Continuation continuation) {
        return MapTileUtils.L((AppDatabase_Impl) this.store, new MessageWriteCallable(this, message, 2), continuation);
    }

    @Override
    public Object updateTemplateCommon(String str, boolean z, Continuation continuation) {
        // The flag z and the id str go to SetFlagCallable, which holds this instance.
        return MapTileUtils.L((AppDatabase_Impl) this.store, new SetFlagCallable(this, z, str), continuation);
    }


    /**
     * Starts with every field null so values can be assigned one by one before buildResolution;
     * keysetHandle is not assigned here, but it is null by default.
     */
    public MessageTemplateDaoImpl() {
        this.store = null;
        this.keysetName = null;
        this.keysetPrefsName = null;
        this.masterKeyUri = null;
        this.masterAead = null;
        this.keysetData = null;
    }

    /**
     * All fields keep their default null values, as in the no-argument form.
     */
    public MessageTemplateDaoImpl(int i) {}

    /**
     * Checks six fields and builds am from seven; keysetData is passed to am without a null check.
     */
    public am buildResolution() {

            String str = "";
            if (((Size) this.store) == null) {
                str = " resolution";
            }
            // Missing names are appended in field order. Example: with store and keysetName both
            // null, the message is "Missing required properties: resolution
            // originalConfiguredResolution".
            if (((Size) this.keysetName) == null) {
                str = str.concat(" originalConfiguredResolution");
            }
            if (((tr0) this.keysetPrefsName) == null) {
                str = MiscUtils.j(str, " dynamicRange");
            }
            if (((Integer) this.masterKeyUri) == null) {
                str = MiscUtils.j(str, " sessionType");
            }
            if (((Range) this.masterAead) == null) {
                str = MiscUtils.j(str, " expectedFrameRateRange");
            }
            if (((Boolean) this.keysetHandle) == null) {
                str = MiscUtils.j(str, " zslDisabled");
            }
            // An empty str means every checked field was set, so only then is am constructed.
            if (!str.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(str));
            }

                return new am((Size) this.store, (Size) this.keysetName, (tr0) this.keysetPrefsName, (Integer) this.masterKeyUri, (Range) this.masterAead, (ua0) this.keysetData, (Boolean) this.keysetHandle);



    }
}
