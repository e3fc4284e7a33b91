package io.belvinor.android.podcast.database.persistence.podcast;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.z;
import androidx.room.w0.f_2;

import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeDaoImpl;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDaoImpl;
import io.belvinor.android.podcast.database.persistence.podcast.idlist.IdListDaoImpl;
import io.belvinor.android.podcast.database.persistence.podcast.idlist.PlaylistDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class creates, checks and drops the episode, podcast and idList tables. It also hands out
 * one lazily built instance of each DAO per database object.
 */
public final class PodcastDatabase_Impl extends PodcastDatabase {
  /**
   * These fields are volatile so a thread that reads a non-null value on the fast path also sees
   * the DAO fully built. Without that, double-checked locking could hand out a partly constructed
   * instance. The field names do not follow the types they hold, so go by the getter each field
   * belongs to.
   */
  private volatile PlaylistDao podcastDaoCache;
  private volatile EnclosureDao episodeDaoCache;
  private volatile PodcastDao idListDaoCache;

  @Override
  public EnclosureDao getEnclosureDao() {
    // This is the lock-free fast path. The second null check inside the lock stops two racing
    // threads from each creating an EpisodeDaoImpl, so at most one instance is ever kept.
    if (episodeDaoCache != null) {
      return episodeDaoCache;
    } else {
      synchronized(this) {
        if(episodeDaoCache == null) {
          episodeDaoCache = new EpisodeDaoImpl(this);
        }
        return episodeDaoCache;
      }
    }
  }

  @Override
  public PlaylistDao getShareDao() {
    if (podcastDaoCache != null) {
      return podcastDaoCache;
    } else {
      synchronized(this) {
        // The same double-checked pattern applies here: the check is repeated under the lock, so
        // only the first caller builds the IdListDaoImpl.
        if(podcastDaoCache == null) {
          podcastDaoCache = new IdListDaoImpl(this);
        }
        return podcastDaoCache;
      }
    }
  }

  @Override
  public PodcastDao getPlaybackDao() {
    if (idListDaoCache != null) {
      return idListDaoCache;
    } else {
      synchronized(this) {
        // The same double-checked pattern applies here: the check is repeated under the lock, so
        // only the first caller builds the PodcastDaoImpl.
        if(idListDaoCache == null) {
          idListDaoCache = new PodcastDaoImpl(this);
        }
        return idListDaoCache;
      }
    }
  }

  @Override
  protected f0 e() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The table names here are the same three that a() creates. No shadow tables or views exist,
    // so both maps start empty.
    return new f0(this, shadowTablesMap, viewTables, "episode","podcast","idList");
  }

  @Override
  protected d.g.a.c_2 f(z configuration) {
    final p0 _openCallback = new p0(configuration, new p0.a(21) {
      @Override
      public void a(d.g.a.b_2 _db) {
        // IF NOT EXISTS lets this run on a file that already holds some of the tables without
        // raising an error. The column list must match the map in g() name for name and type for
        // type.
        _db.q("CREATE TABLE IF NOT EXISTS `episode` (`eid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `description` TEXT, `pubDate` TEXT, `shownotes` TEXT, `durationSec` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `commentStatus` TEXT, `collected` INTEGER NOT NULL, `permissions` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `isPrivateMedia` INTEGER NOT NULL, `key` TEXT, `modificationDate` TEXT, `cachedMediaUrl` TEXT, `readTrackInfoJsonStr` TEXT, `picked` INTEGER NOT NULL, `status` TEXT, `reviewStatus` TEXT, `url` TEXT, `type` TEXT, `lengthBytes` INTEGER, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `trial_type` TEXT, `trial_segment` TEXT, `trial_from` INTEGER, `trial_to` INTEGER, `trial_fullDuration` INTEGER, `wechat_share_style` TEXT, `wechat_share_url` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`eid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `podcast` (`pid` TEXT NOT NULL, `title` TEXT, `type` TEXT, `author` TEXT, `description` TEXT, `subscriptionStatus` TEXT, `subscribedAt` TEXT, `subscriptionCount` INTEGER NOT NULL, `latestEpisodePubDate` TEXT, `permissions` TEXT, `status` TEXT, `isPush` INTEGER NOT NULL, `weiboName` TEXT, `modificationDate` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `podcasters` TEXT, `syncMode` TEXT, `reviewStatus` TEXT, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `light` TEXT, `dark` TEXT, `background_picUrl` TEXT, `background_largePicUrl` TEXT, `background_middlePicUrl` TEXT, `background_smallPicUrl` TEXT, `background_thumbnailUrl` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`pid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `idList` (`id` TEXT NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay equal to the first string passed with the open callback below.
        // Both appear only as literals, so editing the schema without changing both together
        // leaves them disagreeing. INSERT OR REPLACE on the fixed id 42 keeps this at one row
        // across repeated runs.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a01cb87ba2807b1006ccb31eca4dc3d1')");
      }

      @Override
      public void b(d.g.a.b_2 _db) {
        // All three tables are dropped before the callbacks are told, so each callback in h sees
        // the tables already removed. h may be null, and then no callback runs.
        _db.q("DROP TABLE IF EXISTS `episode`");
        _db.q("DROP TABLE IF EXISTS `podcast`");
        _db.q("DROP TABLE IF EXISTS `idList`");
        if (PodcastDatabase_Impl.this.h != null) {
          // The size is read once before the loop, so callbacks added to h during the loop are not
          // reached.
          for (int _i = 0, _size = PodcastDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.g.a.b_2 _db) {
        // This only notifies the callbacks in h and does no SQL itself. A null h is skipped.
        if (PodcastDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PodcastDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.g.a.b_2 _db) {
        // The database is stored in a_4 before p and the callbacks run, so anything they call
        // already finds it set.
        PodcastDatabase_Impl.this.a_4 = _db;
        PodcastDatabase_Impl.this.p(_db);
        if (PodcastDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PodcastDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(d.g.a.b_2 _db) {
        androidx.room.w0.c_2.a(_db);
      }

      @Override
      protected p0.b_2 g(d.g.a.b_2 _db) {
        // The expected schema is rebuilt by hand and must list exactly the columns created in a().
        // The capacity 42 is the column count (the puts run from eid to pilot_launched). The
        // boolean marks columns declared NOT NULL, and only eid, the primary key, has 1 in the
        // slot after it.
        final HashMap<String, f_2.a> _columnsEpisode = new HashMap<String, f_2.a>(42);
        _columnsEpisode.put("eid", new f_2.a("eid", "TEXT", true, 1, null, 1));
        _columnsEpisode.put("pid", new f_2.a("pid", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("description", new f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("pubDate", new f_2.a("pubDate", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("shownotes", new f_2.a("shownotes", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("durationSec", new f_2.a("durationSec", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("likeCount", new f_2.a("likeCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("playCount", new f_2.a("playCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("commentCount", new f_2.a("commentCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("isFinished", new f_2.a("isFinished", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("commentStatus", new f_2.a("commentStatus", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("collected", new f_2.a("collected", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("permissions", new f_2.a("permissions", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("payType", new f_2.a("payType", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("isPurchased", new f_2.a("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("isPrivateMedia", new f_2.a("isPrivateMedia", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("key", new f_2.a("key", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("modificationDate", new f_2.a("modificationDate", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cachedMediaUrl", new f_2.a("cachedMediaUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("readTrackInfoJsonStr", new f_2.a("readTrackInfoJsonStr", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("picked", new f_2.a("picked", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("status", new f_2.a("status", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("reviewStatus", new f_2.a("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("url", new f_2.a("url", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("type", new f_2.a("type", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("lengthBytes", new f_2.a("lengthBytes", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("picUrl", new f_2.a("picUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("largePicUrl", new f_2.a("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("middlePicUrl", new f_2.a("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("smallPicUrl", new f_2.a("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("thumbnailUrl", new f_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_type", new f_2.a("trial_type", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_segment", new f_2.a("trial_segment", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_from", new f_2.a("trial_from", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("trial_to", new f_2.a("trial_to", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("trial_fullDuration", new f_2.a("trial_fullDuration", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("wechat_share_style", new f_2.a("wechat_share_style", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("wechat_share_url", new f_2.a("wechat_share_url", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("pilot_expired", new f_2.a("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("pilot_expectationCount", new f_2.a("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("pilot_launched", new f_2.a("pilot_launched", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysEpisode = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesEpisode = new HashSet<f_2.d_2>(0);
        final f_2 _infoEpisode = new f_2("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final f_2 _existingEpisode = f_2.a(_db, "episode");
        // This comparison covers columns, foreign keys and indices together, so any drift between
        // the CREATE statement in a() and this map fails here. The method returns at the first
        // mismatching table, and tables after it are not checked in that pass.
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new p0.b_2(false, "episode(io.belvinor.android.podcast.database.persistence.podcast.episode.EpisodeData).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // The capacity 34 matches the 34 podcast columns. As with episode, only pid carries 1
        // after its boolean, and the booleans follow the NOT NULL clauses in a().
        final HashMap<String, f_2.a> _columnsPodcast = new HashMap<String, f_2.a>(34);
        _columnsPodcast.put("pid", new f_2.a("pid", "TEXT", true, 1, null, 1));
        _columnsPodcast.put("title", new f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("type", new f_2.a("type", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("author", new f_2.a("author", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("description", new f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscriptionStatus", new f_2.a("subscriptionStatus", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscribedAt", new f_2.a("subscribedAt", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscriptionCount", new f_2.a("subscriptionCount", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("latestEpisodePubDate", new f_2.a("latestEpisodePubDate", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("permissions", new f_2.a("permissions", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("status", new f_2.a("status", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("isPush", new f_2.a("isPush", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("weiboName", new f_2.a("weiboName", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("modificationDate", new f_2.a("modificationDate", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("payType", new f_2.a("payType", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("isPurchased", new f_2.a("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("podcasters", new f_2.a("podcasters", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("syncMode", new f_2.a("syncMode", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("reviewStatus", new f_2.a("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("picUrl", new f_2.a("picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("largePicUrl", new f_2.a("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("middlePicUrl", new f_2.a("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("smallPicUrl", new f_2.a("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("thumbnailUrl", new f_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("light", new f_2.a("light", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("dark", new f_2.a("dark", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_picUrl", new f_2.a("background_picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_largePicUrl", new f_2.a("background_largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_middlePicUrl", new f_2.a("background_middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_smallPicUrl", new f_2.a("background_smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_thumbnailUrl", new f_2.a("background_thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("pilot_expired", new f_2.a("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsPodcast.put("pilot_expectationCount", new f_2.a("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsPodcast.put("pilot_launched", new f_2.a("pilot_launched", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysPodcast = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesPodcast = new HashSet<f_2.d_2>(0);
        final f_2 _infoPodcast = new f_2("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
        final f_2 _existingPodcast = f_2.a(_db, "podcast");
        if (! _infoPodcast.equals(_existingPodcast)) {
          return new p0.b_2(false, "podcast(io.belvinor.android.podcast.database.persistence.podcast.podcast.PodcastData).\n"
                  + " Expected:\n" + _infoPodcast + "\n"
                  + " Found:\n" + _existingPodcast);
        }
        // idList has just two columns, and both are NOT NULL TEXT, so both booleans are true. id
        // is the key.
        final HashMap<String, f_2.a> _columnsIdList = new HashMap<String, f_2.a>(2);
        _columnsIdList.put("id", new f_2.a("id", "TEXT", true, 1, null, 1));
        _columnsIdList.put("list", new f_2.a("list", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysIdList = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesIdList = new HashSet<f_2.d_2>(0);
        final f_2 _infoIdList = new f_2("idList", _columnsIdList, _foreignKeysIdList, _indicesIdList);
        final f_2 _existingIdList = f_2.a(_db, "idList");
        if (! _infoIdList.equals(_existingIdList)) {
          return new p0.b_2(false, "idList(io.belvinor.android.podcast.database.persistence.podcast.idlist.IdList).\n"
                  + " Expected:\n" + _infoIdList + "\n"
                  + " Found:\n" + _existingIdList);
        }
        // This point is reached only when all three tables matched their expected shape.
        return new p0.b_2(true, null);
      }

      @Override
      public void e(d.g.a.b_2 _db) {
      }
    }, "a01cb87ba2807b1006ccb31eca4dc3d1", "5ea22fe18999a8514bb3ce40ccf8dc4e");
    // The builder takes its inputs from configuration and adds the open callback defined above.
    // The helper is then built from it by configuration.a.
    final d.g.a.c_2.b_2 _sqliteConfig = d.g.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d.g.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    // Each DAO interface is keyed to the converters its generated implementation asks for. These
    // pairs must match the classes the getters above instantiate: EnclosureDao with
    // EpisodeDaoImpl, PlaylistDao with IdListDaoImpl, and PodcastDao with PodcastDaoImpl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaylistDao.class, IdListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EnclosureDao.class, EpisodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PodcastDao.class, PodcastDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
