/*
 * Reusable DELETE statement removing an account's credential rows whose type is not empty; rows
 * with an empty or NULL type stay.
 */
package com.gallatia.mobile.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CredentialDao_Impl$3 extends SharedSQLiteStatement {
    public CredentialDao_Impl$3(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM credential WHERE accountId = ? AND type != ''";
    }
}
