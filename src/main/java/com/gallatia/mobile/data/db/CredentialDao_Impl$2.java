/*
 * Reusable DELETE statement removing credential rows by accountId and exact type;
 * deleteByAccountAndType binds both arguments before each run.
 */
package com.gallatia.mobile.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CredentialDao_Impl$2 extends SharedSQLiteStatement {
    public CredentialDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM credential WHERE accountId = ? AND type =?";
    }
}
