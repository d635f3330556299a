/*
 * The bank's settings from cdb-dc.properties: the front machine's address and each account's type.
 */
package kd.ebg.aqap.banks.cdb.dc;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class BankBusinessConfig {

    private static final Properties settings = new Properties();

    static {
        try (InputStream in = BankBusinessConfig.class.getResourceAsStream("/cdb-dc.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getFrontUrl() {
        return settings.getProperty("front.url");
    }

    // An account with no entry gives null, which leaves ACCT_TYPE empty.
    public static String getAcnoType(String accNo) {
        return settings.getProperty("acnoType." + accNo);
    }
}
