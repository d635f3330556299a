/*
 * Builds the bank's STTQ0108 account-detail request and turns its XML reply into DetailInfo
 * records for one account. pack creates the common header from TCommon, then adds a Pag block with
 * fixed first-page values and a Req block with the account, its type, currency and date range.
 * parse reads the Pub result code: 000305 yields an empty list, any code other than 000000 throws,
 * and each TRAN_HIST_DETAIL node becomes one DetailInfo. configFactory sends the exchange to the
 * "unsign" URL as plain text. The only shared state is the static logger.
 */
package kd.ebg.aqap.banks.cdb.dc.services.detail;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.aqap.banks.cdb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cdb.dc.utils.TCommon;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Description：实现当日明细
 *
 */
public class TodayDetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {

    static EBGLogger logger = EBGLogger.getInstance().getLogger(TodayDetailImpl.class);


    public String pack(BankDetailRequest request) {
        return packDetail(request);
    }


    public EBBankDetailResponse parse(BankDetailRequest request, String responseStr) {
        // The account number comes from the request, not the reply, and every parsed record is
        // stamped with it.
        List<DetailInfo> detailInfos = parseDetail(request.getAcnt().getAccNo(), responseStr);
        return new EBBankDetailResponse(detailInfos);
    }

    @Override
    public String getDeveloper() {
        return "ebg_dev";
    }

    @Override
    public String getBizCode() {
        // The same code is hard-coded again as trCode in packDetail, so the two must be changed
        // together.
        return "STTQ0108";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("明细查询","TodayDetailImpl_0","ebg-aqap-banks-cdb-dc", new Object[0]);
    }

    private String packDetail(BankDetailRequest rqst) {
        BankAcnt acnt = rqst.getAcnt();
        String trCode="STTQ0108";
        Element Packet = TCommon.createCommonHead(trCode);
        Element Data = Packet.getChild("Data");
        Element Pag = JDomUtils.addChild(Data, "Pag");
        // Paging values are constants, so each call always asks for the same page and no other
        // page is requested here.
        JDomUtils.addChild(Pag, "PgupOrPgdn", "1");     //翻页标志
        JDomUtils.addChild(Pag, "TotalNum", "-1");//总条数
        JDomUtils.addChild(Pag, "CurrentNum", "0");//当前条数
        JDomUtils.addChild(Pag, "PageStart", "0");
        JDomUtils.addChild(Pag, "PageEnd", "0");
        JDomUtils.addChild(Pag, "IS_TOTAL_PAGES", "0");
        Element Req = JDomUtils.addChild(Data, "Req");

        LocalDate startDate = rqst.getStartDate();
        LocalDate endDate = rqst.getEndDate();
        // BASIC_ISO_DATE writes yyyyMMdd with no separators, the form START_DATE and END_DATE
        // carry.
        String beginDateStr = startDate.format(DateTimeFormatter.BASIC_ISO_DATE);
        String endDateStr = endDate.format(DateTimeFormatter.BASIC_ISO_DATE);

        // The ACCT_TYPE value below is looked up from this number through BankBusinessConfig, so
        // an account missing from that configuration affects the request.
        String accNo = acnt.getAccNo();
        //账号
        JDomUtils.addChild(Req, "BASE_ACCT_NO", accNo);
        //账号类型
        JDomUtils.addChild(Req, "ACCT_TYPE", BankBusinessConfig.getAcnoType(accNo));
        //币种
        JDomUtils.addChild(Req, "CCY", rqst.getBankCurrency());
        //开始日期
        JDomUtils.addChild(Req, "START_DATE", beginDateStr);
        //结束日期
        JDomUtils.addChild(Req, "END_DATE", endDateStr);
        //交易流水号
        JDomUtils.addChild(Req, "REF_NO", "");
        // The request-context charset is used both to serialise this request and, in parseDetail,
        // to read the reply.
        String encoding = RequestContextUtils.getCharset();
        return JDomUtils.root2String(Packet, encoding);
    }


    private static List<DetailInfo> parseDetail(String reqAccNo, String rspStr) {
        List<DetailInfo> details = new ArrayList<DetailInfo>(16);
        String encoding = RequestContextUtils.getCharset();
        Element Packet = JDomUtils.string2Root(rspStr, encoding);
        Element Data = Packet.getChild("Data");
        Element Pub = Data.getChild("Pub");
        // The result code and message live in the Pub element under Data and decide whether Res is
        // read at all.
        BankResponse response = TCommon.parseBankResponse(Pub);
        // 成功，无记录
        if ("000305".equals(response.getResponseCode())) {
            return details; // 当前账号，这段时间，明细没有
        }
        // 交易失败
        if (!"000000".equals(response.getResponseCode())) {
            // Reached for every code except 000305 and 000000, so the caller gets the bank's code
            // and message instead of a list.
            throw  EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("交易失败，原因：%1$s，%2$s。", "TodayDetailImpl_3", "ebg-aqap-banks-cdb-dc", new Object[0]),
                    response.getResponseCode(), response.getResponseMessage()));
        }
        Element Res = Data.getChild("Res");
        List<Element> list = Res.getChildren("TRAN_HIST_DETAIL");
        // 报文没有返回账号明细
        if (list == null || list.size() == 0) {
            // A success code with no detail nodes is logged at error level but still returns an
            // empty list rather than failing.
            logger.error("交易失败，原因：TRAN_HIST_DETAIL节点为空");
            return details; // 当前账号，这段时间，明细没有
        }
        for (int i = 0; i < list.size(); i++) {
            Element opResult = list.get(i);
            String accountCur = JDomUtils.getChildText(opResult, "CCY");
            String amountStr = JDomUtils.getChildText(opResult, "TRAN_AMT");
            String dOcFlag = JDomUtils.getChildText(opResult, "CR_DR_MAINT_IND");
            String balanceStr = JDomUtils.getChildText(opResult, "ACTUAL_BAL_AMT");
            String otherAcct = JDomUtils.getChildText(opResult, "OTH_BASE_ACCT_NO");
            String otherAcctName = JDomUtils.getChildText(opResult, "OTH_ACCT_NAME");
            String NARRATIVE = JDomUtils.getChildText(opResult, "NARRATIVE");
            String TRAN_DATE = JDomUtils.getChildText(opResult, "TRAN_DATE");
            String TRAN_TIME = JDomUtils.getChildText(opResult, "TRAN_TIME");
            // Only the bank-branch field is read with the null-as-blank helper; every other field
            // may stay null when its node is missing.
            String otherSideBank = JDomUtils.getChildTextNullAsBlank(opResult, "OTH_BRANCH");
            String REFERENCE = JDomUtils.getChildText(opResult, "REFERENCE");

            DetailInfo detailInfo = new DetailInfo();
            detailInfo.setCurrency(accountCur);
            detailInfo.setOppAccNo(otherAcct);
            detailInfo.setOppAccName(otherAcctName);
            detailInfo.setOppBankName(otherSideBank);
            // Date and time are joined into one 14-character string, 8 digits of date then 6 of
            // time; a missing or short part makes the parse throw and aborts the whole reply.
            detailInfo.setTransTime(LocalDateTime.parse(TRAN_DATE + TRAN_TIME, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            detailInfo.setTransDate(detailInfo.getTransTime().toLocalDate());
            detailInfo.setAccNo(reqAccNo);
            // The amount must be a plain decimal string; null or non-numeric text throws.
            BigDecimal amount = new BigDecimal(amountStr);
            // The flag is matched ignoring case: D fills the debit side and C the credit side,
            // with the other side set to 0.00. Any other flag throws, discarding records already
            // parsed.
            if ("D".equalsIgnoreCase(dOcFlag)) {
                detailInfo.setCreditAmount(new BigDecimal("0.00"));
                detailInfo.setDebitAmount(amount);
            } else if ("C".equalsIgnoreCase(dOcFlag)) {
                detailInfo.setCreditAmount(amount);
                detailInfo.setDebitAmount(new BigDecimal("0.00"));
            } else {
                throw  EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("出现了未能识别的借贷标志：%s。", "TodayDetailImpl_4", "ebg-aqap-banks-cdb-dc", new Object[0]), dOcFlag));
            }
            // An absent or empty balance leaves the balance unset instead of zero.
            if (StringUtils.isNotEmpty(balanceStr)) {
                detailInfo.setBalance(new BigDecimal(balanceStr));
            }
            detailInfo.setExplanation(NARRATIVE);
            // The whole raw detail element is turned into JSON by MatchRule and kept with the
            // record.
            String jsonStr = MatchRule.getInstance().getDetailJsonWithStructuredData(opResult);
            detailInfo.setJsonMap(jsonStr);
            // REFERENCE becomes the bank's own detail number for the record.
            detailInfo.setBankDetailNo(REFERENCE);
            details.add(detailInfo);
        }
        logger.info("---解析<交易明细>报文结束");
        return details;
    }


    @Override
    public void closeOutputStreamQuietly(OutputStream outputStream) {
        // nothing to do
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // Headers declare plain text and a utf-8 Accept-Charset, while the body encoding follows
        // the request-context charset.
        factory.setUri(TCommon.getHttpUrl("unsign"));
        factory.setHttpHeader("Content-Type", "text/plain");
        factory.setHttpHeader("Accept-Charset", "utf-8");
    }
}
