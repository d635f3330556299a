/*
 * Exercises TodayDetailImpl's request building, reply parsing and connection setup against fixed
 * strings, a reply file and the shipped cdb-dc.properties. pack must write the exact head, paging
 * and query XML, with an empty ACCT_TYPE for an account that has no entry. parse must turn each
 * detail record into a DetailInfo and give an empty list for result codes 000305 and 000000 with
 * an empty Res. It must throw for any other code and for an unknown debit/credit flag.
 */
package kd.ebg.aqap.banks.cdb.dc.services.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.Test;

public class TodayDetailImplTest {

    private final TodayDetailImpl impl = new TodayDetailImpl();

    // 11001000200001 has ACCT_TYPE 1 in the shipped cdb-dc.properties.
    private static BankDetailRequest request(String accNo) {
        return new BankDetailRequest(new BankAcnt(accNo), "CNY", LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 15));
    }

    /**
     * Wraps res in a Packet with the given RetCode and a fixed RetMsg for account 11001000200001,
     * and returns only the details list; the fixed message lets the error test check how code and
     * message are joined.
     */
    private List<DetailInfo> parse(String code, String res) {
        return impl.parse(request("11001000200001"), "<Packet><Data><Pub><RetCode>" + code
                + "</RetCode><RetMsg>余额不足</RetMsg></Pub><Res>" + res + "</Res></Data></Packet>").getDetails();
    }

    @Test
    public void packWritesHeadPagingAndAccountQuery() {
        // Only the tail is checked, so text before <Packet> is not pinned; dates appear as
        // yyyyMMdd, so 2026-12-01 becomes 20261201.
        assertTrue(impl.pack(request("11001000200001")).endsWith("<Packet><Data><Pub><TrCode>" + impl.getBizCode()
                + "</TrCode></Pub><Pag><PgupOrPgdn>1</PgupOrPgdn><TotalNum>-1</TotalNum><CurrentNum>0</CurrentNum>"
                + "<PageStart>0</PageStart><PageEnd>0</PageEnd><IS_TOTAL_PAGES>0</IS_TOTAL_PAGES></Pag><Req>"
                + "<BASE_ACCT_NO>11001000200001</BASE_ACCT_NO><ACCT_TYPE>1</ACCT_TYPE><CCY>CNY</CCY><START_DATE>20261201"
                + "</START_DATE><END_DATE>20261215</END_DATE><REF_NO /></Req></Data></Packet>\r\n"));
        // Account 9 is expected to have no acnoType entry, so ACCT_TYPE comes out as an empty
        // element.
        assertTrue(impl.pack(request("9")).contains("<ACCT_TYPE />"));
    }

    @Test
    public void parseReadsDebitAndCreditRecords() throws Exception {
        // The relative path resolves against the working directory, so the tests must run where
        // the stubs folder sits.
        String reply = new String(Files.readAllBytes(Paths.get("stubs/reply.xml")), "UTF-8");
        List<DetailInfo> details = impl.parse(request("11001000200001"), reply).getDetails();
        assertEquals(2, details.size());
        DetailInfo d = details.get(0);
        // A debit record reports its credit as 0.00 rather than null.
        assertEquals("11001000200001 1200.50 0.00 8799.50 2026-12-15T09:30:15 R0001", d.getAccNo() + " " + d.getDebitAmount()
                + " " + d.getCreditAmount() + " " + d.getBalance() + " " + d.getTransTime() + " " + d.getBankDetailNo());
        assertTrue(d.getJsonMap().contains("\"OTH_ACCT_NAME\":\"张三\""));
        d = details.get(1);
        // The second record is a credit of 300.00, and its balance comes back null, not zero.
        assertEquals("0.00 300.00 null", d.getDebitAmount() + " " + d.getCreditAmount() + " " + d.getBalance());
    }

    @Test
    public void parseHandlesResultCodesAndBadFlags() {
        // Both codes, with an empty Res, give an empty list rather than an error.
        assertTrue(parse("000305", "").isEmpty());
        assertTrue(parse("000000", "").isEmpty());
        try {
            // Any other code throws, with the code and the message joined by a full-width comma.
            parse("100001", "");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("100001，余额不足"));
        }
        try {
            // A flag of X makes parse throw, and the message names the flag.
            parse("000000", "<TRAN_HIST_DETAIL><TRAN_AMT>1</TRAN_AMT><CR_DR_MAINT_IND>X</CR_DR_MAINT_IND>"
                    + "<TRAN_DATE>20261215</TRAN_DATE><TRAN_TIME>093015</TRAN_TIME></TRAN_HIST_DETAIL>");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("X"));
        }
    }

    @Test
    public void configFactoryPointsAtUnsignService() {
        // The header check depends on insertion order, since it compares the map's toString.
        ConnectionFactory factory = new ConnectionFactory();
        impl.configFactory(factory);
        assertEquals("http://localhost:8080/unsign", factory.getUri());
        assertEquals("{Content-Type=text/plain, Accept-Charset=utf-8}", factory.getHttpHeaders().toString());
    }
}
