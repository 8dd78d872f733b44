/*
 * Runs a stored Room query and maps the first row to a User, or null when there are no rows. Every
 * kind reads the same four columns and closes the cursor in finally; they differ only in whether
 * the query is released after the call or left for finalize. Rows beyond the first are ignored.
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.User;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable {
   /**
    * Selects when the query is released: kind 0 never releases it inside call, and any other value
    * releases it in call's finally.
    */
   public final int kind;
   public final EmojiFontRequest database;
   public final RoomSqlQuery query;

   public UserQueryCallable(EmojiFontRequest database, RoomSqlQuery query, int kind) {
      this.kind = kind;
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() throws IOException {
      switch (this.kind) {
         case 0: {
            AppDatabase_Impl db = (AppDatabase_Impl)this.database.roomDatabase;
            RoomSqlQuery query = this.query;
            Cursor cursor = ContinuationHelper.copyWindowedCursor(db, query, false);
            User user;
            try {
               int usernameIndex = CursorUtil.v(cursor, "username");
               int passwordIndex = CursorUtil.v(cursor, "password");
               int loggedInIndex = CursorUtil.v(cursor, "isLoggedIn");
               int createdAtIndex = CursorUtil.v(cursor, "createdAt");
               // An empty result leaves moveToFirst false and yields null rather than throwing.
               if (cursor.moveToFirst()) {
                  String username = cursor.getString(usernameIndex);
                  String password = cursor.getString(passwordIndex);
                  // isLoggedIn is stored as an integer; any non-zero value reads as true, so 1 and
                  // 2 both mean logged in.
                  boolean loggedIn = cursor.getInt(loggedInIndex) != 0;
                  long createdAt = cursor.getLong(createdAtIndex);
                  // The User takes the fields in the order username, password, logged-in flag,
                  // creation time.
                  user = new User(username, password, loggedIn, createdAt);
               } else {
                  user = null;
               }
            } finally {
               // Closing in finally frees the cursor even when a column read throws; the query
               // itself is kept.
               cursor.close();
            }

            return user;
         }
         case 1: {
            AppDatabase_Impl db = (AppDatabase_Impl)this.database.roomDatabase;
            RoomSqlQuery query = this.query;
            Cursor cursor = ContinuationHelper.copyWindowedCursor(db, query, false);
            User user;
            try {
               int usernameIndex = CursorUtil.v(cursor, "username");
               int passwordIndex = CursorUtil.v(cursor, "password");
               int loggedInIndex = CursorUtil.v(cursor, "isLoggedIn");
               int createdAtIndex = CursorUtil.v(cursor, "createdAt");
               if (cursor.moveToFirst()) {
                  String username = cursor.getString(usernameIndex);
                  String password = cursor.getString(passwordIndex);
                  boolean loggedIn = cursor.getInt(loggedInIndex) != 0;
                  long createdAt = cursor.getLong(createdAtIndex);
                  user = new User(username, password, loggedIn, createdAt);
               } else {
                  user = null;
               }
            } finally {
               cursor.close();
               // The query is released after the cursor is closed, in finally, so it is freed
               // whether or not reading succeeded.
               query.release();
            }

            return user;
         }
         default: {
            AppDatabase_Impl db = (AppDatabase_Impl)this.database.roomDatabase;
            RoomSqlQuery query = this.query;
            Cursor cursor = ContinuationHelper.copyWindowedCursor(db, query, false);
            User user;
            try {
               int usernameIndex = CursorUtil.v(cursor, "username");
               int passwordIndex = CursorUtil.v(cursor, "password");
               int loggedInIndex = CursorUtil.v(cursor, "isLoggedIn");
               int createdAtIndex = CursorUtil.v(cursor, "createdAt");
               if (cursor.moveToFirst()) {
                  String username = cursor.getString(usernameIndex);
                  String password = cursor.getString(passwordIndex);
                  boolean loggedIn = cursor.getInt(loggedInIndex) != 0;
                  long createdAt = cursor.getLong(createdAtIndex);
                  user = new User(username, password, loggedIn, createdAt);
               } else {
                  user = null;
               }
            } finally {
               cursor.close();
               // Same release order as kind 1: cursor first, then query.
               query.release();
            }

            return user;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only kind 0 still holds its query when collected; the other kinds already released it
      // after each call, so they just defer to the superclass.
      switch (this.kind) {
         case 0:
            // the one-shot query is released only when this callable is collected
            this.query.release();
            return;
         default:
            super.finalize();
      }
   }
}
