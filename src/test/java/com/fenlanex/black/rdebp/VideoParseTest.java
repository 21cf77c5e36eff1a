/*
 * Stores two VideoParse rows through the greenDAO classes in a Robolectric SQLite file, reads them
 * back through a second session, then runs the open helper's upgrade and expects an empty table.
 * The helper opens the database once. Every DaoMaster and session in the test works on that one
 * connection, and closing the helper has to come last.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenlanex.black.rdebp.util.db.DaoMaster;
import com.fenlanex.black.rdebp.util.db.DaoSession;
import com.fenlanex.black.rdebp.util.db.VideoParse;
import com.fenlanex.black.rdebp.util.db.VideoParseDao;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** VideoParse rows through DaoMaster, DaoSession and VideoParseDao. */
@RunWith(RobolectricTestRunner.class)
public class VideoParseTest {
    private static VideoParse row(String name, String source) {
        VideoParse video = new VideoParse();
        video.setVideoName(name);
        video.setVideoPath("/sdcard/Movies/" + name + ".mp4");
        video.setVideoCover("/sdcard/Pictures/" + name + ".jpg");
        video.setVideoSource(source);
        return video;
    }

    @Test
    public void rowsAreStoredLoadedAndDroppedOnUpgrade() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "videos.db", null);
        Database db = helper.getWritableDb();
        VideoParseDao dao = new DaoMaster(db).newSession().getVideoParseDao();
        // insert returns the new row's key, and load uses that key later; the second row is found
        // by name instead.
        long first = dao.insert(row("cat", "web"));
        dao.insert(row("dog", null));

        // A new session has its own identity scope, so load reads the row from the database
        // instead of handing back the object cached when the first session inserted it.
        DaoSession fresh = new DaoMaster(db).newSession();
        VideoParse loaded = fresh.getVideoParseDao().load(first);
        assertEquals("cat", loaded.getVideoName());
        assertEquals("/sdcard/Movies/cat.mp4", loaded.getVideoPath());
        assertEquals("/sdcard/Pictures/cat.jpg", loaded.getVideoCover());
        assertEquals("web", loaded.getVideoSource());
        List<VideoParse> dogs = fresh.getVideoParseDao().queryBuilder().where(VideoParseDao.Properties.VideoName.eq("dog")).list();
        assertEquals(1, dogs.size());
        assertNotNull(dogs.get(0).getId());
        // A null source goes in as SQL NULL and comes back as null, not as an empty string.
        assertEquals(null, dogs.get(0).getVideoSource());

        // DevOpenHelper's upgrade drops every table and creates it again, so any old-to-new
        // version pair leaves the table empty.
        helper.onUpgrade(db, 1, DaoMaster.SCHEMA_VERSION);
        assertEquals(0, new DaoMaster(db).newSession().getVideoParseDao().count());
        helper.close();
    }
}
