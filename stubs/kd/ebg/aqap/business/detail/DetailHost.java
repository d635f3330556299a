/*
 * Does the host's part, as the platform that loads this plug-in cannot be had here.
 * Arguments: account number, currency, start date, end date (yyyy-MM-dd), reply file.
 */
package kd.ebg.aqap.business.detail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import kd.ebg.aqap.banks.cdb.dc.services.detail.TodayDetailImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class DetailHost {

    public static void main(String[] args) throws IOException {
        TodayDetailImpl impl = new TodayDetailImpl();
        System.out.println(impl.getBizCode() + " " + impl.getBizDesc() + " (" + impl.getDeveloper() + ")");
        ConnectionFactory factory = new ConnectionFactory();
        impl.configFactory(factory);
        System.out.println(factory.getUri() + " " + factory.getHttpHeaders());

        BankDetailRequest request = new BankDetailRequest(new BankAcnt(args[0]), args[1],
                LocalDate.parse(args[2]), LocalDate.parse(args[3]));
        System.out.println(impl.pack(request));

        String reply = new String(Files.readAllBytes(Paths.get(args[4])), RequestContextUtils.getCharset());
        try {
            for (DetailInfo d : impl.parse(request, reply).getDetails()) {
                System.out.println(d.getAccNo() + " | " + d.getTransTime() + " | " + d.getDebitAmount()
                        + " | " + d.getCreditAmount() + " | " + d.getBalance() + " | " + d.getCurrency()
                        + " | " + d.getOppAccNo() + " | " + d.getOppAccName() + " | " + d.getOppBankName()
                        + " | " + d.getExplanation() + " | " + d.getBankDetailNo() + " | " + d.getJsonMap());
            }
        } catch (RuntimeException e) {
            System.out.println(e.getMessage());
        }
    }
}
