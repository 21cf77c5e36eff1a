package com.fenlanex.black.rdebp.util.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the VIDEO_PARSE table, keyed by a Long id.
 */
public class VideoParseDao extends AbstractDao<VideoParse,Long> {
	public static final String TABLENAME = "VIDEO_PARSE";

	public VideoParseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

	public static void createTable(Database sdb, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        sdb.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PARSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"VIDEO_PATH\" TEXT," + // 2: videoPath
                "\"VIDEO_COVER\" TEXT," + // 3: videoCover
                "\"VIDEO_SOURCE\" TEXT);"); // 4: videoSource
    }

	public static void dropTable(Database sdb, boolean ifExists) {
        // ifExists avoids an error when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PARSE\"";
        sdb.execSQL(sql);
    }

	/**
	 * Ordinals 0 to 4 must follow the column order in createTable. The id maps to "_id", the name
	 * Android cursor adapters expect.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
		public final static Property VideoPath = new Property(2, String.class, "videoPath", false, "VIDEO_PATH");
		public final static Property VideoCover = new Property(3, String.class, "videoCover", false, "VIDEO_COVER");
		public final static Property VideoSource = new Property(4, String.class, "videoSource", false, "VIDEO_SOURCE");
	}
}
