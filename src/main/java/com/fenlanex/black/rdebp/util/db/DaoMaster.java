/*
 * greenDAO entry point for a database at schema version 2 that holds one table, VIDEO_PARSE.
 * Constructing a DaoMaster registers VideoParseDao's config, and newSession builds a DaoSession
 * from those configs. OpenHelper creates the table on first open. On upgrade, DevOpenHelper drops
 * the table and recreates it, so stored rows are lost.
 */
package com.fenlanex.black.rdebp.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed both to the open helper and to the master. Raising it makes DevOpenHelper drop and
	 * recreate the table on the next open.
	 */
	public static final int SCHEMA_VERSION = 2;

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(VideoParseDao.class);
	}

	public static void createAllTables(Database db, boolean ifNotExists) {
		VideoParseDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(Database db, boolean ifExists) {
		VideoParseDao.dropTable(db, ifExists);
	}

	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// false here because on a fresh database the table cannot exist yet, so no IF NOT
			// EXISTS guard is needed.
			createAllTables(db, false);
		}
	}

	/**
	 * 升级时删除所有表后重建
	 */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
