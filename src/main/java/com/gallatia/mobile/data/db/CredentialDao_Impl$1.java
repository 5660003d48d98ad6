/*
 * Room insertion adapter for Credential rows, built by CredentialDao_Impl, which calls it inside a
 * transaction and returns the new row id.
 */
package com.gallatia.mobile.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallatia.mobile.data.model.db.Credential;

import java.util.Date;

/**
 * Binds a Credential to the insert statement. Bind positions 1 to 6 must follow the column order
 * in createQuery().
 */
class CredentialDao_Impl$1 extends EntityInsertionAdapter<Credential> {
    /**
     * Back-reference to the owning DAO; bind does not read it.
     */
    public final CredentialDao_Impl dao;

    public CredentialDao_Impl$1(CredentialDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row's unique constraint replaces
        // that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Credential` (`id`,`accountId`,`type`,`rp_id`,`content`,`on_update`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Credential entity) {
        // Each null field binds SQL NULL rather than a string, so no placeholder text is stored in
        // its place.
        String str = entity.getIdHex();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.getAccountId();
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = entity.getType();
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = entity.getRpId();
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String str5 = entity.getContent();
        if (str5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str5);
        }
        Date date = entity.getOnUpdate();
        // onUpdate is stored as the Date's getTime() milliseconds, so a Date 1000 ms after the
        // epoch binds 1000, and a null Date binds NULL.
        Long l = null;
        if (date != null) {
            l = Long.valueOf(date.getTime());
        }
        if (l == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, l.longValue());
        }
    }
}
