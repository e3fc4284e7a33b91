/*
 * Provides the concrete Room database over three tables, episode, podcast and idList. It hands out
 * one lazily built DAO per interface, wipes the tables in clearAllTables, and supplies the
 * RoomOpenHelper delegate that creates, drops and validates the tables. The helper built in
 * createOpenHelper drives that delegate: createAllTables and onCreate on a new file,
 * onValidateSchema to compare the stored layout with the expected one, and onOpen, which stores
 * the connection and starts the invalidation tracker before user callbacks run. The three DAO
 * getters share the lock on this instance, and each DAO receives this database as its constructor
 * argument.
 */
package io.belvinor.android.podcast.database.persistence.podcast;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;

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
 * Fills in the accessors and hooks declared by PodcastDatabase; mCallbacks, mDatabase,
 * internalInitInvalidationTracker and the transaction helpers used below are inherited rather than
 * declared here.
 */
public final class PodcastDatabase_Impl extends PodcastDatabase {
  /**
   * These fields are volatile so a thread that reads a non-null value on the fast path also sees
   * the DAO fully built. Without that, double-checked locking could hand out a partly constructed
   * instance.
   */
  private volatile PlaylistDao playlistDaoCache;
  /**
   * Holds the EpisodeDaoImpl that enclosureDao builds, and stays null until the first call to that
   * method.
   */
  private volatile EnclosureDao episodeDaoCache;
  /**
   * Holds the PodcastDaoImpl that podcastDao builds, and stays null until the first call to that
   * method.
   */
  private volatile PodcastDao podcastDaoCache;

  /**
   * The unlocked read returns the cached DAO once it is set. Otherwise the lock on this instance,
   * which playlistDao and podcastDao also take, makes sure only one EpisodeDaoImpl is built even
   * if two threads miss the cache at the same time.
   */
  @Override
  public EnclosureDao enclosureDao() {
    if (episodeDaoCache != null) {
      return episodeDaoCache;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built and
        // stored the DAO between the first read and entering the synchronized block.
        if(episodeDaoCache == null) {
          episodeDaoCache = new EpisodeDaoImpl(this);
        }
        return episodeDaoCache;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and the same lock as enclosureDao, building an
   * IdListDaoImpl exactly once per database instance.
   */
  @Override
  public PlaylistDao playlistDao() {
    if (playlistDaoCache != null) {
      return playlistDaoCache;
    } else {
      synchronized(this) {
        if(playlistDaoCache == null) {
          playlistDaoCache = new IdListDaoImpl(this);
        }
        return playlistDaoCache;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and the same lock as enclosureDao, building a
   * PodcastDaoImpl exactly once per database instance.
   */
  @Override
  public PodcastDao podcastDao() {
    if (podcastDaoCache != null) {
      return podcastDaoCache;
    } else {
      synchronized(this) {
        if(podcastDaoCache == null) {
          podcastDaoCache = new PodcastDaoImpl(this);
        }
        return podcastDaoCache;
      }
    }
  }

  /**
   * Deletes every row from the three tables and leaves the tables themselves in place, then
   * checkpoints the write-ahead log and compacts the file. The helper tables written by
   * createAllTables are not touched.
   */
  @Override
  public void clearAllTables() {
    // The inherited check throws if this is called on the main thread, before any connection is
    // opened.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back all three, so the tables are never left partly
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `episode`");
      _db.execSQL("DELETE FROM `podcast`");
      _db.execSQL("DELETE FROM `idList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when an outer
      // transaction is still open on this connection, for example when clearAllTables was called
      // from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Observers are told about changes to the named tables through this tracker. It is started in
   * onOpen once the connection is known.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The table names here are the same three that createAllTables creates. No shadow tables or
    // views exist, so both maps start empty.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "episode","podcast","idList");
  }

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper and has the configured factory build the
   * SQLite helper around it. The returned helper opens the database lazily and drives the
   * delegate's methods.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with version 21. The two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper compares with the row kept in room_master_table,
    // and the first is the same string that createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds some of the tables without
        // raising an error. The column list must match the map in onValidateSchema name for name
        // and type for type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`eid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `description` TEXT, `pubDate` TEXT, `shownotes` TEXT, `durationSec` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `commentStatus` TEXT, `collected` INTEGER NOT NULL, `permissions` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `isPrivateMedia` INTEGER NOT NULL, `key` TEXT, `modificationDate` TEXT, `cachedMediaUrl` TEXT, `readTrackInfoJsonStr` TEXT, `picked` INTEGER NOT NULL, `status` TEXT, `reviewStatus` TEXT, `url` TEXT, `type` TEXT, `lengthBytes` INTEGER, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `trial_type` TEXT, `trial_segment` TEXT, `trial_from` INTEGER, `trial_to` INTEGER, `trial_fullDuration` INTEGER, `wechat_share_style` TEXT, `wechat_share_url` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`eid`))");
        // The podcast table is keyed by pid. Only subscriptionCount, isPush and isPurchased are
        // declared NOT NULL besides the key, and onValidateSchema marks exactly those as true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`pid` TEXT NOT NULL, `title` TEXT, `type` TEXT, `author` TEXT, `description` TEXT, `subscriptionStatus` TEXT, `subscribedAt` TEXT, `subscriptionCount` INTEGER NOT NULL, `latestEpisodePubDate` TEXT, `permissions` TEXT, `status` TEXT, `isPush` INTEGER NOT NULL, `weiboName` TEXT, `modificationDate` TEXT, `payType` TEXT, `isPurchased` INTEGER NOT NULL, `podcasters` TEXT, `syncMode` TEXT, `reviewStatus` TEXT, `picUrl` TEXT, `largePicUrl` TEXT, `middlePicUrl` TEXT, `smallPicUrl` TEXT, `thumbnailUrl` TEXT, `light` TEXT, `dark` TEXT, `background_picUrl` TEXT, `background_largePicUrl` TEXT, `background_middlePicUrl` TEXT, `background_smallPicUrl` TEXT, `background_thumbnailUrl` TEXT, `pilot_expired` INTEGER, `pilot_expectationCount` INTEGER, `pilot_launched` INTEGER, PRIMARY KEY(`pid`))");
        // Both idList columns are NOT NULL, so an insert that leaves list null fails at the SQLite
        // level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idList` (`id` TEXT NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This table holds the identity row used to detect a schema that no longer matches what
        // was compiled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 overwrites the single identity row instead of
        // adding another, so running createAllTables again still leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a01cb87ba2807b1006ccb31eca4dc3d1')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // All three tables are dropped before the callbacks are told, so each callback in
        // mCallbacks sees the tables already removed. mCallbacks may be null, and then no callback
        // runs.
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
        _db.execSQL("DROP TABLE IF EXISTS `podcast`");
        _db.execSQL("DROP TABLE IF EXISTS `idList`");
        if (PodcastDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks added to mCallbacks during the loop
          // are not reached.
          for (int _i = 0, _size = PodcastDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // This only notifies the callbacks in mCallbacks and does no SQL itself. A null mCallbacks
        // is skipped.
        if (PodcastDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PodcastDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored in mDatabase before internalInitInvalidationTracker and the
        // callbacks run, so anything they call already finds it set.
        PodcastDatabase_Impl.this.mDatabase = _db;
        PodcastDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PodcastDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PodcastDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PodcastDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations and removes any FTS synchronisation triggers through DBUtil.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The expected schema is rebuilt by hand and must list exactly the columns created in
        // createAllTables. The capacity 42 is the column count (the puts run from eid to
        // pilot_launched). The boolean marks columns declared NOT NULL, and only eid, the primary
        // key, has 1 in the slot after it.
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(42);
        // The arguments are name, declared type, NOT NULL flag, position in the primary key,
        // default value and a trailing 1 shared by every column. Position 1 puts eid first and
        // only in the key, and 0 elsewhere means the column is not part of it. A null default
        // matches CREATE statements that have no DEFAULT clause.
        _columnsEpisode.put("eid", new TableInfo.Column("eid", "TEXT", true, 1, null, 1));
        _columnsEpisode.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("shownotes", new TableInfo.Column("shownotes", "TEXT", false, 0, null, 1));
        // durationSec is declared INTEGER NOT NULL, so its flag is true. lengthBytes further down
        // is plain INTEGER and gets false. A mismatch in either direction makes the table
        // comparison fail.
        _columnsEpisode.put("durationSec", new TableInfo.Column("durationSec", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("commentStatus", new TableInfo.Column("commentStatus", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("isPurchased", new TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("isPrivateMedia", new TableInfo.Column("isPrivateMedia", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cachedMediaUrl", new TableInfo.Column("cachedMediaUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("readTrackInfoJsonStr", new TableInfo.Column("readTrackInfoJsonStr", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("picked", new TableInfo.Column("picked", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("reviewStatus", new TableInfo.Column("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("lengthBytes", new TableInfo.Column("lengthBytes", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("largePicUrl", new TableInfo.Column("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("middlePicUrl", new TableInfo.Column("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("smallPicUrl", new TableInfo.Column("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_type", new TableInfo.Column("trial_type", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_segment", new TableInfo.Column("trial_segment", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("trial_from", new TableInfo.Column("trial_from", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("trial_to", new TableInfo.Column("trial_to", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("trial_fullDuration", new TableInfo.Column("trial_fullDuration", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("wechat_share_style", new TableInfo.Column("wechat_share_style", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("wechat_share_url", new TableInfo.Column("wechat_share_url", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("pilot_expired", new TableInfo.Column("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("pilot_expectationCount", new TableInfo.Column("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("pilot_launched", new TableInfo.Column("pilot_launched", "INTEGER", false, 0, null, 1));
        // No foreign keys or indices are expected, so an index or foreign key added to the stored
        // table by other means would also make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        // Reads the table's current columns, foreign keys and indices from the open database, so
        // the check reflects the file on disk rather than the entity classes.
        final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
        // This comparison covers columns, foreign keys and indices together, so any drift between
        // the CREATE statement in createAllTables and this map fails here. The method returns at
        // the first mismatching table, and tables after it are not checked in that pass.
        if (! _infoEpisode.equals(_existingEpisode)) {
          // A false result carries a message naming the table, its entity class and both the
          // expected and found layouts, and the helper then refuses the schema instead of opening
          // the database.
          return new RoomOpenHelper.ValidationResult(false, "episode(io.belvinor.android.podcast.database.persistence.podcast.episode.EpisodeData).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // The capacity 34 matches the 34 podcast columns. As with episode, only pid carries 1
        // after its boolean, and the booleans follow the NOT NULL clauses in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPodcast = new HashMap<String, TableInfo.Column>(34);
        _columnsPodcast.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsPodcast.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscribedAt", new TableInfo.Column("subscribedAt", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("subscriptionCount", new TableInfo.Column("subscriptionCount", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("latestEpisodePubDate", new TableInfo.Column("latestEpisodePubDate", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("isPush", new TableInfo.Column("isPush", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("weiboName", new TableInfo.Column("weiboName", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("isPurchased", new TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
        _columnsPodcast.put("podcasters", new TableInfo.Column("podcasters", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("syncMode", new TableInfo.Column("syncMode", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("reviewStatus", new TableInfo.Column("reviewStatus", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("largePicUrl", new TableInfo.Column("largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("middlePicUrl", new TableInfo.Column("middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("smallPicUrl", new TableInfo.Column("smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("light", new TableInfo.Column("light", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("dark", new TableInfo.Column("dark", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_picUrl", new TableInfo.Column("background_picUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_largePicUrl", new TableInfo.Column("background_largePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_middlePicUrl", new TableInfo.Column("background_middlePicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_smallPicUrl", new TableInfo.Column("background_smallPicUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("background_thumbnailUrl", new TableInfo.Column("background_thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPodcast.put("pilot_expired", new TableInfo.Column("pilot_expired", "INTEGER", false, 0, null, 1));
        _columnsPodcast.put("pilot_expectationCount", new TableInfo.Column("pilot_expectationCount", "INTEGER", false, 0, null, 1));
        _columnsPodcast.put("pilot_launched", new TableInfo.Column("pilot_launched", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcast = new TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
        // Only reached after episode matched. A podcast mismatch is reported on its own even if
        // idList would also differ.
        final TableInfo _existingPodcast = TableInfo.read(_db, "podcast");
        // Fails for the same reasons as the episode check: any difference in a column's name,
        // type, NOT NULL flag, key position or default, or any extra foreign key or index.
        if (! _infoPodcast.equals(_existingPodcast)) {
          return new RoomOpenHelper.ValidationResult(false, "podcast(io.belvinor.android.podcast.database.persistence.podcast.podcast.PodcastData).\n"
                  + " Expected:\n" + _infoPodcast + "\n"
                  + " Found:\n" + _existingPodcast);
        }
        // The capacity 2 matches the two idList columns. Both flags are true because both columns
        // are NOT NULL, and id is key position 1.
        final HashMap<String, TableInfo.Column> _columnsIdList = new HashMap<String, TableInfo.Column>(2);
        _columnsIdList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIdList.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdList = new TableInfo("idList", _columnsIdList, _foreignKeysIdList, _indicesIdList);
        final TableInfo _existingIdList = TableInfo.read(_db, "idList");
        // Last of the three checks. Reaching it means episode and podcast both matched their
        // expected layouts.
        if (! _infoIdList.equals(_existingIdList)) {
          return new RoomOpenHelper.ValidationResult(false, "idList(io.belvinor.android.podcast.database.persistence.podcast.idlist.IdList).\n"
                  + " Expected:\n" + _infoIdList + "\n"
                  + " Found:\n" + _existingIdList);
        }
        // Reached only when all three stored tables equal their expected layouts, so no message is
        // needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "a01cb87ba2807b1006ccb31eca4dc3d1", "5ea22fe18999a8514bb3ce40ccf8dc4e");
    // The builder takes its inputs from configuration and adds the open callback defined above.
    // The helper is then built from it by configuration.sqliteOpenHelperFactory.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation used depends on how
    // the database was built, not on this class.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required. Room
   * reads this map to check that those converters were supplied when the database was built. The
   * map is rebuilt on every call and has one entry for each of the three DAO interfaces.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaylistDao.class, IdListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EnclosureDao.class, EpisodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PodcastDao.class, PodcastDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
