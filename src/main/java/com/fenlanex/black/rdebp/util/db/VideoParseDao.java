/*
 * greenDAO mapper between VideoParse objects and rows of the VIDEO_PARSE table. DaoMaster calls
 * the static createTable and dropTable. Properties fixes each field's position and column name,
 * and bindValues and readEntity must use the same order: id, name, path, cover, source. On insert
 * a null id is left unbound so SQLite assigns one, and updateKeyAfterInsert copies that rowid back
 * into the entity.
 */
package com.fenlanex.black.rdebp.util.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoParseDao extends AbstractDao<VideoParse,Long> {
	public static final String TABLENAME = "VIDEO_PARSE";

	public VideoParseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

	public static void createTable(Database sdb, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS, so repeated
        // calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        sdb.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PARSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"VIDEO_PATH\" TEXT," + // 2: videoPath
                "\"VIDEO_COVER\" TEXT," + // 3: videoCover
                "\"VIDEO_SOURCE\" TEXT);"); // 4: videoSource
    }

	public static void dropTable(Database sdb, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PARSE\"";
        sdb.execSQL(sql);
    }

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
		public final static Property VideoPath = new Property(2, String.class, "videoPath", false, "VIDEO_PATH");
		public final static Property VideoCover = new Property(3, String.class, "videoCover", false, "VIDEO_COVER");
		public final static Property VideoSource = new Property(4, String.class, "videoSource", false, "VIDEO_SOURCE");
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, VideoParse entity) {
		// Clearing first matters on a reused statement: a null field must not keep the previous
		// entity's value, and unbound parameters are stored as NULL.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) stmt.bindLong(1, id);
		// columns 2 to 5 in the order of Properties
		String[] values = {entity.getVideoName(), entity.getVideoPath(), entity.getVideoCover(), entity.getVideoSource()};
		for (int i = 0; i < values.length; i++) {
			// Statement parameters are 1-based and the id takes 1, so values[0] (name) goes to 2
			// and values[3] (source) goes to 5. Null strings stay unbound and store NULL.
			if (values[i] != null) stmt.bindString(i + 2, values[i]);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, VideoParse entity) {
		bindValues(new StandardDatabaseStatement(stmt), entity);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// A NULL id column gives null rather than 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	public VideoParse readEntity(Cursor cursor, int offset) {
		VideoParse entity = new VideoParse();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, VideoParse entity, int offset) {
		// offset is the cursor column where this entity's columns begin. The id is at offset and
		// the four strings follow at offset+1 to offset+4.
		entity.setId(readKey(cursor, offset));
		entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setVideoPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setVideoCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setVideoSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	}

	@Override
	protected final Long updateKeyAfterInsert(VideoParse entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(VideoParse entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(VideoParse entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
