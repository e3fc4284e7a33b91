/*
 * Builds the SQLite database behind the station, episode and podcast data and hands out one DAO
 * object for each of seven DAO interfaces. Each accessor builds its implementation on the first
 * call and caches it in a volatile field guarded by this instance's lock, so every later caller on
 * any thread shares that object. createOpenHelper wires a RoomOpenHelper delegate whose callbacks
 * create, drop, validate and open the schema, and the library invokes them when the file is first
 * opened. The same seven table names recur in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, so adding or renaming a table means changing
 * each of them. getRequiredTypeConverters pairs each DAO interface with the class its accessor
 * constructs.
 */
package io.belvinor.android.podcast.database.persistence.station;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeDaoImpl2;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDao;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastDaoImpl2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class StationDatabase_Impl extends StationDatabase {
  /**
   * Each of the seven volatile fields caches one DAO and starts null. It is written once, inside
   * synchronized(this), and never cleared. volatile is what lets the unlocked read in the accessor
   * see a fully built object. This one holds the StationFlagDao, built as StationActiveDaoImpl.
   */
  private volatile StationFlagDao stationActiveDao;

  private volatile EnclosureDao episodeDao;

  /**
   * Holds the ReadEidDao, built as StationFocusEidDaoImpl; readEidDao() returns it, and
   * getRequiredTypeConverters maps ReadEidDao to that same class.
   */
  private volatile ReadEidDao stationFocusEidDao;

  /**
   * Holds the PodcastDao, built as PodcastDaoImpl2.
   */
  private volatile PodcastDao podcastEpisodeDao;

  /**
   * Holds the EidEntryDao, built as StationReadEidDaoImpl; the field name and the accessor name
   * differ, so trace callers by type rather than by name.
   */
  private volatile EidEntryDao stationReadEidDao;

  private volatile EpisodeRecommendationDao stationEpisodeRecommendationDao;

  /**
   * Last of the seven caches; a new DAO needs its own field, an accessor in the same locked shape,
   * and an entry in getRequiredTypeConverters.
   */
  private volatile EpisodeStartPositionDao stationEpisodeStartPositionDao;

  @Override
  public StationFlagDao stationFlagDao() {
    // Fast path: once the DAO exists, callers get it back without taking the lock.
    if (stationActiveDao != null) {
      return stationActiveDao;
    } else {
      // All seven accessors lock the same monitor, this instance, so the first-time creation of
      // different DAOs is serialized rather than run in parallel.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and entering this block; without the second check two instances could be
        // built, and callers would hold different objects.
        if(stationActiveDao == null) {
          // The DAO is handed this database instance, and construction happens at most once per
          // StationDatabase_Impl.
          stationActiveDao = new StationActiveDaoImpl(this);
        }
        return stationActiveDao;
      }
    }
  }

  /**
   * The EpisodeDaoImpl2 is returned as an EnclosureDao. getRequiredTypeConverters registers the
   * same pair, so a change of implementation class here must also be made there.
   */
  @Override
  public EnclosureDao enclosureDao() {
    // Same double-checked shape as stationFlagDao: every caller, on any thread, gets the object
    // built by whichever call won the lock first.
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

  /**
   * Returns the ReadEidDao cached in stationFocusEidDao, building a StationFocusEidDaoImpl on the
   * first call.
   */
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

  /**
   * Returns the PodcastDao cached in podcastEpisodeDao, building a PodcastDaoImpl2 on the first
   * call.
   */
  @Override
  public PodcastDao podcastDao() {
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

  /**
   * Returns the EidEntryDao cached in stationReadEidDao, building a StationReadEidDaoImpl on the
   * first call.
   */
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

  /**
   * Returns the EpisodeRecommendationDao, built once as StationEpisodeRecommendationDaoImpl and
   * cached for every later call.
   */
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

  /**
   * Returns the EpisodeStartPositionDao, built once as StationEpisodeStartPositionDaoImpl and
   * cached for every later call.
   */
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
   * Deletes every row from the seven tables in one transaction, then checkpoints the write-ahead
   * log and compacts the file. The tables themselves, and room_master_table with its stored hash,
   * stay in place, so the schema still validates on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries, before any database work starts.
    super.assertNotMainThread();
    // Getting the writable database may open the file first. That runs the open callback below
    // (create or migrate, then validate and onOpen) before any row is deleted.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes share one transaction. If any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction in finally rolls all of them back. The order of the deletes
      // does not matter, because no table declares foreign keys.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `episode`");
      _db.execSQL("DELETE FROM `podcast`");
      _db.execSQL("DELETE FROM `stationFocusEid`");
      _db.execSQL("DELETE FROM `stationActive`");
      _db.execSQL("DELETE FROM `stationEpisodeRecommendation`");
      _db.execSQL("DELETE FROM `stationReadEid`");
      _db.execSQL("DELETE FROM `stationEpisodeStartPosition`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the checkpoint and VACUUM below also run after a
      // failed delete, once the rollback is done, and the original exception still propagates
      // afterwards.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor is
      // only closed, and its rows are never read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had a transaction open,
      // endTransaction only closed the nested level and inTransaction() is still true, so
      // compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so both maps are empty, with capacity 0.
    final HashMap<String, String> __shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> __viewTables = new HashMap<String, Set<String>>(0);
    // Observers are tracked by these seven names. They must match the names in createAllTables
    // exactly, or changes to a misnamed table never reach its observers.
    return new InvalidationTracker(this, __shadowTablesMap, __viewTables, "episode","podcast","stationFocusEid","stationActive","stationEpisodeRecommendation","stationReadEid","stationEpisodeStartPosition");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 passed to the delegate is its schema version, which the open helper compares with the
    // version stored in the file to choose between creating, migrating or only validating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each column type and NOT NULL here must match the entry built for it in onValidateSchema.
        // durationSec, the counters and the flag columns are NOT NULL, while lengthBytes and the
        // trial_ and pilot_ integers may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`eid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `description` TEXT, `pubDate` TEXT, `shownotes` TEXT, `durationSec` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `commentStatus` TEXT, `collected` INTEGER NOT NULL, `permissions` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `isPrivateMedia` INTEGER NOT NULL, `key` TEXT, `modificationDate` TEXT, `cachedMediaUrl` TEXT, `readTrackInfoJsonStr` TEXT, `picked` INTEGER NOT NULL, `status` TEXT, `reviewStatus` TEXT, `url` TEXT, `type` TEXT, `lengthBytes` INTEGER, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `trial_type` TEXT, `trial_segment` TEXT, `trial_from` INTEGER, `trial_to` INTEGER, `trial_fullDuration` INTEGER, `wechat_share_style` TEXT, `wechat_share_url` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`eid`))");
        // podcast follows the same pattern as episode: pid TEXT NOT NULL is the only key;
        // subscriptionCount, isPush and isPurchased are NOT NULL; the pilot_ integers may hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`pid` TEXT NOT NULL, `title` TEXT, `type` TEXT, `author` TEXT, `description` TEXT, `subscriptionStatus` TEXT, `subscribedAt` TEXT, `subscriptionCount` INTEGER NOT NULL, `latestEpisodePubDate` TEXT, `permissions` TEXT, `status` TEXT, `isPush` INTEGER NOT NULL, `weiboName` TEXT, `modificationDate` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `podcasters` TEXT, `syncMode` TEXT, `reviewStatus` TEXT, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `light` TEXT, `dark` TEXT, `background_picUrl` TEXT, `background_largePicUrl` TEXT, `background_middlePicUrl` TEXT, `background_smallPicUrl` TEXT, `background_thumbnailUrl` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`pid`))");
        // Each table keyed on eid holds a given episode id at most once, so inserting an eid
        // already present conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationFocusEid` (`eid` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        // stationActive has one integer column that is also its key, so each distinct value
        // appears at most once; with the values 0 and 1 the table can hold at most two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationActive` (`isActive` INTEGER NOT NULL, PRIMARY KEY(`isActive`))");
        // Both columns are NOT NULL, so a row needs a recommendation text as well as its eid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationEpisodeRecommendation` (`eid` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationReadEid` (`eid` TEXT NOT NULL, PRIMARY KEY(`eid`))");
        // startPosition is INTEGER NOT NULL; onValidateSchema expects exactly these two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationEpisodeStartPosition` (`eid` TEXT NOT NULL, `startPosition` INTEGER NOT NULL, PRIMARY KEY(`eid`))");
        // room_master_table is created here but is neither dropped in dropAllTables nor cleared in
        // clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps a single row even when this runs again. The
        // identity_hash written here must stay identical to the first hash string passed to
        // RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef7e626a6a8ad1e27cf41ffd68f93399')");
      }

      // This drops the same seven tables named in createAllTables and createInvalidationTracker,
      // then passes the handle to every element of mCallbacks in list order. room_master_table is
      // not among the drops.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
        _db.execSQL("DROP TABLE IF EXISTS `podcast`");
        _db.execSQL("DROP TABLE IF EXISTS `stationFocusEid`");
        _db.execSQL("DROP TABLE IF EXISTS `stationActive`");
        _db.execSQL("DROP TABLE IF EXISTS `stationEpisodeRecommendation`");
        _db.execSQL("DROP TABLE IF EXISTS `stationReadEid`");
        _db.execSQL("DROP TABLE IF EXISTS `stationEpisodeStartPosition`");
        // _size is read once before the loop, so callbacks appended while it runs are not visited;
        // onCreate and onOpen loop the same way.
        if (StationDatabase_Impl.this.mCallbacks != null) {
          int _size = StationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // This only forwards the handle to each element of mCallbacks and does nothing when
      // mCallbacks is null.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (StationDatabase_Impl.this.mCallbacks != null) {
          int _size = StationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The handle is stored in mDatabase before internalInitInvalidationTracker and the elements
      // of mCallbacks run, so both already see the field set.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        StationDatabase_Impl.this.mDatabase = _db;
        StationDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (StationDatabase_Impl.this.mCallbacks != null) {
          int _size = StationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            StationDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations and removes the FTS content sync triggers that DBUtil finds; the
      // tracker's shadow table map is empty, so none of these seven tables is registered as FTS.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // This rebuilds the expected shape of each table and compares it with what
      // TableInfo.read(_db, name) reads from the file. The first mismatch returns false with a
      // message naming the table, its entity class and both shapes, and tables after it are not
      // checked. It returns true only when all seven tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column takes its name, SQL type, notNull flag, primary-key position and default
        // value; position 1 marks the single key column and 0 a plain column. For example, eid
        // becomes ("TEXT", true, 1) to match `eid` TEXT NOT NULL with PRIMARY KEY(`eid`), and
        // lengthBytes becomes ("INTEGER", false, 0) because its CREATE TABLE entry lacks NOT NULL.
        // The 42 is only the initial map capacity, which equals the column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodeData = new HashMap<String, androidx.room.util.TableInfo.Column>(42);
        _columnsEpisodeData.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        _columnsEpisodeData.put("pid", new androidx.room.util.TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("pubDate", new androidx.room.util.TableInfo.Column("pubDate", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("shownotes", new androidx.room.util.TableInfo.Column("shownotes", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("durationSec", new androidx.room.util.TableInfo.Column("durationSec", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("likeCount", new androidx.room.util.TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("playCount", new androidx.room.util.TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("commentCount", new androidx.room.util.TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("isFinished", new androidx.room.util.TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("commentStatus", new androidx.room.util.TableInfo.Column("commentStatus", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("collected", new androidx.room.util.TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("permissions", new androidx.room.util.TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("payType", new androidx.room.util.TableInfo.Column("payType", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("isPurchased", new androidx.room.util.TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("isPrivateMedia", new androidx.room.util.TableInfo.Column("isPrivateMedia", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("modificationDate", new androidx.room.util.TableInfo.Column("modificationDate", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("cachedMediaUrl", new androidx.room.util.TableInfo.Column("cachedMediaUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("readTrackInfoJsonStr", new androidx.room.util.TableInfo.Column("readTrackInfoJsonStr", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("picked", new androidx.room.util.TableInfo.Column("picked", "INTEGER", true, 0, null, 1));
        _columnsEpisodeData.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("reviewStatus", new androidx.room.util.TableInfo.Column("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("lengthBytes", new androidx.room.util.TableInfo.Column("lengthBytes", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("picUrl", new androidx.room.util.TableInfo.Column("picUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("largePicUrl", new androidx.room.util.TableInfo.Column("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("middlePicUrl", new androidx.room.util.TableInfo.Column("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("smallPicUrl", new androidx.room.util.TableInfo.Column("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_type", new androidx.room.util.TableInfo.Column("trial_type", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_segment", new androidx.room.util.TableInfo.Column("trial_segment", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("trial_from", new androidx.room.util.TableInfo.Column("trial_from", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("trial_to", new androidx.room.util.TableInfo.Column("trial_to", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("trial_fullDuration", new androidx.room.util.TableInfo.Column("trial_fullDuration", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("wechat_share_style", new androidx.room.util.TableInfo.Column("wechat_share_style", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("wechat_share_url", new androidx.room.util.TableInfo.Column("wechat_share_url", "TEXT", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_expired", new androidx.room.util.TableInfo.Column("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_expectationCount", new androidx.room.util.TableInfo.Column("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsEpisodeData.put("pilot_launched", new androidx.room.util.TableInfo.Column("pilot_launched", "INTEGER", false, 0, null, 1));
        // The expected shape declares no foreign keys and no indices for episode, in line with its
        // CREATE TABLE, which defines neither.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodeData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodeData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEpisodeData = new androidx.room.util.TableInfo("episode", _columnsEpisodeData, _foreignKeysEpisodeData, _indicesEpisodeData);
        final androidx.room.util.TableInfo _existingEpisodeData = androidx.room.util.TableInfo.read(_db, "episode");
        // On a mismatch the method returns at once, so a broken episode table hides any problem in
        // the six tables checked after it.
        if (! _infoEpisodeData.equals(_existingEpisodeData)) {
          // The message gives table(entity class), then Expected and Found each on its own line,
          // both rendered by TableInfo's toString.
          return new RoomOpenHelper.ValidationResult(false, "episode(io.belvinor.android.podcast.database.persistence.podcast.episode.EpisodeData).\n"
                  + " Expected:\n" + _infoEpisodeData + "\n"
                  + " Found:\n" + _existingEpisodeData);
        }
        // podcast is checked second, with pid as its only key column and 34 entries matching its
        // CREATE TABLE.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPodcastData = new HashMap<String, androidx.room.util.TableInfo.Column>(34);
        _columnsPodcastData.put("pid", new androidx.room.util.TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsPodcastData.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("author", new androidx.room.util.TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("subscriptionStatus", new androidx.room.util.TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("subscribedAt", new androidx.room.util.TableInfo.Column("subscribedAt", "TEXT", false, 0, null, 1));
        // Besides pid, subscriptionCount, isPush and isPurchased are the only NOT NULL columns of
        // podcast; every other column here accepts null.
        _columnsPodcastData.put("subscriptionCount", new androidx.room.util.TableInfo.Column("subscriptionCount", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("latestEpisodePubDate", new androidx.room.util.TableInfo.Column("latestEpisodePubDate", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("permissions", new androidx.room.util.TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("isPush", new androidx.room.util.TableInfo.Column("isPush", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("weiboName", new androidx.room.util.TableInfo.Column("weiboName", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("modificationDate", new androidx.room.util.TableInfo.Column("modificationDate", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("payType", new androidx.room.util.TableInfo.Column("payType", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("isPurchased", new androidx.room.util.TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsPodcastData.put("podcasters", new androidx.room.util.TableInfo.Column("podcasters", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("syncMode", new androidx.room.util.TableInfo.Column("syncMode", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("reviewStatus", new androidx.room.util.TableInfo.Column("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("picUrl", new androidx.room.util.TableInfo.Column("picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("largePicUrl", new androidx.room.util.TableInfo.Column("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("middlePicUrl", new androidx.room.util.TableInfo.Column("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("smallPicUrl", new androidx.room.util.TableInfo.Column("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("light", new androidx.room.util.TableInfo.Column("light", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("dark", new androidx.room.util.TableInfo.Column("dark", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_picUrl", new androidx.room.util.TableInfo.Column("background_picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_largePicUrl", new androidx.room.util.TableInfo.Column("background_largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_middlePicUrl", new androidx.room.util.TableInfo.Column("background_middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_smallPicUrl", new androidx.room.util.TableInfo.Column("background_smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("background_thumbnailUrl", new androidx.room.util.TableInfo.Column("background_thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcastData.put("pilot_expired", new androidx.room.util.TableInfo.Column("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsPodcastData.put("pilot_expectationCount", new androidx.room.util.TableInfo.Column("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsPodcastData.put("pilot_launched", new androidx.room.util.TableInfo.Column("pilot_launched", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPodcastData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPodcastData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPodcastData = new androidx.room.util.TableInfo("podcast", _columnsPodcastData, _foreignKeysPodcastData, _indicesPodcastData);
        final androidx.room.util.TableInfo _existingPodcastData = androidx.room.util.TableInfo.read(_db, "podcast");
        if (! _infoPodcastData.equals(_existingPodcastData)) {
          return new RoomOpenHelper.ValidationResult(false, "podcast(io.belvinor.android.podcast.database.persistence.podcast.podcast.PodcastData).\n"
                  + " Expected:\n" + _infoPodcastData + "\n"
                  + " Found:\n" + _existingPodcastData);
        }
        // stationFocusEid has a single TEXT NOT NULL key column and nothing else.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationFocusEid = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsStationFocusEid.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationFocusEid = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationFocusEid = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationFocusEid = new androidx.room.util.TableInfo("stationFocusEid", _columnsStationFocusEid, _foreignKeysStationFocusEid, _indicesStationFocusEid);
        final androidx.room.util.TableInfo _existingStationFocusEid = androidx.room.util.TableInfo.read(_db, "stationFocusEid");
        if (! _infoStationFocusEid.equals(_existingStationFocusEid)) {
          return new RoomOpenHelper.ValidationResult(false, "stationFocusEid(io.belvinor.android.podcast.database.persistence.station.StationFocusEid).\n"
                  + " Expected:\n" + _infoStationFocusEid + "\n"
                  + " Found:\n" + _existingStationFocusEid);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationActive = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        // isActive is checked as INTEGER, NOT NULL, key position 1, matching the table created for
        // it.
        _columnsStationActive.put("isActive", new androidx.room.util.TableInfo.Column("isActive", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationActive = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationActive = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationActive = new androidx.room.util.TableInfo("stationActive", _columnsStationActive, _foreignKeysStationActive, _indicesStationActive);
        final androidx.room.util.TableInfo _existingStationActive = androidx.room.util.TableInfo.read(_db, "stationActive");
        if (! _infoStationActive.equals(_existingStationActive)) {
          return new RoomOpenHelper.ValidationResult(false, "stationActive(io.belvinor.android.podcast.database.persistence.station.StationActive).\n"
                  + " Expected:\n" + _infoStationActive + "\n"
                  + " Found:\n" + _existingStationActive);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationEpisodeRecommendation = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsStationEpisodeRecommendation.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        // notNull is true here because the CREATE TABLE marks recommendation NOT NULL; relaxing
        // one side without the other makes this check fail on every open.
        _columnsStationEpisodeRecommendation.put("recommendation", new androidx.room.util.TableInfo.Column("recommendation", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationEpisodeRecommendation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationEpisodeRecommendation = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationEpisodeRecommendation = new androidx.room.util.TableInfo("stationEpisodeRecommendation", _columnsStationEpisodeRecommendation, _foreignKeysStationEpisodeRecommendation, _indicesStationEpisodeRecommendation);
        final androidx.room.util.TableInfo _existingStationEpisodeRecommendation = androidx.room.util.TableInfo.read(_db, "stationEpisodeRecommendation");
        if (! _infoStationEpisodeRecommendation.equals(_existingStationEpisodeRecommendation)) {
          return new RoomOpenHelper.ValidationResult(false, "stationEpisodeRecommendation(io.belvinor.android.podcast.database.persistence.station.StationEpisodeRecommendation).\n"
                  + " Expected:\n" + _infoStationEpisodeRecommendation + "\n"
                  + " Found:\n" + _existingStationEpisodeRecommendation);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationReadEid = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsStationReadEid.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationReadEid = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationReadEid = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationReadEid = new androidx.room.util.TableInfo("stationReadEid", _columnsStationReadEid, _foreignKeysStationReadEid, _indicesStationReadEid);
        final androidx.room.util.TableInfo _existingStationReadEid = androidx.room.util.TableInfo.read(_db, "stationReadEid");
        if (! _infoStationReadEid.equals(_existingStationReadEid)) {
          return new RoomOpenHelper.ValidationResult(false, "stationReadEid(io.belvinor.android.podcast.database.persistence.station.StationReadEid).\n"
                  + " Expected:\n" + _infoStationReadEid + "\n"
                  + " Found:\n" + _existingStationReadEid);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationEpisodeStartPosition = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // Last table checked; reaching the return below means every comparison before it matched.
        _columnsStationEpisodeStartPosition.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        _columnsStationEpisodeStartPosition.put("startPosition", new androidx.room.util.TableInfo.Column("startPosition", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationEpisodeStartPosition = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationEpisodeStartPosition = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationEpisodeStartPosition = new androidx.room.util.TableInfo("stationEpisodeStartPosition", _columnsStationEpisodeStartPosition, _foreignKeysStationEpisodeStartPosition, _indicesStationEpisodeStartPosition);
        final androidx.room.util.TableInfo _existingStationEpisodeStartPosition = androidx.room.util.TableInfo.read(_db, "stationEpisodeStartPosition");
        if (! _infoStationEpisodeStartPosition.equals(_existingStationEpisodeStartPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "stationEpisodeStartPosition(io.belvinor.android.podcast.database.persistence.station.StationEpisodeStartPosition).\n"
                  + " Expected:\n" + _infoStationEpisodeStartPosition + "\n"
                  + " Found:\n" + _existingStationEpisodeStartPosition);
        }
        // A true result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty, so nothing runs before migrations.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "ef7e626a6a8ad1e27cf41ffd68f93399", "496f2977670deb3c120983691ccdb1b7");
    // The open callback built above is attached before the builder is finished. The object produced
    // by configuration.sqliteOpenHelperFactory.create from that builder is what this method
    // returns.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory returns the helper unopened. The delegate's callbacks fire later, when something
    // first asks it for a database, such as getWritableDatabase in clearAllTables.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Maps each DAO interface to the list reported by its implementation class. The keys must match
   * the accessor return types, and the classes must be the ones those accessors construct;
   * EnclosureDao takes its list from EpisodeDaoImpl2.getRequiredConverters().
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on each call, with one entry per DAO accessor, seven in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EnclosureDao.class, EpisodeDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(PodcastDao.class, PodcastDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(ReadEidDao.class, StationFocusEidDaoImpl.getRequiredConverters());
    // StationFlagDao pairs with StationActiveDaoImpl, the class that stationFlagDao() builds.
    _typeConvertersMap.put(StationFlagDao.class, StationActiveDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeRecommendationDao.class, StationEpisodeRecommendationDaoImpl.getRequiredConverters());
    // EidEntryDao pairs with StationReadEidDaoImpl, the class that eidEntryDao() builds.
    _typeConvertersMap.put(EidEntryDao.class, StationReadEidDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeStartPositionDao.class, StationEpisodeStartPositionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
