package io.belvinor.android.podcast.database.persistence.station;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.z;

import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeDaoImpl2;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDaoImpl2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the station store. It hands out one lazily built DAO per
 * interface, declares seven tables, and on open checks that each table on disk matches its
 * declared columns. The table names appear in the table list, the create statements, the drop
 * statements and the schema check, and all four must stay in step.
 */
@SuppressWarnings("unchecked")
public final class StationDatabase_Impl extends StationDatabase {
  /**
   * Every DAO cache field is volatile because the accessors read it outside the lock. Without
   * volatile, a thread could see a non-null reference before it sees the finished construction of
   * that object. The field names do not follow the types they hold: this one caches the
   * StationFlagDao.
   */
  private volatile StationFlagDao stationActiveDao;

  private volatile EnclosureDao episodeDao;

  private volatile ReadEidDao stationFocusEidDao;

  private volatile PodcastDao podcastEpisodeDao;

  private volatile EidEntryDao stationReadEidDao;

  private volatile EpisodeRecommendationDao stationEpisodeRecommendationDao;

  private volatile EpisodeStartPositionDao stationEpisodeStartPositionDao;

  /**
   * This is double-checked lazy initialisation. The unlocked read serves the common case, and the
   * second null test inside synchronized(this) stops two racing threads from each building an
   * instance, so every caller gets the same StationActiveDaoImpl. The other six accessors repeat
   * the pattern, each with its own field.
   */
  @Override
  public StationFlagDao stationFlagDao() {
    if (stationActiveDao != null) {
      return stationActiveDao;
    } else {
      synchronized(this) {
        if(stationActiveDao == null) {
          stationActiveDao = new StationActiveDaoImpl(this);
        }
        return stationActiveDao;
      }
    }
  }

  /**
   * The EpisodeDaoImpl2 is returned as an EnclosureDao. k registers the same pair, so a change of
   * implementation class here must also be made there.
   */
  @Override
  public EnclosureDao podcastDao() {
    if (episodeDao != null) {
      return episodeDao;
    } else {
      synchronized(this) {
        if(episodeDao == null) {
          episodeDao = new EpisodeDaoImpl2(this);
        }
        return episodeDao;
      }
    }
  }

  @Override
  public ReadEidDao readEidDao() {
    if (stationFocusEidDao != null) {
      return stationFocusEidDao;
    } else {
      synchronized(this) {
        if(stationFocusEidDao == null) {
          stationFocusEidDao = new StationFocusEidDaoImpl(this);
        }
        return stationFocusEidDao;
      }
    }
  }

  @Override
  public PodcastDao podcastEpisodeDao() {
    if (podcastEpisodeDao != null) {
      return podcastEpisodeDao;
    } else {
      synchronized(this) {
        if(podcastEpisodeDao == null) {
          podcastEpisodeDao = new PodcastDaoImpl2(this);
        }
        return podcastEpisodeDao;
      }
    }
  }

  @Override
  public EidEntryDao eidEntryDao() {
    if (stationReadEidDao != null) {
      return stationReadEidDao;
    } else {
      synchronized(this) {
        if(stationReadEidDao == null) {
          stationReadEidDao = new StationReadEidDaoImpl(this);
        }
        return stationReadEidDao;
      }
    }
  }

  @Override
  public EpisodeRecommendationDao episodeRecommendationDao() {
    if (stationEpisodeRecommendationDao != null) {
      return stationEpisodeRecommendationDao;
    } else {
      synchronized(this) {
        if(stationEpisodeRecommendationDao == null) {
          stationEpisodeRecommendationDao = new StationEpisodeRecommendationDaoImpl(this);
        }
        return stationEpisodeRecommendationDao;
      }
    }
  }

  @Override
  public EpisodeStartPositionDao episodeStartPositionDao() {
    if (stationEpisodeStartPositionDao != null) {
      return stationEpisodeStartPositionDao;
    } else {
      synchronized(this) {
        if(stationEpisodeStartPositionDao == null) {
          stationEpisodeStartPositionDao = new StationEpisodeStartPositionDaoImpl(this);
        }
        return stationEpisodeStartPositionDao;
      }
    }
  }

  /**
   * Names every table this database owns, with no shadow tables and no views, since both maps are
   * empty. The seven names must stay in step with the create and drop statements.
   */
  @Override
  protected f0 e() {
    final HashMap<String, String> __shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> __viewTables = new HashMap<String, Set<String>>(0);
    return new f0(this, __shadowTablesMap, __viewTables, "episode","podcast","stationFocusEid","stationActive","stationEpisodeRecommendation","stationReadEid","stationEpisodeStartPosition");
  }

  @Override
  protected d.g.a.c_2 f(z configuration) {
    // The hash literal written into room_master_table below is the same string passed as the first
    // hash argument where this callback is closed. Change both together, or the stored value and
    // the value passed here will disagree.
    final p0 _openCallback = new p0(configuration, new p0.a(10) {
      // All seven tables use IF NOT EXISTS, so running this against a file that already has some
      // of them leaves those tables untouched instead of failing. The hash row is written with
      // INSERT OR REPLACE on id 42, so repeating it still leaves one row for that id.
      @Override
      public void a(d.g.a.b_2 _db) {
        // Each column type and NOT NULL here must match the entry built for it in g. durationSec,
        // the counters and the flag columns are NOT NULL, while lengthBytes and the trial_ and
        // pilot_ integers may hold null.
        _db.q("CREATE TABLE IF NOT EXISTS `episode` (`eid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `description` TEXT, `pubDate` TEXT, `shownotes` TEXT, `durationSec` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `commentStatus` TEXT, `collected` INTEGER NOT NULL, `permissions` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `isPrivateMedia` INTEGER NOT NULL, `key` TEXT, `modificationDate` TEXT, `cachedMediaUrl` TEXT, `readTrackInfoJsonStr` TEXT, `picked` INTEGER NOT NULL, `status` TEXT, `reviewStatus` TEXT, `url` TEXT, `type` TEXT, `lengthBytes` INTEGER, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `trial_type` TEXT, `trial_segment` TEXT, `trial_from` INTEGER, `trial_to` INTEGER, `trial_fullDuration` INTEGER, `wechat_share_style` TEXT, `wechat_share_url` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`eid`))");
        // podcast is keyed by pid. The pid column in episode is plain nullable TEXT with no
        // foreign key, so an episode row can exist with no matching podcast row.
        _db.q("CREATE TABLE IF NOT EXISTS `podcast` (`pid` TEXT NOT NULL, `title` TEXT, `type` TEXT, `author` TEXT, `description` TEXT, `subscriptionStatus` TEXT, `subscribedAt` TEXT, `subscriptionCount` INTEGER NOT NULL, `latestEpisodePubDate` TEXT, `permissions` TEXT, `status` TEXT, `isPush` INTEGER NOT NULL, `weiboName` TEXT, `modificationDate` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `podcasters` TEXT, `syncMode` TEXT, `reviewStatus` TEXT, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `light` TEXT, `dark` TEXT, `background_picUrl` TEXT, `background_largePicUrl` TEXT, `background_middlePicUrl` TEXT, `background_smallPicUrl` TEXT, `background_thumbnailUrl` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`pid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `stationFocusEid` (`eid` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `stationActive` (`isActive` INTEGER NOT NULL, PRIMARY KEY(`isActive`))");
        _db.q("CREATE TABLE IF NOT EXISTS `stationEpisodeRecommendation` (`eid` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `stationReadEid` (`eid` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `stationEpisodeStartPosition` (`eid` TEXT NOT NULL, `startPosition` INTEGER NOT NULL, PRIMARY KEY(`eid`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef7e626a6a8ad1e27cf41ffd68f93399')");
      }

      // This drops the same seven tables named in a and e, then passes the handle to every element
      // of h in list order. room_master_table is not among the drops.
      @Override
      public void b(d.g.a.b_2 _db) {
        _db.q("DROP TABLE IF EXISTS `episode`");
        _db.q("DROP TABLE IF EXISTS `podcast`");
        _db.q("DROP TABLE IF EXISTS `stationFocusEid`");
        _db.q("DROP TABLE IF EXISTS `stationActive`");
        _db.q("DROP TABLE IF EXISTS `stationEpisodeRecommendation`");
        _db.q("DROP TABLE IF EXISTS `stationReadEid`");
        _db.q("DROP TABLE IF EXISTS `stationEpisodeStartPosition`");
        if (StationDatabase_Impl.this.h != null) {
          int _size = StationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // This only forwards the handle to each element of h and does nothing when h is null.
      @Override
      protected void c(d.g.a.b_2 _db) {
        if (StationDatabase_Impl.this.h != null) {
          int _size = StationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // The handle is stored in a_4 before p and the elements of h run, so both already see the
      // field set.
      @Override
      public void d(d.g.a.b_2 _db) {
        StationDatabase_Impl.this.a_4 = _db;
        StationDatabase_Impl.this.p(_db);
        if (StationDatabase_Impl.this.h != null) {
          int _size = StationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(d.g.a.b_2 _db) {
        androidx.room.w0.c_2.a(_db);
      }

      // This rebuilds the expected shape of each table and compares it with what a(_db, name)
      // reads from the file. The first mismatch returns false with a message naming the table, its
      // entity class and both shapes, and tables after it are not checked. It returns true only
      // when all seven tables match.
      @Override
      protected p0.b_2 g(d.g.a.b_2 _db) {
        // Capacity 42 equals the number of columns put below, eid through pilot_launched; the
        // podcast map likewise uses 34 for its 34 entries. The boolean is true exactly for the NOT
        // NULL columns, and the 1 in fourth place appears only on the PRIMARY KEY column. Both
        // must agree with the CREATE statement, or equals fails on every open.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsEpisodeData = new HashMap<String, androidx.room.w0.f_2.a>(42);
        _columnsEpisodeData.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 1, null, 1));
        _columnsEpisodeData.put("pid", new androidx.room.w0.f_2.a("pid", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("title", new androidx.room.w0.f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("description", new androidx.room.w0.f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("pubDate", new androidx.room.w0.f_2.a("pubDate", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("shownotes", new androidx.room.w0.f_2.a("shownotes", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("durationSec", new androidx.room.w0.f_2.a("durationSec", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("likeCount", new androidx.room.w0.f_2.a("likeCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("playCount", new androidx.room.w0.f_2.a("playCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("commentCount", new androidx.room.w0.f_2.a("commentCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("isFinished", new androidx.room.w0.f_2.a("isFinished", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("commentStatus", new androidx.room.w0.f_2.a("commentStatus", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("collected", new androidx.room.w0.f_2.a("collected", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("permissions", new androidx.room.w0.f_2.a("permissions", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("payType", new androidx.room.w0.f_2.a("payType", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("isPurchased", new androidx.room.w0.f_2.a("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("isPrivateMedia", new androidx.room.w0.f_2.a("isPrivateMedia", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("key", new androidx.room.w0.f_2.a("key", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("modificationDate", new androidx.room.w0.f_2.a("modificationDate", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("cachedMediaUrl", new androidx.room.w0.f_2.a("cachedMediaUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("readTrackInfoJsonStr", new androidx.room.w0.f_2.a("readTrackInfoJsonStr", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("picked", new androidx.room.w0.f_2.a("picked", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("status", new androidx.room.w0.f_2.a("status", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("reviewStatus", new androidx.room.w0.f_2.a("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("url", new androidx.room.w0.f_2.a("url", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("type", new androidx.room.w0.f_2.a("type", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("lengthBytes", new androidx.room.w0.f_2.a("lengthBytes", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("picUrl", new androidx.room.w0.f_2.a("picUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("largePicUrl", new androidx.room.w0.f_2.a("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("middlePicUrl", new androidx.room.w0.f_2.a("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("smallPicUrl", new androidx.room.w0.f_2.a("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("thumbnailUrl", new androidx.room.w0.f_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_type", new androidx.room.w0.f_2.a("trial_type", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_segment", new androidx.room.w0.f_2.a("trial_segment", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_from", new androidx.room.w0.f_2.a("trial_from", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("trial_to", new androidx.room.w0.f_2.a("trial_to", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("trial_fullDuration", new androidx.room.w0.f_2.a("trial_fullDuration", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("wechat_share_style", new androidx.room.w0.f_2.a("wechat_share_style", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("wechat_share_url", new androidx.room.w0.f_2.a("wechat_share_url", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_expired", new androidx.room.w0.f_2.a("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_expectationCount", new androidx.room.w0.f_2.a("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_launched", new androidx.room.w0.f_2.a("pilot_launched", "INTEGER", false, 0, null, 1));
        // episode has no foreign keys and no indices, matching its CREATE statement. Adding either
        // to the table means adding it to these sets as well.
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysEpisodeData = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesEpisodeData = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoEpisodeData = new androidx.room.w0.f_2("episode", _columnsEpisodeData, _foreignKeysEpisodeData, _indicesEpisodeData);
        final androidx.room.w0.f_2 _existingEpisodeData = androidx.room.w0.f_2.a(_db, "episode");
        if (! _infoEpisodeData.equals(_existingEpisodeData)) {
          return new p0.b_2(false, "episode(io.belvinor.android.podcast.database.persistence.podcast.episode.EpisodeData).\n"
                  + " Expected:\n" + _infoEpisodeData + "\n"
                  + " Found:\n" + _existingEpisodeData);
        }
        final HashMap<String, androidx.room.w0.f_2.a> _columnsPodcastData = new HashMap<String, androidx.room.w0.f_2.a>(34);
        _columnsPodcastData.put("pid", new androidx.room.w0.f_2.a("pid", "TEXT", true, 1, null, 1));
        _columnsPodcastData.put("title", new androidx.room.w0.f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("type", new androidx.room.w0.f_2.a("type", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("author", new androidx.room.w0.f_2.a("author", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("description", new androidx.room.w0.f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("subscriptionStatus", new androidx.room.w0.f_2.a("subscriptionStatus", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("subscribedAt", new androidx.room.w0.f_2.a("subscribedAt", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("subscriptionCount", new androidx.room.w0.f_2.a("subscriptionCount", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("latestEpisodePubDate", new androidx.room.w0.f_2.a("latestEpisodePubDate", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("permissions", new androidx.room.w0.f_2.a("permissions", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("status", new androidx.room.w0.f_2.a("status", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("isPush", new androidx.room.w0.f_2.a("isPush", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("weiboName", new androidx.room.w0.f_2.a("weiboName", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("modificationDate", new androidx.room.w0.f_2.a("modificationDate", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("payType", new androidx.room.w0.f_2.a("payType", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("isPurchased", new androidx.room.w0.f_2.a("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("podcasters", new androidx.room.w0.f_2.a("podcasters", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("syncMode", new androidx.room.w0.f_2.a("syncMode", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("reviewStatus", new androidx.room.w0.f_2.a("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("picUrl", new androidx.room.w0.f_2.a("picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("largePicUrl", new androidx.room.w0.f_2.a("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("middlePicUrl", new androidx.room.w0.f_2.a("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("smallPicUrl", new androidx.room.w0.f_2.a("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("thumbnailUrl", new androidx.room.w0.f_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("light", new androidx.room.w0.f_2.a("light", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("dark", new androidx.room.w0.f_2.a("dark", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_picUrl", new androidx.room.w0.f_2.a("background_picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_largePicUrl", new androidx.room.w0.f_2.a("background_largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_middlePicUrl", new androidx.room.w0.f_2.a("background_middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_smallPicUrl", new androidx.room.w0.f_2.a("background_smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_thumbnailUrl", new androidx.room.w0.f_2.a("background_thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("pilot_expired", new androidx.room.w0.f_2.a("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsPodcastData.put("pilot_expectationCount", new androidx.room.w0.f_2.a("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsPodcastData.put("pilot_launched", new androidx.room.w0.f_2.a("pilot_launched", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysPodcastData = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesPodcastData = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoPodcastData = new androidx.room.w0.f_2("podcast", _columnsPodcastData, _foreignKeysPodcastData, _indicesPodcastData);
        final androidx.room.w0.f_2 _existingPodcastData = androidx.room.w0.f_2.a(_db, "podcast");
        if (! _infoPodcastData.equals(_existingPodcastData)) {
          return new p0.b_2(false, "podcast(io.belvinor.android.podcast.database.persistence.podcast.podcast.PodcastData).\n"
                  + " Expected:\n" + _infoPodcastData + "\n"
                  + " Found:\n" + _existingPodcastData);
        }
        // stationFocusEid and stationReadEid have the same shape: one TEXT primary key, so each
        // holds a set of distinct eids.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsStationFocusEid = new HashMap<String, androidx.room.w0.f_2.a>(1);
        _columnsStationFocusEid.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysStationFocusEid = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesStationFocusEid = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoStationFocusEid = new androidx.room.w0.f_2("stationFocusEid", _columnsStationFocusEid, _foreignKeysStationFocusEid, _indicesStationFocusEid);
        final androidx.room.w0.f_2 _existingStationFocusEid = androidx.room.w0.f_2.a(_db, "stationFocusEid");
        if (! _infoStationFocusEid.equals(_existingStationFocusEid)) {
          return new p0.b_2(false, "stationFocusEid(io.belvinor.android.podcast.database.persistence.station.StationFocusEid).\n"
                  + " Expected:\n" + _infoStationFocusEid + "\n"
                  + " Found:\n" + _existingStationFocusEid);
        }
        // The only column of stationActive is its INTEGER primary key isActive, so there is at
        // most one row per distinct isActive value.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsStationActive = new HashMap<String, androidx.room.w0.f_2.a>(1);
        _columnsStationActive.put("isActive", new androidx.room.w0.f_2.a("isActive", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysStationActive = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesStationActive = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoStationActive = new androidx.room.w0.f_2("stationActive", _columnsStationActive, _foreignKeysStationActive, _indicesStationActive);
        final androidx.room.w0.f_2 _existingStationActive = androidx.room.w0.f_2.a(_db, "stationActive");
        if (! _infoStationActive.equals(_existingStationActive)) {
          return new p0.b_2(false, "stationActive(io.belvinor.android.podcast.database.persistence.station.StationActive).\n"
                  + " Expected:\n" + _infoStationActive + "\n"
                  + " Found:\n" + _existingStationActive);
        }
        // recommendation is NOT NULL, so a row for an eid always carries a recommendation text.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsStationEpisodeRecommendation = new HashMap<String, androidx.room.w0.f_2.a>(2);
        _columnsStationEpisodeRecommendation.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 1, null, 1));
        _columnsStationEpisodeRecommendation.put("recommendation", new androidx.room.w0.f_2.a("recommendation", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysStationEpisodeRecommendation = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesStationEpisodeRecommendation = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoStationEpisodeRecommendation = new androidx.room.w0.f_2("stationEpisodeRecommendation", _columnsStationEpisodeRecommendation, _foreignKeysStationEpisodeRecommendation, _indicesStationEpisodeRecommendation);
        final androidx.room.w0.f_2 _existingStationEpisodeRecommendation = androidx.room.w0.f_2.a(_db, "stationEpisodeRecommendation");
        if (! _infoStationEpisodeRecommendation.equals(_existingStationEpisodeRecommendation)) {
          return new p0.b_2(false, "stationEpisodeRecommendation(io.belvinor.android.podcast.database.persistence.station.StationEpisodeRecommendation).\n"
                  + " Expected:\n" + _infoStationEpisodeRecommendation + "\n"
                  + " Found:\n" + _existingStationEpisodeRecommendation);
        }
        final HashMap<String, androidx.room.w0.f_2.a> _columnsStationReadEid = new HashMap<String, androidx.room.w0.f_2.a>(1);
        _columnsStationReadEid.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysStationReadEid = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesStationReadEid = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoStationReadEid = new androidx.room.w0.f_2("stationReadEid", _columnsStationReadEid, _foreignKeysStationReadEid, _indicesStationReadEid);
        final androidx.room.w0.f_2 _existingStationReadEid = androidx.room.w0.f_2.a(_db, "stationReadEid");
        if (! _infoStationReadEid.equals(_existingStationReadEid)) {
          return new p0.b_2(false, "stationReadEid(io.belvinor.android.podcast.database.persistence.station.StationReadEid).\n"
                  + " Expected:\n" + _infoStationReadEid + "\n"
                  + " Found:\n" + _existingStationReadEid);
        }
        // eid is the key, so each episode id has at most one startPosition, and startPosition may
        // never be null.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsStationEpisodeStartPosition = new HashMap<String, androidx.room.w0.f_2.a>(2);
        _columnsStationEpisodeStartPosition.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 1, null, 1));
        _columnsStationEpisodeStartPosition.put("startPosition", new androidx.room.w0.f_2.a("startPosition", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysStationEpisodeStartPosition = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesStationEpisodeStartPosition = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoStationEpisodeStartPosition = new androidx.room.w0.f_2("stationEpisodeStartPosition", _columnsStationEpisodeStartPosition, _foreignKeysStationEpisodeStartPosition, _indicesStationEpisodeStartPosition);
        final androidx.room.w0.f_2 _existingStationEpisodeStartPosition = androidx.room.w0.f_2.a(_db, "stationEpisodeStartPosition");
        if (! _infoStationEpisodeStartPosition.equals(_existingStationEpisodeStartPosition)) {
          return new p0.b_2(false, "stationEpisodeStartPosition(io.belvinor.android.podcast.database.persistence.station.StationEpisodeStartPosition).\n"
                  + " Expected:\n" + _infoStationEpisodeStartPosition + "\n"
                  + " Found:\n" + _existingStationEpisodeStartPosition);
        }
        return new p0.b_2(true, null);
      }

      @Override
      public void e(d.g.a.b_2 _db) {
      }
    }, "ef7e626a6a8ad1e27cf41ffd68f93399", "496f2977670deb3c120983691ccdb1b7");
    // The open callback built above is attached before the builder is finished. The object
    // produced by configuration.a.a from that builder is what this method returns.
    final d.g.a.c_2.b_2 _sqliteConfig = d.g.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    return configuration.a.a(_sqliteConfig);
  }

  /**
   * Maps each DAO interface to the list reported by its implementation class. The keys must match
   * the accessor return types, and the classes must be the ones those accessors construct;
   * EnclosureDao takes its list from EpisodeDaoImpl2.emptyClassList().
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EnclosureDao.class, EpisodeDaoImpl2.emptyClassList());
    _typeConvertersMap.put(PodcastDao.class, PodcastDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(ReadEidDao.class, StationFocusEidDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StationFlagDao.class, StationActiveDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeRecommendationDao.class, StationEpisodeRecommendationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EidEntryDao.class, StationReadEidDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeStartPositionDao.class, StationEpisodeStartPositionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
