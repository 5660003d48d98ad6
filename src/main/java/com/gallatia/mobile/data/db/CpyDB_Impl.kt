/*
 * Declares the Room database that holds four tables (SearchHistory, ProductDBDetail,
 * CacheParameters and Credential) and hands out one DAO instance per table group. createOpenHelper
 * wires RoomOpenHelper to the inner delegate, and that delegate creates, drops and validates the
 * schema at version 25. The same four table names appear in the DDL in createAllTables, in
 * dropAllTables, in clearAllTables, in the invalidation tracker and in onValidateSchema, so any
 * table change must be made in all of these places. onOpen stores the opened database and starts
 * the invalidation tracker before user callbacks run, and the DAOs are built lazily on first
 * request.
 */
package com.gallatia.mobile.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CpyDB_Impl : CpyDB() {
  /**
   * Created on first use through the synchronized Kotlin lazy delegate, so concurrent first calls
   * still share one instance; it receives this database so its queries go through the open helper
   * set up below.
   */
  private val _searchDao: SearchDao by lazy {
    SearchDao_Impl(this)
  }

  /**
   * Lazily built like the other DAO fields and handed this database; it is not created until
   * productDao() is first called.
   */
  private val _productDao: ProductDao by lazy {
    ProductDao_Impl(this)
  }

  /**
   * Lazily created on the first cacheParametersDao() call and reused afterwards, bound to this
   * database instance.
   */
  private val _cacheParametersDao: CacheParametersDao by lazy {
    CacheParametersDao_Impl(this)
  }

  /**
   * Lazily created on the first credentialDao() call and reused afterwards; like the others, it is
   * not rebuilt if the database is reopened.
   */
  private val _credentialDao: CredentialDao by lazy {
    CredentialDao_Impl(this)
  }

  /**
   * Room calls this once while the database is built, and the returned helper opens the file named
   * in config through whatever SQLite factory the configuration supplies.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first hash must equal the value the delegate writes into room_master_table in
    // createAllTables; RoomOpenHelper compares it with the stored row on open to detect a schema
    // that changed without a version bump.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        CpyDBOpenHelperDelegate(),
        "c39eec09dfe87c0cfa18ec1fc27911f9", "a1f9cb11aeea7d7d9cb6d1f466e91a27")
    // The callback built above is what ties the open, create and upgrade events of the SQLite
    // helper to the delegate's methods.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Room asks for this when the database is constructed, and observers and LiveData or Flow
   * queries on these tables are notified through it after writes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no FTS shadow tables or database views are declared; a view or
    // FTS entity added later would need entries here.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These names must match the CREATE TABLE names exactly, otherwise writes to a misspelled
    // table would never trigger observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory",
        "ProductDBDetail", "CacheParameters", "Credential")
  }

  /**
   * Empties every table but keeps the schema and room_master_table, so the identity check still
   * passes on the next open.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed in the
    // configuration, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every table, so a partial clear is never committed.
      super.beginTransaction()
      // No foreign keys are declared between these tables, so the delete order carries no
      // constraint.
      _db.execSQL("DELETE FROM `SearchHistory`")
      _db.execSQL("DELETE FROM `ProductDBDetail`")
      _db.execSQL("DELETE FROM `CacheParameters`")
      _db.execSQL("DELETE FROM `Credential`")
      super.setTransactionSuccessful()
    } finally {
      // Runs on both success and failure, so the checkpoint and VACUUM below also run after a
      // rolled-back clear.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction; if the caller already held an outer
      // transaction, endTransaction only closed the nested level, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO class to the type converter classes it needs supplied at build time; every list
   * is empty, so no DAO here requires a converter passed in through the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProductDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CacheParametersDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CredentialDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The empty set means no auto-migration spec classes have to be registered with the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared, so any upgrade past version 25 depends on migrations or
   * fallback settings given in the builder configuration.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * Each function returns the single instance held by its lazy field.
   */
  public override fun searchDao(): SearchDao = _searchDao

  public override fun productDao(): ProductDao = _productDao

  public override fun cacheParametersDao(): CacheParametersDao = _cacheParametersDao

  public override fun credentialDao(): CredentialDao = _credentialDao

  /**
   * Receives the schema lifecycle events from RoomOpenHelper: createAllTables and onCreate on a
   * new file, dropAllTables during destructive fallback, the migrate hooks around upgrades, and
   * onValidateSchema after creation or migration.
   */
  @Suppress("UNCHECKED_CAST")
  private inner class CpyDBOpenHelperDelegate : RoomOpenHelper.Delegate {
    /**
     * Schema version 25. Changing any table here needs a higher number plus a Migration supplied at
     * build time or destructive fallback, because getAutoMigrations returns no migrations.
     */
    public constructor() : super(25) {
    }

    /**
     * Every statement uses IF NOT EXISTS, so running it against a file that already has some
     * tables leaves those tables as they are and only adds the missing ones.
     */
    public override fun createAllTables(db: SupportSQLiteDatabase) {
      // The column names, types and NOT NULL flags here must agree exactly with the SearchHistory
      // entries in onValidateSchema; for example, declaring updateDate as TEXT here but INTEGER
      // there makes validation fail on the next open.
      db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`pid` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `big5_name` TEXT NOT NULL, `gb_name` TEXT NOT NULL, `market` TEXT NOT NULL, `updateDate` INTEGER NOT NULL, PRIMARY KEY(`pid`))")
      // Only pid, dataFromSource, dateDT, isRealTime, level, exchangeCode, productCode and
      // isSuspend are NOT NULL; all other columns accept null, and validation checks each one's
      // nullability.
      db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDBDetail` (`pid` TEXT NOT NULL, `dataFromSource` INTEGER NOT NULL, `dateDT` INTEGER NOT NULL, `isRealTime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `capitalization` REAL, `exchangeCode` TEXT NOT NULL, `productCode` TEXT NOT NULL, `exchProductCode` TEXT, `isSuspend` INTEGER NOT NULL, `en` TEXT, `zhCN` TEXT, `zhTW` TEXT, `ccy` TEXT, `currencyFinStmt` TEXT, `nbv` REAL, `dps` REAL, `dividendPerYear` REAL, `peE` REAL, `peRatio` REAL, `change` REAL, `changepct` REAL, `high` REAL, `high1m` REAL, `high52w` REAL, `lotSize` INTEGER, `low` REAL, `low1m` REAL, `low52w` REAL, `noOfTransaction` INTEGER, `nominal` REAL, `open` REAL, `prevClose` REAL, `turnover` TEXT, `VWAP` REAL, `volume` TEXT, `askOrdq` TEXT, `askOrds` TEXT, `bidOrdq` TEXT, `bidOrds` TEXT, `askshare1` INTEGER, `bidshare1` INTEGER, `askorder1` INTEGER, `bidorder1` INTEGER, `ask` REAL, `bid` REAL, `askSpread` REAL, `bidSpread` REAL, `rsi9` REAL, `rsi14` REAL, `shortSell` INTEGER, `shortSellDate` TEXT, `sma10` REAL, `sma20` REAL, `sma250` REAL, `sma50` REAL, `yield` REAL, `yieldEPercent` REAL, `yieldPercent` REAL, `exercisePrice` REAL, `perMoneyness` REAL, `expiryDate` TEXT, `gearingratio` REAL, `outstandingQuantity` INTEGER, `outstandingQuantityPercent` REAL, `perChgToCallPrc` REAL, `premium` REAL, `conversionRatio` REAL, `availTradeDate` INTEGER, `iv` REAL, `delta` REAL, `effectiveGearingRatio` REAL, `upperStrikePrice` REAL, `distanceToUpper` REAL, `distanceToUpperPercent` REAL, `distanceToLower` REAL, `distanceToLowerPercent` REAL, `strikeDistanceRate` REAL, `inOutRange` TEXT, `lowerStrikePrice` REAL, `range` INTEGER, `nav` TEXT, `etfPremium` REAL, `chgToCallPrc` REAL, `callPrice` REAL, `potentialReturn` REAL, `lastTradeDateStr` TEXT, `posIndicator` TEXT, `casIndicator` TEXT, `vcmIndicator` TEXT, `onOffIndicator` TEXT, `vcmDetailList` TEXT, `posRefPrice` TEXT, `posRefPriceLowLimit` TEXT, `posRefPriceUpLimit` TEXT, `posBuyUpPrice` TEXT, `posSellLowPrice` TEXT, `posDirection` TEXT, `posBalanceQTY` TEXT, `posstatus` TEXT, `casRefPrice` TEXT, `iepRefPriceLowLimit` TEXT, `iepRefPriceUpLimit` TEXT, `casDirection` TEXT, `casBalanceQTY` TEXT, `casstatus` TEXT, PRIMARY KEY(`pid`))")
      // The primary key is the version text, so each version string can have at most one row.
      db.execSQL("CREATE TABLE IF NOT EXISTS `CacheParameters` (`version` TEXT NOT NULL, `dateMillis` INTEGER, `CCYs` TEXT NOT NULL, `ProductSubTypes` TEXT NOT NULL, `JailbreakDetectionsAndroid` TEXT, PRIMARY KEY(`version`))")
      // The primary key is id alone; accountId, type, rp_id, content and on_update are all NOT
      // NULL, so an insert with any of them null fails.
      db.execSQL("CREATE TABLE IF NOT EXISTS `Credential` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `type` TEXT NOT NULL, `rp_id` TEXT NOT NULL, `content` TEXT NOT NULL, `on_update` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      // This table holds Room's own identity record; it is kept out of the drop and clear methods
      // so the stored hash survives them.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, and that row is overwritten
      // with the hash that createOpenHelper also passes to RoomOpenHelper.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c39eec09dfe87c0cfa18ec1fc27911f9')")
    }

    /**
     * Called when Room falls back to a destructive migration; the tables are then rebuilt by
     * createAllTables, and room_master_table is not dropped because createAllTables overwrites its
     * row.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
      db.execSQL("DROP TABLE IF EXISTS `ProductDBDetail`")
      db.execSQL("DROP TABLE IF EXISTS `CacheParameters`")
      db.execSQL("DROP TABLE IF EXISTS `Credential`")
      // mCallbacks holds the callbacks registered on the builder and may be null when none were
      // added, hence the null check before notifying each one of the data loss.
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback in _callbacks) {
          _callback.onDestructiveMigration(db)
        }
      }
    }

    /**
     * Runs after createAllTables on a brand-new file, so callbacks can seed rows into tables that
     * already exist.
     */
    public override fun onCreate(db: SupportSQLiteDatabase) {
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback in _callbacks) {
          _callback.onCreate(db)
        }
      }
    }

    /**
     * Runs on every open, after any creation, migration and validation.
     */
    public override fun onOpen(db: SupportSQLiteDatabase) {
      // Stored before the tracker starts and before user callbacks, so anything they trigger finds
      // the open database.
      mDatabase = db
      // Sets up the tracker's bookkeeping on this connection; user callbacks run after it so their
      // writes are observed.
      internalInitInvalidationTracker(db)
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback in _callbacks) {
          _callback.onOpen(db)
        }
      }
    }

    /**
     * Removes Room's FTS content-sync triggers before migrations run so they cannot fire on
     * half-migrated tables; with no FTS tables declared in this schema, they come into play only
     * if a file has them.
     */
    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      dropFtsSyncTriggers(db)
    }

    /**
     * Nothing needs rebuilding after a migration, since no FTS sync triggers are declared for this
     * schema.
     */
    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Rebuilds the expected shape of each table and compares it with what the file actually
     * contains; the first table that differs ends the check, and later tables are not examined.
     */
    public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
      // Capacity 7 matches the seven SearchHistory columns that are put in below.
      val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String,
          TableInfo.Column>(7)
      // The fourth argument is the column's position in the primary key: 1 marks pid as the only
      // key column, and 0 marks a column that is not part of the key.
      _columnsSearchHistory.put("pid", TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("big5_name", TableInfo.Column("big5_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("gb_name", TableInfo.Column("gb_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("market", TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSearchHistory.put("updateDate", TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // Empty sets state that the table must have no foreign keys and no indices; an index added
      // by hand to the file would make validation fail.
      val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
      val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
      val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
      // Reads the table's real columns, foreign keys and indices from the open file, which may
      // have come from a migration.
      val _existingSearchHistory: TableInfo = TableInfo.read(db, "SearchHistory")
      // TableInfo equality compares name, columns (type, nullability, primary key position),
      // foreign keys and indices; a mismatch such as a nullable market column returns false with
      // both shapes in the message, and RoomOpenHelper then reports the schema as invalid.
      if (!_infoSearchHistory.equals(_existingSearchHistory)) {
        return ValidationResult(false, """
            SearchHistory(com.gallatia.mobile.data.model.db.SearchHistory).
             Expected:
            ${_infoSearchHistory}
             Found:
            ${_existingSearchHistory}
            """.trimIndent())
      }
      // Capacity 106 matches the number of ProductDBDetail columns put in below, one entry for
      // each column in the CREATE statement.
      val _columnsProductDBDetail: HashMap<String, TableInfo.Column> = HashMap<String,
          TableInfo.Column>(106)
      _columnsProductDBDetail.put("pid", TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("dataFromSource", TableInfo.Column("dataFromSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("dateDT", TableInfo.Column("dateDT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("isRealTime", TableInfo.Column("isRealTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // REAL with notNull false matches the nullable capitalization column in the DDL; most
      // columns after this point follow the same nullable pattern.
      _columnsProductDBDetail.put("capitalization", TableInfo.Column("capitalization", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("exchangeCode", TableInfo.Column("exchangeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("productCode", TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("exchProductCode", TableInfo.Column("exchProductCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("isSuspend", TableInfo.Column("isSuspend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("en", TableInfo.Column("en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("zhCN", TableInfo.Column("zhCN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("zhTW", TableInfo.Column("zhTW", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("ccy", TableInfo.Column("ccy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("currencyFinStmt", TableInfo.Column("currencyFinStmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("nbv", TableInfo.Column("nbv", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("dps", TableInfo.Column("dps", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("dividendPerYear", TableInfo.Column("dividendPerYear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("peE", TableInfo.Column("peE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("peRatio", TableInfo.Column("peRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("change", TableInfo.Column("change", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("changepct", TableInfo.Column("changepct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("high", TableInfo.Column("high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("high1m", TableInfo.Column("high1m", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("high52w", TableInfo.Column("high52w", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("lotSize", TableInfo.Column("lotSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("low", TableInfo.Column("low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("low1m", TableInfo.Column("low1m", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("low52w", TableInfo.Column("low52w", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("noOfTransaction", TableInfo.Column("noOfTransaction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("nominal", TableInfo.Column("nominal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("open", TableInfo.Column("open", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("prevClose", TableInfo.Column("prevClose", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // turnover and volume are declared TEXT both here and in the DDL, even though neighbouring
      // price fields are REAL, so a type change to either must be made in both places.
      _columnsProductDBDetail.put("turnover", TableInfo.Column("turnover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("VWAP", TableInfo.Column("VWAP", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("volume", TableInfo.Column("volume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("askOrdq", TableInfo.Column("askOrdq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("askOrds", TableInfo.Column("askOrds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bidOrdq", TableInfo.Column("bidOrdq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bidOrds", TableInfo.Column("bidOrds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("askshare1", TableInfo.Column("askshare1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bidshare1", TableInfo.Column("bidshare1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("askorder1", TableInfo.Column("askorder1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bidorder1", TableInfo.Column("bidorder1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("ask", TableInfo.Column("ask", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bid", TableInfo.Column("bid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("askSpread", TableInfo.Column("askSpread", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("bidSpread", TableInfo.Column("bidSpread", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("rsi9", TableInfo.Column("rsi9", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("rsi14", TableInfo.Column("rsi14", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("shortSell", TableInfo.Column("shortSell", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("shortSellDate", TableInfo.Column("shortSellDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("sma10", TableInfo.Column("sma10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("sma20", TableInfo.Column("sma20", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("sma250", TableInfo.Column("sma250", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("sma50", TableInfo.Column("sma50", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("yield", TableInfo.Column("yield", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("yieldEPercent", TableInfo.Column("yieldEPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("yieldPercent", TableInfo.Column("yieldPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("exercisePrice", TableInfo.Column("exercisePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("perMoneyness", TableInfo.Column("perMoneyness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("expiryDate", TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("gearingratio", TableInfo.Column("gearingratio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("outstandingQuantity", TableInfo.Column("outstandingQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("outstandingQuantityPercent", TableInfo.Column("outstandingQuantityPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("perChgToCallPrc", TableInfo.Column("perChgToCallPrc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("premium", TableInfo.Column("premium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("conversionRatio", TableInfo.Column("conversionRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("availTradeDate", TableInfo.Column("availTradeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("iv", TableInfo.Column("iv", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("delta", TableInfo.Column("delta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("effectiveGearingRatio", TableInfo.Column("effectiveGearingRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("upperStrikePrice", TableInfo.Column("upperStrikePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("distanceToUpper", TableInfo.Column("distanceToUpper", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("distanceToUpperPercent", TableInfo.Column("distanceToUpperPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("distanceToLower", TableInfo.Column("distanceToLower", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("distanceToLowerPercent", TableInfo.Column("distanceToLowerPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("strikeDistanceRate", TableInfo.Column("strikeDistanceRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("inOutRange", TableInfo.Column("inOutRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("lowerStrikePrice", TableInfo.Column("lowerStrikePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("range", TableInfo.Column("range", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("nav", TableInfo.Column("nav", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("etfPremium", TableInfo.Column("etfPremium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("chgToCallPrc", TableInfo.Column("chgToCallPrc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("callPrice", TableInfo.Column("callPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("potentialReturn", TableInfo.Column("potentialReturn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("lastTradeDateStr", TableInfo.Column("lastTradeDateStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posIndicator", TableInfo.Column("posIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("casIndicator", TableInfo.Column("casIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("vcmIndicator", TableInfo.Column("vcmIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("onOffIndicator", TableInfo.Column("onOffIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("vcmDetailList", TableInfo.Column("vcmDetailList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posRefPrice", TableInfo.Column("posRefPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posRefPriceLowLimit", TableInfo.Column("posRefPriceLowLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posRefPriceUpLimit", TableInfo.Column("posRefPriceUpLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posBuyUpPrice", TableInfo.Column("posBuyUpPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posSellLowPrice", TableInfo.Column("posSellLowPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posDirection", TableInfo.Column("posDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posBalanceQTY", TableInfo.Column("posBalanceQTY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("posstatus", TableInfo.Column("posstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("casRefPrice", TableInfo.Column("casRefPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("iepRefPriceLowLimit", TableInfo.Column("iepRefPriceLowLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("iepRefPriceUpLimit", TableInfo.Column("iepRefPriceUpLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("casDirection", TableInfo.Column("casDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("casBalanceQTY", TableInfo.Column("casBalanceQTY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsProductDBDetail.put("casstatus", TableInfo.Column("casstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysProductDBDetail: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
      val _indicesProductDBDetail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
      val _infoProductDBDetail: TableInfo = TableInfo("ProductDBDetail", _columnsProductDBDetail, _foreignKeysProductDBDetail, _indicesProductDBDetail)
      // The live file's ProductDBDetail table must match all 106 columns exactly; an extra column
      // left by a hand-written migration also causes a mismatch.
      val _existingProductDBDetail: TableInfo = TableInfo.read(db, "ProductDBDetail")
      if (!_infoProductDBDetail.equals(_existingProductDBDetail)) {
        return ValidationResult(false, """
            ProductDBDetail(com.gallatia.mobile.data.model.db.ProductDBDetail).
             Expected:
            ${_infoProductDBDetail}
             Found:
            ${_existingProductDBDetail}
            """.trimIndent())
      }
      // Capacity 5 matches the five CacheParameters columns below.
      val _columnsCacheParameters: HashMap<String, TableInfo.Column> = HashMap<String,
          TableInfo.Column>(5)
      _columnsCacheParameters.put("version", TableInfo.Column("version", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      // dateMillis is the only nullable INTEGER column in this table, matching the DDL where it
      // has no NOT NULL.
      _columnsCacheParameters.put("dateMillis", TableInfo.Column("dateMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCacheParameters.put("CCYs", TableInfo.Column("CCYs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCacheParameters.put("ProductSubTypes", TableInfo.Column("ProductSubTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // This column is nullable while CCYs and ProductSubTypes are NOT NULL; nullability here must
      // match the DDL or validation fails.
      _columnsCacheParameters.put("JailbreakDetectionsAndroid", TableInfo.Column("JailbreakDetectionsAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCacheParameters: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
      val _indicesCacheParameters: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
      val _infoCacheParameters: TableInfo = TableInfo("CacheParameters", _columnsCacheParameters, _foreignKeysCacheParameters, _indicesCacheParameters)
      val _existingCacheParameters: TableInfo = TableInfo.read(db, "CacheParameters")
      if (!_infoCacheParameters.equals(_existingCacheParameters)) {
        return ValidationResult(false, """
            CacheParameters(com.gallatia.mobile.data.model.db.CacheParameters).
             Expected:
            ${_infoCacheParameters}
             Found:
            ${_existingCacheParameters}
            """.trimIndent())
      }
      // Capacity 6 matches the six Credential columns below.
      val _columnsCredential: HashMap<String, TableInfo.Column> = HashMap<String,
          TableInfo.Column>(6)
      _columnsCredential.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCredential.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCredential.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCredential.put("rp_id", TableInfo.Column("rp_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsCredential.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // on_update is an INTEGER NOT NULL column, and the validation checks both its type and its
      // nullability.
      _columnsCredential.put("on_update", TableInfo.Column("on_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCredential: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
      val _indicesCredential: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
      val _infoCredential: TableInfo = TableInfo("Credential", _columnsCredential, _foreignKeysCredential, _indicesCredential)
      // Last table checked; reaching the success result below means all four tables matched.
      val _existingCredential: TableInfo = TableInfo.read(db, "Credential")
      if (!_infoCredential.equals(_existingCredential)) {
        return ValidationResult(false, """
            Credential(com.gallatia.mobile.data.model.db.Credential).
             Expected:
            ${_infoCredential}
             Found:
            ${_existingCredential}
            """.trimIndent())
      }
      // A null message with true signals a valid schema, and RoomOpenHelper then finishes opening
      // and calls onOpen.
      return ValidationResult(true, null)
    }
  }
}
