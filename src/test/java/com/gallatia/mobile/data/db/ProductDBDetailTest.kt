/*
 * Checks the two ways a stored product detail is combined with newer data. merge takes the values
 * of the later-dated record and fills that record's null fields from the other one. updateWith
 * applies streamed field and value pairs and returns a changed flag together with the new record.
 * Both tests start from one stored record dated 1,000 ms, holding a nominal and a previous close.
 */
package com.gallatia.mobile.data.db

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.StreamDataResponse.Field
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductDBDetailTest {
    private val stored = ProductDBDetail.fromPid("HKEX:00700")
        .copy(dateDT = Date(1_000), nominal = 350.0, prevClose = 348.0)

    @Test
    fun mergeKeepsTheNewerValuesAndFillsItsGapsFromTheOlder() {
        val newer = ProductDBDetail.fromPid("HKEX:00700").copy(dateDT = Date(2_000), nominal = 351.0)

        val merged = stored.merge(newer)

        assertEquals(351.0, merged.nominal!!, 0.0)
        assertEquals(348.0, merged.prevClose!!, 0.0)
        // Merging in the other order gives an equal record, so the winning side is picked by date,
        // not by which record calls merge.
        assertEquals(merged, newer.merge(stored))
    }

    @Test
    fun updateWithAppliesKnownFieldsAndReportsWhetherAnythingChanged() {
        // The fields and values pair up by index: code gets "700", last gets "352.4", and high
        // gets "-".
        val (changed, updated) = stored.updateWith(listOf(Field.code, Field.last, Field.high), listOf("700", "352.4", "-"))

        assertTrue(changed)
        assertEquals(352.4, updated.nominal!!, 0.0)
        // Apart from nominal and whatever timestamp updateWith sets, the record is unchanged, so
        // the code field and the "-" given for high alter nothing.
        assertEquals(stored.copy(nominal = 352.4, dateDT = updated.dateDT), updated)
        // A last of "350.0" equals the stored nominal, so no change is reported.
        assertFalse(stored.updateWith(listOf(Field.last), listOf("350.0")).first)
    }
}
