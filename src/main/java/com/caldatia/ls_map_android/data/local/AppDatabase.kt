/*
 * Defines the app's single Room database, version 12, and hands out one shared instance for the
 * whole process. getDatabase builds it lazily under a lock, so the first caller pays the open cost
 * and every later caller gets the same object. Each DAO accessor gives typed access to a group of
 * tables. The migration objects upgrade an existing file step by step from version 6. An older
 * file, with no migration chain, is dropped and rebuilt, which loses its local data.
 */
package com.caldatia.ls_map_android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.EnumConverters
import com.caldatia.ls_map_android.data.local.dao.ConversationDao
import com.caldatia.ls_map_android.data.local.dao.FriendDao
import com.caldatia.ls_map_android.data.local.dao.GeoDataDao
import com.caldatia.ls_map_android.data.local.dao.GeoFeatureDao
import com.caldatia.ls_map_android.data.local.dao.MarkTemplateDao
import com.caldatia.ls_map_android.data.local.dao.MessageDao
import com.caldatia.ls_map_android.data.local.dao.SyncEntityMetaDao
import com.caldatia.ls_map_android.data.local.dao.SyncQueueDao
import com.caldatia.ls_map_android.data.local.dao.TaskDao
import com.caldatia.ls_map_android.data.local.dao.UserDao
import com.caldatia.ls_map_android.data.model.Conversation
import com.caldatia.ls_map_android.data.model.Friend
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.Message
import com.caldatia.ls_map_android.data.model.ProjectBaseFolder
import com.caldatia.ls_map_android.data.model.SyncEntityMeta
import com.caldatia.ls_map_android.data.model.SyncQueueItem
import com.caldatia.ls_map_android.data.model.Task
import com.caldatia.ls_map_android.data.model.User

/**
 * Room checks the tables of these entities against the on-disk schema when the database opens.
 * Raising the version therefore needs a matching Migration below, or the destructive fallback
 * wipes the file. With exportSchema false, no schema JSON is written, so the SQL in the migrations
 * is the only record of each step.
 */
@Database(
    entities = [
        User::class,
        Message::class,
        Conversation::class,
        Task::class,
        Friend::class,
        GeoData::class,
        GeoFeature::class,
        SyncQueueItem::class,
        SyncEntityMeta::class,
        MarkTemplateEntity::class,
        MarkTemplateFieldEntity::class,
        ProjectBaseFolder::class,
    ],
    version = 12,
    exportSchema = false,
)
/**
 * These converters are registered for the whole database, so every DAO and entity here can use
 * them without a local annotation.
 */
@TypeConverters(EnumConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun messageDao(): MessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun taskDao(): TaskDao

    abstract fun friendDao(): FriendDao

    abstract fun geoDataDao(): GeoDataDao

    abstract fun geoFeatureDao(): GeoFeatureDao

    abstract fun syncQueueDao(): SyncQueueDao

    abstract fun syncEntityMetaDao(): SyncEntityMetaDao

    abstract fun markTemplateDao(): MarkTemplateDao

    /**
     * The database is process-wide state. Opening a second instance on the same file would mean
     * two connection pools and observers that are not invalidated by each other's writes.
     */
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Uses double-checked locking: the fast path reads INSTANCE without locking, and only a
         * first call, or calls racing with it, enter the synchronized block.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // A second check inside the lock. A thread that waited while another built the
                // database returns that instance (a non-local return out of the inline block)
                // instead of building a duplicate.
                INSTANCE?.let { return it }
                // The application context is used so the singleton never holds on to an Activity.
                // Migrations run in sequence, for example a version-9 file runs 9→10, 10→11 and
                // 11→12 on first open. The destructive fallback covers only versions with no path,
                // such as 5.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .addMigrations(
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                // The instance is published only after build() returns, so other threads never see
                // a half-configured object.
                INSTANCE = instance
                instance
            }
        }

        /**
         * The DEFAULT '' gives every existing feature row a value, because SQLite cannot add a NOT
         * NULL column without one.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE geo_features ADD COLUMN uuid TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Existing messages get an empty client_uuid, so they share one value until something
         * overwrites it.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE messages ADD COLUMN client_uuid TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Rows that already exist get stream_end 1. Only messages written after the upgrade can
         * hold another value.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE messages ADD COLUMN stream_end INTEGER NOT NULL DEFAULT 1")
            }
        }

        /**
         * IF NOT EXISTS makes a rerun on a file that already has these tables harmless. The column
         * types and nullability must match the entities exactly, or Room's validation fails on
         * open.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sync_queue_items (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        entity_type TEXT NOT NULL,
                        entity_uuid TEXT NOT NULL,
                        action TEXT NOT NULL,
                        is_local INTEGER NOT NULL,
                        created_at INTEGER NOT NULL
                    )
                """.trimIndent(),
                )
                // Rows are keyed by the pair (entity_type, entity_uuid), so one uuid can appear
                // once per entity type. entity_id is nullable, so a row can exist before a local
                // id is known.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sync_entity_meta (
                        entity_type TEXT NOT NULL,
                        entity_uuid TEXT NOT NULL,
                        entity_id INTEGER,
                        entity_name TEXT,
                        revision INTEGER NOT NULL,
                        updated_at INTEGER,
                        updated_by TEXT,
                        PRIMARY KEY(entity_type, entity_uuid)
                    )
                """.trimIndent(),
                )
            }
        }

        /**
         * Mark templates and their fields arrive together, so the parent table is created before
         * the child table that references it.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS mark_templates (
                        templateId TEXT PRIMARY KEY NOT NULL,
                        name TEXT NOT NULL,
                        geometryType TEXT NOT NULL,
                        mainAssetPath TEXT,
                        fileName TEXT NOT NULL,
                        modelPath TEXT,
                        isCommon INTEGER NOT NULL,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL
                    )
                """.trimIndent(),
                )
                // `key` is quoted because KEY is an SQL keyword. Each field row points to its
                // template, with ON DELETE CASCADE declared on that reference.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS mark_template_fields (
                        fieldId TEXT PRIMARY KEY NOT NULL,
                        templateId TEXT NOT NULL,
                        fieldname TEXT NOT NULL,
                        `key` TEXT NOT NULL,
                        type TEXT NOT NULL,
                        unit TEXT,
                        required INTEGER NOT NULL,
                        defaultValue TEXT NOT NULL,
                        titleVisible INTEGER NOT NULL,
                        important INTEGER NOT NULL,
                        editable INTEGER NOT NULL,
                        columnIndex INTEGER NOT NULL,
                        FOREIGN KEY(templateId) REFERENCES mark_templates(templateId) ON DELETE CASCADE
                    )
                """.trimIndent(),
                )
                // The index name follows Room's index_<table>_<column> pattern, which the entity's
                // declared index must produce for schema validation to pass.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_mark_template_fields_templateId ON mark_template_fields(templateId)",
                )
            }
        }

        /**
         * The column is nullable and has no default, so templates that already exist get NULL.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE mark_templates ADD COLUMN modelFileName TEXT")
            }
        }
    }
}
