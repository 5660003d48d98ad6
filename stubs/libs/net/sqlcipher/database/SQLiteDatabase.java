/*
 * Stand-in for net.zetetic:android-database-sqlcipher, whose native libraries load only on
 * Android. It holds only the members the app calls. It encrypts nothing: see SupportFactory.
 */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    /** The passphrase's characters as UTF-8 bytes. */
    public static byte[] getBytes(char[] data) {
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOfRange(encoded.array(), encoded.position(), encoded.limit());
    }
}
