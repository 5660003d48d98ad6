/*
 * Stand-in for net.zetetic:android-database-sqlcipher, whose native libraries load only on
 * Android. It holds only the members the app calls. The database is NOT encrypted: the
 * passphrase is ignored and the file is opened, unencrypted, by androidx.sqlite:sqlite-framework.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
