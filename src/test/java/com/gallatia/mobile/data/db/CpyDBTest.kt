/*
 * Tests the encrypted Room database CpyDB under Robolectric. Each test first deletes any cpy.db,
 * then opens it through open(), which takes its passphrase from the native library and adds the
 * SQLCipher factory and the three migrations; close() shuts it after the test. One test writes a
 * version 22 file by hand with the platform's SQLite and checks that opening it reaches version 25
 * with its SearchHistory and Credential rows kept. The other two check the order of the search
 * history and the credential lookups by account.
 */
package com.gallatia.mobile.data.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.gallatia.mobile.NativeFunction
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.db.Credential
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.db.SearchHistory
import com.gallatia.mobile.di.Migration22To23
import com.gallatia.mobile.di.Migration23To24
import com.gallatia.mobile.di.Migration24To25
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs on SDK 35 with a plain android.app.Application as the test's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CpyDBTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Stays null until a test calls open(), so close() only closes a database a test actually
     * built.
     */
    private var db: CpyDB? = null
    /**
     * One fixed instant shared by the inserted rows and by the upper bound of every
     * observeByDateRange query.
     */
    private val date = Date(1_700_000_000_000)

    @Before
    fun removeFile() {
        // Every test starts with no file at this path; the migration test then writes its own
        // version 22 file here before open().
        context.deleteDatabase("cpy.db")
    }

    @After
    fun close() {
        db?.close()
    }

    /** Builds the database as component ids 10 and 9 do. */
    private fun open(): CpyDB {
        val nativeFunction = NativeFunction()
        // The library is loaded before helloDB() is called on the NativeFunction built just above.
        System.loadLibrary("SignatureLib")
        // The passphrase's characters are turned into the byte array that SupportFactory takes.
        val passphrase = SQLiteDatabase.getBytes(nativeFunction.helloDB().toCharArray())
        // The migrations chain 22→23→24→25, so a version 22 file runs all three in order.
        // Main-thread queries let the tests call the DAOs directly.
        return Room.databaseBuilder(context, CpyDB::class.java, "cpy.db")
            .openHelperFactory(SupportFactory(passphrase))
            .addMigrations(Migration22To23(22, 23))
            .addMigrations(Migration23To24(23, 24))
            .addMigrations(Migration24To25(24, 25))
            .allowMainThreadQueries()
            .build()
            .also { db = it }
    }

    /**
     * Builds a row whose code is the pid after its colon, so "HKEX:00700" gives code "00700",
     * stamped with the shared date.
     */
    private fun history(pid: String, market: String) =
        SearchHistory(pid, pid.substringAfter(':'), "Name", "名稱", "名称", market, date)

    @Test
    fun version22FileOpensThroughTheMigrationsWithItsRowsKept() {
        // Version 22 is version 25 less ProductDBDetail.exchProductCode (added by 22→23) and
        // CacheParameters.JailbreakDetectionsAndroid (23→24), with conversionRatio not yet REAL
        // (24→25 drops it and adds it again as REAL).
        val file = context.getDatabasePath("cpy.db").apply { parentFile!!.mkdirs() }
        // Written with the platform's SQLite rather than Room, so the tables take exactly the
        // version 22 shape given below.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { v22 ->
            v22.execSQL("CREATE TABLE `SearchHistory` (`pid` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `big5_name` TEXT NOT NULL, `gb_name` TEXT NOT NULL, `market` TEXT NOT NULL, `updateDate` INTEGER NOT NULL, PRIMARY KEY(`pid`))")
            v22.execSQL("CREATE TABLE `ProductDBDetail` (`pid` TEXT NOT NULL, `dataFromSource` INTEGER NOT NULL, `dateDT` INTEGER NOT NULL, `isRealTime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `capitalization` REAL, `exchangeCode` TEXT NOT NULL, `productCode` TEXT NOT NULL, `isSuspend` INTEGER NOT NULL, `en` TEXT, `zhCN` TEXT, `zhTW` TEXT, `ccy` TEXT, `currencyFinStmt` TEXT, `nbv` REAL, `dps` REAL, `dividendPerYear` REAL, `peE` REAL, `peRatio` REAL, `change` REAL, `changepct` REAL, `high` REAL, `high1m` REAL, `high52w` REAL, `lotSize` INTEGER, `low` REAL, `low1m` REAL, `low52w` REAL, `noOfTransaction` INTEGER, `nominal` REAL, `open` REAL, `prevClose` REAL, `turnover` TEXT, `VWAP` REAL, `volume` TEXT, `askOrdq` TEXT, `askOrds` TEXT, `bidOrdq` TEXT, `bidOrds` TEXT, `askshare1` INTEGER, `bidshare1` INTEGER, `askorder1` INTEGER, `bidorder1` INTEGER, `ask` REAL, `bid` REAL, `askSpread` REAL, `bidSpread` REAL, `rsi9` REAL, `rsi14` REAL, `shortSell` INTEGER, `shortSellDate` TEXT, `sma10` REAL, `sma20` REAL, `sma250` REAL, `sma50` REAL, `yield` REAL, `yieldEPercent` REAL, `yieldPercent` REAL, `exercisePrice` REAL, `perMoneyness` REAL, `expiryDate` TEXT, `gearingratio` REAL, `outstandingQuantity` INTEGER, `outstandingQuantityPercent` REAL, `perChgToCallPrc` REAL, `premium` REAL, `conversionRatio` TEXT, `availTradeDate` INTEGER, `iv` REAL, `delta` REAL, `effectiveGearingRatio` REAL, `upperStrikePrice` REAL, `distanceToUpper` REAL, `distanceToUpperPercent` REAL, `distanceToLower` REAL, `distanceToLowerPercent` REAL, `strikeDistanceRate` REAL, `inOutRange` TEXT, `lowerStrikePrice` REAL, `range` INTEGER, `nav` TEXT, `etfPremium` REAL, `chgToCallPrc` REAL, `callPrice` REAL, `potentialReturn` REAL, `lastTradeDateStr` TEXT, `posIndicator` TEXT, `casIndicator` TEXT, `vcmIndicator` TEXT, `onOffIndicator` TEXT, `vcmDetailList` TEXT, `posRefPrice` TEXT, `posRefPriceLowLimit` TEXT, `posRefPriceUpLimit` TEXT, `posBuyUpPrice` TEXT, `posSellLowPrice` TEXT, `posDirection` TEXT, `posBalanceQTY` TEXT, `posstatus` TEXT, `casRefPrice` TEXT, `iepRefPriceLowLimit` TEXT, `iepRefPriceUpLimit` TEXT, `casDirection` TEXT, `casBalanceQTY` TEXT, `casstatus` TEXT, PRIMARY KEY(`pid`))")
            v22.execSQL("CREATE TABLE `CacheParameters` (`version` TEXT NOT NULL, `dateMillis` INTEGER, `CCYs` TEXT NOT NULL, `ProductSubTypes` TEXT NOT NULL, PRIMARY KEY(`version`))")
            v22.execSQL("CREATE TABLE `Credential` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `type` TEXT NOT NULL, `rp_id` TEXT NOT NULL, `content` TEXT NOT NULL, `on_update` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // These values, in column order, are what history("HKEX:00700", "HKEX") builds, with
            // the date stored as millis, so the assertion can compare against that row.
            v22.execSQL("INSERT INTO SearchHistory VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("HKEX:00700", "00700", "Name", "名稱", "名称", "HKEX", date.time))
            // Values follow the column order id, accountId, type, rp_id, content, on_update, the
            // same order as the Credential constructor in the assertion.
            v22.execSQL("INSERT INTO Credential VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("0a0b", "A1", "", "rp", "key", date.time))
            // This is the user_version that Room reads to choose which migrations to run.
            v22.version = 22
        }

        val db = open()

        // Version 25 shows the file went through every migration.
        assertEquals(25, db.openHelper.readableDatabase.version)
        // The row sits exactly at date.time, so the query has to include its upper bound for this
        // list to match.
        assertEquals(listOf(history("HKEX:00700", "HKEX")),
            runBlocking { db.searchDao().observeByDateRange(0, date.time).first() })
        assertEquals(Credential("0a0b", "A1", "", "rp", "key", date), db.credentialDao().getCredentialByKey("A1"))
    }

    @Test
    fun searchHistoryComesBackNewestFirst() {
        val dao = open().searchDao()
        // One millisecond older and inserted first. The expected list still puts it last, so the
        // order comes from updateDate, not from insertion.
        val older = history("HKEX:00005", "HKEX").copy(updateDate = Date(date.time - 1))
        dao.insert(older)
        dao.insert(history("SSE:600000", "SSE"))

        assertEquals(listOf(history("SSE:600000", "SSE"), older),
            runBlocking { dao.observeByDateRange(0, date.time).first() })
    }

    @Test
    fun credentialsAreFoundByAccountIdAndType() {
        val dao = open().credentialDao()
        val key = Credential("01", "A1", "", "rp", "key", date)
        val typed = Credential("02", "A1", "fido", "rp", "source", date)
        dao.insert(key)
        dao.insert(typed)

        // Both rows belong to A1 and differ in id, type and content. Each lookup therefore has to
        // pick its row by type, and an account with no rows gives null.
        assertEquals(key, dao.getCredentialByKey("A1"))
        assertEquals(typed, dao.getCredential("A1"))
        assertNull(dao.getCredential("A2"))
    }
}
