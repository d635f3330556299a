/*
 * What every exchange with the bank shares: the request head, the reply's result and the URL.
 */
package kd.ebg.aqap.banks.cdb.dc.utils;

import kd.ebg.aqap.banks.cdb.dc.BankBusinessConfig;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class TCommon {

    /**
     * Returns the Packet root so that the whole tree can be serialized; other sections go under
     * Data, after Pub.
     */
    public static Element createCommonHead(String trCode) {
        Element Packet = new Element("Packet");
        Element Data = JDomUtils.addChild(Packet, "Data");
        Element Pub = JDomUtils.addChild(Data, "Pub");
        JDomUtils.addChild(Pub, "TrCode", trCode);
        return Packet;
    }

    /**
     * Takes the reply's Pub element, not its Packet root.
     */
    public static BankResponse parseBankResponse(Element Pub) {
        BankResponse response = new BankResponse();
        response.setResponseCode(JDomUtils.getChildText(Pub, "RetCode"));
        response.setResponseMessage(JDomUtils.getChildText(Pub, "RetMsg"));
        return response;
    }

    public static String getHttpUrl(String name) {
        return BankBusinessConfig.getFrontUrl() + "/" + name;
    }
}
