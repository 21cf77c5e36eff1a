/*
 * Per-session holder of the single VideoParseDao, built from the master's config map with the
 * chosen identity scope.
 */
package com.fenlanex.black.rdebp.util.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
	private final DaoConfig videoParseDaoConfig;
    private final VideoParseDao videoParseDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>, DaoConfig> daoConfigMap) {
        super(db);
 
        // The config is cloned so this session's identity scope stays separate from other sessions
        // built from the same map.
        videoParseDaoConfig = daoConfigMap.get(VideoParseDao.class).clone();
        videoParseDaoConfig.initIdentityScope(type);
 
        videoParseDao = new VideoParseDao(videoParseDaoConfig, this);
 
        // Registered so the session's generic entity methods can find the DAO for VideoParse.
        registerDao(VideoParse.class, videoParseDao);
    }

	public VideoParseDao getVideoParseDao() {
        return videoParseDao;
    }
}
