/*
 * Answers drug supervision-code queries for an SMS channel, an IVR channel and a "weixin" channel,
 * and reports where the coded item last moved in the supply chain. codeQuery checks the code and
 * writes a query log. It forwards codes outside the two locally handled shapes to a configured
 * HTTP endpoint; otherwise it loads the code's record through codeStatusService, preferring the
 * Product record over the CodeStatus record. Each branch fills a parameter map and renders it with
 * one of three result builders, then increments and saves the stored query count; the count read
 * before that increment picks result code 0, 1 or 2. getLastEntName rebuilds the latest inbound,
 * outbound and retail holders from bills when the record itself names no holder. ipLimit applies
 * an IP allow list and, for the weixin path, a per-day query counter.
 */
package cn.mellazo.piats.drug.file.webservice.impl;

import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.core.utils.MailPropertiesUtil;
import cn.mellazo.ivrCode.service.IIvrCodeService;
import cn.mellazo.piats.drug.bill.dao.BillRetailOutDAO;
import cn.mellazo.piats.drug.bill.dao.CodeToBillDAO;
import cn.mellazo.piats.drug.bill.model.Bill;
import cn.mellazo.piats.drug.bill.model.BillIdentity;
import cn.mellazo.piats.drug.bill.model.BillIn;
import cn.mellazo.piats.drug.bill.model.BillOut;
import cn.mellazo.piats.drug.bill.model.BillRetailOut;
import cn.mellazo.piats.drug.bill.model.CodeToBill;
import cn.mellazo.piats.drug.bill.service.BillInService;
import cn.mellazo.piats.drug.bill.service.BillOutService;
import cn.mellazo.piats.drug.bill.service.BillService;
import cn.mellazo.piats.drug.core.dto.CodeInfoDTO;
import cn.mellazo.piats.drug.core.model.CodeProduceInfo;
import cn.mellazo.piats.drug.core.model.CodeStatus;
import cn.mellazo.piats.drug.core.model.Product;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.file.service.ConfigService;
import cn.mellazo.piats.drug.file.service.impl.QueryCodeInterfaceLogServiceImpl;
import cn.mellazo.piats.drug.file.webservice.CodeQueryForInterface;
import cn.mellazo.piats.drug.piats.service.ProductService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Holds no per-request state: every query works on locals, and the injected services and the three
 * default URL templates are only read.
 */
public class CodeQueryForInterfaceImpl implements CodeQueryForInterface {

    /**
     * Shared by all instances; every caught exception is logged here with an empty message and
     * then turned into an error result code.
     */
    private static Logger log4j = Logger.getLogger(CodeQueryForInterfaceImpl.class);

    /**
     * 药品相关操作状态接口
     */
    private CodeStatusService codeStatusService;

    /**
     * 用户信息接口
     */
    private PuserEntInfoService puserEntInfoService;

    /**
     * 关联物理关系码接口
     */
    private CodeToBillDAO codeToBillDAO;

    /**
     * 入库单接口
     */
    private BillInService billInService;

    /**
     * 出库单接口
     */
    private BillOutService billOutService;

    private BillRetailOutDAO billRetailOutDAO;

    /**
     * Used only by updateProduct to save the incremented query count and first-query time of a
     * Product record.
     */
    private ProductService productService;

    /**
     * Resolves the DrugEntBaseInfo named by the first CodeProduceInfo entry, which supplies the
     * drug name, package spec, approval data and the fallback enterprise id.
     */
    private DrugEntBaseInfoService drugEntBaseInfoService;

    /**
     * Used only by getLastEntName, first to list the bills a code was recorded on and then to
     * batch-load those bills by kind.
     */
    private BillService billService;

    /**
     * Backs the per-day, per-systemId query counter in ipLimit; only the weixin path reaches that
     * counter.
     */
    private IIvrCodeService ivrCodeService;

    /**
     * Receives one map per accepted query from insertQueryLog, after the code length check in
     * codeQuery and after ipLimit in codeQueryWeiXin.
     */
    private QueryCodeInterfaceLogServiceImpl logService;

    /**
     * Used when INTERFACE_URL is not configured; each of the markers [1] to [6] is replaced with a
     * URL-encoded request argument before the GET is sent.
     */
    private String defaultUrl = "http://203.0.113.10:18601/ivr/code/codeQuery.jhtml?phone=[1]&code=[2]&searchthrough=[3]&fromChannel=[4]&systemId=[5]&dummy=[6]";

    /**
     * Used when QUERY_DETAIL_PAGE_URL is not configured; its ampersands are already written as
     * &amp; so the URL can be placed straight into the XML reply, and [replace_code_url] receives
     * the encoded code link.
     */
    private String defaultDetailPageUrl = "http://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WEIXIN_APP_ID&amp;redirect_uri=[replace_code_url]&amp;response_type=code&amp;scope=snsapi_base&amp;state=123";

    /**
     * Ends with "keyCode=" so that the queried code can be appended directly before the whole link
     * is URL-encoded into the detail page URL.
     */
    private String defaultDetailCodeUrl = "http://query.example/ivr/code/codeQuery.jhtml?searchthrough=6&fromChannel=1&systemId=weixin&keyCode=";

    /**
     * Nothing in this class creates its collaborators; every service used by the query paths must
     * be supplied through these setters before the first call, or the first use raises a
     * NullPointerException.
     */
    public IIvrCodeService getIvrCodeService() {
        return ivrCodeService;
    }

    public void setIvrCodeService(IIvrCodeService ivrCodeService) {
        this.ivrCodeService = ivrCodeService;
    }

    public QueryCodeInterfaceLogServiceImpl getLogService() {
        return logService;
    }

    public void setLogService(QueryCodeInterfaceLogServiceImpl logService) {
        this.logService = logService;
    }

    public BillService getBillService() {
        return billService;
    }

    public void setBillService(BillService billService) {
        this.billService = billService;
    }

    public DrugEntBaseInfoService getDrugEntBaseInfoService() {
        return drugEntBaseInfoService;
    }

    public void setDrugEntBaseInfoService(
            DrugEntBaseInfoService drugEntBaseInfoService) {
        this.drugEntBaseInfoService = drugEntBaseInfoService;
    }

    public ProductService getProductService() {
        return productService;
    }

    public void setProductService(ProductService productService) {
        this.productService = productService;
    }

    public CodeStatusService getCodeStatusService() {
        return codeStatusService;
    }

    public void setCodeStatusService(CodeStatusService codeStatusService) {
        this.codeStatusService = codeStatusService;
    }

    public PuserEntInfoService getPuserEntInfoService() {
        return puserEntInfoService;
    }

    public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService) {
        this.puserEntInfoService = puserEntInfoService;
    }

    public CodeToBillDAO getCodeToBillDAO() {
        return codeToBillDAO;
    }

    public void setCodeToBillDAO(CodeToBillDAO codeToBillDAO) {
        this.codeToBillDAO = codeToBillDAO;
    }

    public BillInService getBillInService() {
        return billInService;
    }

    public void setBillInService(BillInService billInService) {
        this.billInService = billInService;
    }

    public BillOutService getBillOutService() {
        return billOutService;
    }

    public void setBillOutService(BillOutService billOutService) {
        this.billOutService = billOutService;
    }


    public BillRetailOutDAO getBillRetailOutDAO() {
        return billRetailOutDAO;
    }

    public void setBillRetailOutDAO(BillRetailOutDAO billRetailOutDAO) {
        this.billRetailOutDAO = billRetailOutDAO;
    }

    /**
     * 码查询接口
     *
     * @param phone           拨号方电话
     * @param fromChannel     用户来源渠道值（查询来源）
     * @param code            监管码（16位或20位）
     * @param searchthrough   查询渠道
     * @param systemId        合作方系统（对应传进来的来源）
     * @param dummy           虚拟号码
     * @param request         请求
     * @return 查询结果报文
     */
    @Override
    public String codeQuery(String phone, String fromChannel, String code, String searchthrough, String systemId, String dummy, HttpServletRequest request) {

        // Stays empty when searchthrough is neither "1" nor "2", so such calls return an empty
        // string after the log and lookup have run.
        String returnStr = "";

        /**
         * 当监管码为空
         */
        if (code == null) {
            // A null code is rejected before anything is logged, with the short form that does not
            // depend on searchthrough.
            returnStr = "<result>-1</result>";
            return returnStr;
        }

        /**
         * 当监管码位数错误
         */
        if ((code.length() != 20 && code.length() != 16)) {
            // searchthrough "1" callers always get the codeQuery XML envelope; every other value
            // gets the bare result element with a %20-encoded message, the same split used for
            // every error reply below.
            if ("1".equals(searchthrough)) {
                returnStr = "<codeQuery><result>0</result><message>您所输入的监管码位数不对，请确认您输入了正确的16位或20位监管码后再查询。</message><extraInfo>0</extraInfo></codeQuery>";
            } else {
                returnStr = "<result>-1%20您所输入的监管码位数不对，请确认您输入了正确的16位或20位监管码后再查询。</result>";
            }

            return returnStr;
        }

        // 插入查询日志
        insertQueryLog(phone, code, systemId, request.getRemoteAddr(), searchthrough);

        /**
         * 既不是以8开头的20位码也不是以1开头的16位码时，转发至外部查询接口
         */
        if (!((code.startsWith("8") && code.length() == 20) || (code.startsWith("1") && code.length() == 16))) {
            // Only 20-character codes starting with "8" and 16-character codes starting with "1"
            // are answered from the local database; for example, a 20-character code starting with
            // "5" is forwarded and the remote reply is returned unchanged.
            try {
                // The configured INTERFACE_URL takes priority; defaultUrl applies only when the
                // property is absent.
                String url = ConfigService.getInstance().getPropertyWithDefaultValue("INTERFACE_URL", defaultUrl);
                // Null arguments become empty strings before encoding, since URLEncoder.encode
                // does not accept null; encoding keeps characters such as & or spaces from
                // breaking the query string.
                url = url.replace("[1]", URLEncoder.encode(phone == null ? "" : phone, "UTF-8"))
                        .replace("[2]", URLEncoder.encode(code == null ? "" : code, "UTF-8"))
                        .replace("[3]", URLEncoder.encode(searchthrough == null ? "" : searchthrough, "UTF-8"))
                        .replace("[4]", URLEncoder.encode(fromChannel == null ? "" : fromChannel, "UTF-8"))
                        .replace("[5]", URLEncoder.encode(systemId == null ? "" : systemId, "UTF-8"))
                        .replace("[6]", URLEncoder.encode(dummy == null ? "" : dummy, "UTF-8"));
                // The remote body is returned as is, already joined into one line by sendRequest.
                returnStr = sendRequest(url);
            } catch (Exception e) {
                e.printStackTrace();
                log4j.error("", e);
                // Any failure in building the URL or in the HTTP call, including an encoding
                // error, is reported as result -3.
                returnStr = "<result>-3</result>";
            }
            return returnStr;
        }

        /**
         * 判断监管码前两位是否在00~99之间（不含两端）
         */
        if (!(code.substring(0, 2).compareTo("00") > 0 && code.substring(0, 2).compareTo("99") < 0)) {
            // The two-character prefix is compared as strings, not numbers, so the check is
            // lexicographic; codes failing it get a "not found" reply without a database lookup.
            if ("1".equals(searchthrough)) {
                returnStr = "<codeQuery><result>-1</result><message>您所查询的产品监管码不存在，请立即拨打投诉电话95000000。</message><extraInfo>0</extraInfo></codeQuery>";
            } else {
                returnStr = "<result>-1</result>";
            }
            return returnStr;
        }

        // Any exception below, including date parse failures and missing related records, ends in
        // result -3 and skips the query-count update.
        try {
            // Loads the code's Product record, its CodeStatus record and its production entries in
            // one DTO.
            CodeInfoDTO codeInfo = codeStatusService.getCodeInfo(code);
            // searchthrough "1" is the SMS channel, whose replies are rendered by getResultStrSms.
            if ("1".equals(searchthrough)) {
                // The SMS branch serves only systemIds starting with "piats-sms" (case-sensitive);
                // all others get result -9 after the lookup.
                if (systemId != null && systemId.startsWith("piats-sms")) {
                    // A Product record takes precedence; the CodeStatus record is read only when
                    // no Product exists.
                    Product product = codeInfo.getProduct();

                    Map<String, Object> mapParam = new HashMap<String, Object>();

                    if (product != null) {
                        // May reset the Product count to 0 when no first-query time is stored, so
                        // qn below reflects that reset.
                        setQueryCount(product, 1);
                        //查询次数
                        int qn = product.getQueryCount() == null ? 0 : product.getQueryCount();
                        mapParam.put("firstQueryDateTime", product.getFirstQuery());

                        // Only the first production entry is used; the DTO is expected to carry at
                        // least one.
                        CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                        DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                        // The current enterprise id wins; the drug's registered enterprise id is
                        // the fallback when it is null.
                        String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();
                        // A missing enterprise record yields an empty manufacturer name instead of
                        // failing.
                        PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);
                        mapParam.put("productEnt", p == null ? "" : p.getUserName());
                        mapParam.put("productDate", codeproduceInfo.getProductDate());

                        mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                        mapParam.put("date", codeproduceInfo.getExprieDate());

                        // Six slots laid out like getLastEntName: inbound name and time, outbound
                        // name and time, retail name and time.
                        String[] arr = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                        // Status "I" with a last operator names the holder as having received the
                        // item, stamped with the current time; the lookup goes by reference
                        // enterprise id here, unlike the "O" case.
                        if ("I".equalsIgnoreCase(product.getStatus())) {
                            if (StringUtils.isNotBlank(product.getLastOperEntId())) {
                                arr = new String[6];
                                arr[0] = puserEntInfoService.getPuserEntInfoByRefEntId(product.getLastOperEntId()).getUserName();
                                arr[1] = sdf.format(new Date());
                            }
                        } else if ("O".equalsIgnoreCase(product.getStatus())) {
                            if (StringUtils.isNotBlank(product.getContactEntId())) {
                                arr = new String[6];
                                arr[2] = puserEntInfoService.getPuserEntInfoByEntId(product.getContactEntId()).getUserName();
                                arr[3] = sdf.format(new Date());
                            }
                        } else {
                            arr = new String[6];
                        }


                        if (arr == null)
                            arr = getLastEntName(code);

                        // With no inbound and no outbound holder the item is described as produced
                        // by the manufacturer found above.
                        if ((arr[0] == null || "".equals(arr[0])) && (arr[2] == null || "".equals(arr[2]))) {
                            mapParam.put("do", "已由“" + mapParam.get("productEnt") + "”生产");
                        } else if (arr[0] != null && !"".equals(arr[0])) {
                            // Both times carry minute precision, so an inbound at 10时05分 and an
                            // outbound at 10时30分 on the same day gives dateIn before dateOut and
                            // the phrase "已流向" the outbound holder; equal minutes count as signed
                            // for by the inbound holder.
                            Date dateIn = sdf.parse(arr[1]);
                            Date dateOut = null;
                            if (arr[3] != null && !"".equals(arr[3]))
                                dateOut = sdf.parse(arr[3]);
                            if (dateOut != null) {
                                if (dateIn.before(dateOut)) {
                                    mapParam.put("do", "已流向“" + arr[2] + "”");
                                } else {
                                    mapParam.put("do", "已被“" + arr[0] + "”签收");
                                }
                            } else {
                                mapParam.put("do", "已被“" + arr[0] + "”签收");
                            }

                        } else {
                            mapParam.put("do", "已流向“" + arr[2] + "”");
                        }


                        // A sale time is shown only when a retail holder is named; the arrays
                        // built from the status above never fill slot 4, so only the bill history
                        // can supply it.
                        if (arr[4] != null && !"".equals(arr[4])) {
                            mapParam.put("saleTime", arr[5]);
                        }

                        // qn is the count before this query, so a first-ever query renders as
                        // result 0.
                        returnStr = getResultStrSms(qn, mapParam);

                        // Persists the incremented count and, on the first query, the first-query
                        // time, so the next call sees qn one higher.
                        updateProduct(qn + 1, product);
                    } else {
                        // 查询CodeStatus表数据
                        CodeStatus codeStatus = codeInfo.getCodeStatus();
                        // Same rendering as the Product branch, but counts and holders come from
                        // the CodeStatus record and are saved through codeStatusService.
                        if (codeStatus != null) {
                            // Type 2 only replaces a null count with 0; an existing count is kept
                            // even if no first-query time is stored.
                            setQueryCount(codeStatus, 2);
                            //查询次数
                            int qn = codeStatus.getQueryCount() == null ? 0 : codeStatus.getQueryCount();
                            mapParam.put("firstQueryDateTime", codeStatus.getFirstQuery());

                            CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                            DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                            String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();

                            PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);
                            mapParam.put("productEnt", p == null ? "" : p.getUserName());
                            mapParam.put("productDate", codeproduceInfo.getProductDate());

                            mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                            mapParam.put("date", codeproduceInfo.getExprieDate());

                            String[] arr = null;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                            if ("I".equalsIgnoreCase(codeStatus.getStatus())) {
                                if (StringUtils.isNotBlank(codeStatus.getLastOperEntId())) {
                                    arr = new String[6];
                                    arr[0] = puserEntInfoService.getPuserEntInfoByRefEntId(codeStatus.getLastOperEntId()).getUserName();
                                    arr[1] = sdf.format(new Date());
                                }
                            } else if ("O".equalsIgnoreCase(codeStatus.getStatus())) {
                                if (StringUtils.isNotBlank(codeStatus.getContactEntId())) {
                                    arr = new String[6];
                                    arr[2] = puserEntInfoService.getPuserEntInfoByEntId(codeStatus.getContactEntId()).getUserName();
                                    arr[3] = sdf.format(new Date());
                                }
                            } else {
                                arr = new String[6];
                            }


                            if (arr == null)
                                arr = getLastEntName(code);

                            if ((arr[0] == null || "".equals(arr[0])) && (arr[2] == null || "".equals(arr[2]))) {
                                mapParam.put("do", "已由“" + mapParam.get("productEnt") + "”生产");
                            } else if (arr[0] != null && !"".equals(arr[0])) {
                                Date dateIn = sdf.parse(arr[1]);
                                Date dateOut = null;
                                if (arr[3] != null && !"".equals(arr[3]))
                                    dateOut = sdf.parse(arr[3]);
                                if (dateOut != null) {
                                    if (dateIn.before(dateOut)) {
                                        mapParam.put("do", "已流向“" + arr[2] + "”");
                                    } else {
                                        mapParam.put("do", "已被“" + arr[0] + "”签收");
                                    }
                                } else {
                                    mapParam.put("do", "已被“" + arr[0] + "”签收");
                                }

                            } else {
                                mapParam.put("do", "已流向“" + arr[2] + "”");
                            }


                            if (arr[4] != null && !"".equals(arr[4])) {
                                mapParam.put("saleTime", arr[5]);
                            }

                            returnStr = getResultStrSms(qn, mapParam);

                            updateCodeStatus(qn + 1, codeStatus);
                        } else {
                            // Neither a Product nor a CodeStatus record exists, so no query count
                            // is stored for this code.
                            returnStr = "<codeQuery><result>0</result><message>无该药品记录，请咨询相关生产企业！</message><extraInfo>0</extraInfo></codeQuery>";
                        }
                    }
                } else {
                    // Unknown SMS systemId; the lookup has already run but nothing is counted.
                    returnStr = "<codeQuery><result>-9</result><extraInfo>0</extraInfo></codeQuery>";
                }
            } else if ("2".equals(searchthrough)) {
                // The IVR branch matches systemIds starting with "IVR" in any case, such as
                // "ivr01", and renders with getResultStr.
                if (systemId != null && systemId.toUpperCase().startsWith("IVR")) {
                    Product product = codeInfo.getProduct();

                    Map<String, Object> mapParam = new HashMap<String, Object>();

                    if (product != null) {
                        // Same count handling as the SMS branch: qn is the count before this
                        // query.
                        setQueryCount(product, 1);
                        int qn = product.getQueryCount() == null ? 0 : product.getQueryCount();
                        mapParam.put("firstQueryDateTime", product.getFirstQuery());
                        CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                        DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                        String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();
                        PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);

                        // 生产企业
                        mapParam.put("productEnt", p == null ? "" : p.getUserName());
                        // 生产日期
                        mapParam.put("productDate", codeproduceInfo.getProductDate());
                        // 药品名称
                        mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                        // 规格
                        mapParam.put("pkgSpec", drugEntBaseInfo.getPkgSpec());

                        // Stays "0" when there is no approval data or when the shelf-life unit is
                        // not 1, 2 or 3.
                        String flag = "0";
                        if (drugEntBaseInfo.getDrugApprovalInfo() != null) {
                            String unitName = "年";
                            // Milliseconds in one day, 86,400,000; this fits in an int, and the
                            // products below are computed as long because unitNum is long.
                            long unitNum = 1000 * 60 * 60 * 24;
                            int num = drugEntBaseInfo.getDrugApprovalInfo().getExprieLife();
                            // 1天 2月 3年
                            switch (drugEntBaseInfo.getDrugApprovalInfo().getExprieUnit()) {
                                // Unit 1 counts days: a 10-day life expires once more than
                                // 864,000,000 ms have passed since the production date.
                                case 1:
                                    unitName = "天";
                                    flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * num ? "1" : "0";
                                    break;
                                // Months are taken as 30 days each, so a 6-month life ends after
                                // 180 days, not on the calendar date.
                                case 2:
                                    unitName = "月";
                                    flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * 30 * num ? "1" : "0";
                                    break;
                                // Years are taken as 365 days each; a 2-year life is 730 days,
                                // 63,072,000,000 ms, after production.
                                case 3:
                                    unitName = "年";
                                    flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * 365 * num ? "1" : "0";
                                    break;
                            }
                            // 保质期
                            mapParam.put("exprie", num + unitName);
                            // 是否过期
                            mapParam.put("isExprie", flag);
                        } else {
                            // Without approval data the shelf life is blank and the item is
                            // reported as not expired.
                            log4j.error("drugEntBaseInfo.getDrugApprovalInfo() = null");
                            mapParam.put("exprie", "");
                            mapParam.put("isExprie", flag);
                        }

                        // Unlike the SMS branch, the IVR branch always reads bill history to find
                        // the retail holder and sale time.
                        String[] arrStr = getLastEntName(code);
                        mapParam.put("saleEnt", "");
                        mapParam.put("saleTime", "");
                        // 售出时间和售出地点
                        if (arrStr[4] != null && !"".equals(arrStr[4])) {
                            // 售出地点
                            mapParam.put("saleEnt", arrStr[4]);
                            // 售出时间
                            mapParam.put("saleTime", arrStr[5]);
                        }

                        // getResultStr relies on saleEnt, saleTime, exprie and isExprie all
                        // holding strings, which this branch guarantees.
                        returnStr = getResultStr(qn, mapParam);
                        updateProduct(qn + 1, product);
                    } else {
                        // 查询CodeStatus表数据
                        CodeStatus codeStatus = codeInfo.getCodeStatus();
                        // Mirrors the Product branch for codes known only through CodeStatus.
                        if (codeStatus != null) {
                            setQueryCount(codeStatus, 2);
                            int qn = codeStatus.getQueryCount() == null ? 0
                                    : codeStatus.getQueryCount();
                            mapParam.put("firstQueryDateTime", codeStatus.getFirstQuery());
                            CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                            DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                            String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();
                            PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);
                            // 生产企业
                            mapParam.put("productEnt", p == null ? "" : p.getUserName());
                            // 生产日期
                            mapParam.put("productDate", codeproduceInfo.getProductDate());
                            // 药品名称
                            mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                            // 规格
                            mapParam.put("pkgSpec", drugEntBaseInfo.getPkgSpec());
                            // Same expiry computation as the Product branch, using this record's
                            // production entry.
                            String flag = "0";
                            if (drugEntBaseInfo.getDrugApprovalInfo() != null) {
                                String unitName = "年";
                                long unitNum = 1000 * 60 * 60 * 24;
                                int num = drugEntBaseInfo.getDrugApprovalInfo().getExprieLife();
                                switch (drugEntBaseInfo.getDrugApprovalInfo().getExprieUnit()) {
                                    case 1:
                                        unitName = "天";
                                        flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * num ? "1" : "0";
                                        break;
                                    case 2:
                                        unitName = "月";
                                        flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * 30 * num ? "1" : "0";
                                        break;
                                    case 3:
                                        unitName = "年";
                                        flag = new Date().getTime() - codeproduceInfo.getProductDate().getTime() > unitNum * 365 * num ? "1" : "0";
                                        break;
                                }
                                // 保质期
                                mapParam.put("exprie", num + unitName);
                                // 是否过期
                                mapParam.put("isExprie", flag);
                            } else {
                                log4j.error("drugEntBaseInfo.getDrugApprovalInfo() = null");
                                mapParam.put("exprie", "");
                                mapParam.put("isExprie", flag);
                            }

                            String[] arrStr = getLastEntName(code);
                            mapParam.put("saleEnt", "");
                            mapParam.put("saleTime", "");
                            // 售出时间和售出地点
                            if (arrStr[4] != null && !"".equals(arrStr[4])) {
                                // 售出地点
                                mapParam.put("saleEnt", arrStr[4]);
                                // 售出时间
                                mapParam.put("saleTime", arrStr[5]);
                            }

                            // The count is saved only after a reply has been rendered, so a
                            // rendering failure leaves it unchanged.
                            returnStr = getResultStr(qn, mapParam);
                            updateCodeStatus(qn + 1, codeStatus);
                        } else {
                            //无该药品记录
                            returnStr = "0%20%20%20%201%20%20%20%20%20%20%20%200%201%20%20";
                        }
                    }
                } else {
                    // Unknown IVR systemId, answered in the bare result form.
                    returnStr = "<result>-9</result>";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log4j.error("", e);

            // Same -3 code for every failure after the code checks, whichever channel was asked.
            returnStr = "<result>-3</result>";
            return returnStr;
        }
        // Also returns the empty string for searchthrough values other than "1" and "2".
        return returnStr;
    }

    /**
     * 取监管码最近一次入库、出库、零售的企业和时间。
     *
     * @param code 监管码
     * @return [入库企业, 入库时间, 出库企业, 出库时间, 零售企业, 零售时间]
     */
    @Override
    public String[] getLastEntName(String code) {
        // All six slots start empty, so callers can test for "" without null checks on a normal
        // return.
        String[] arrStr = new String[]{"", "", "", "", "", ""};
        List<CodeToBill> list = new ArrayList<CodeToBill>();
        List<BillIdentity> billIdentityList = new ArrayList<BillIdentity>();
        // 取出监管码存入的单据列表
        billService.getParentCodeList(code, list);
        // getParentCodeList fills the passed list; each entry contributes its bill identities,
        // possibly several per code.
        for (CodeToBill codeToBill : list) {
            billIdentityList.addAll(codeToBill.getBillIdentityList());
        }
        // A code never recorded on a bill returns six empty strings without further lookups.
        if (billIdentityList.size() == 0) {
            return arrStr;
        }

        List<Bill> billList = new ArrayList<Bill>();
        List<Long> billInList = new ArrayList<Long>();
        List<Long> billOutList = new ArrayList<Long>();
        List<Long> billRetailList = new ArrayList<Long>();
        // Sorts ids by the first character of the bill type value: "1" inbound, "2" outbound,
        // anything else retail.
        for (BillIdentity billIdentity : billIdentityList) {
            int type = 0;
            String s = billIdentity.getBillType().getTypeValue()
                    .toString();
            if (s.startsWith("1")) {
                type = 1;
            } else if (s.startsWith("2")) {
                type = 2;
            } else {
                // Every type not starting with "1" or "2" is treated as a retail bill, so an
                // unexpected type is fetched as retail.
                type = 3;
            }
            switch (type) {
                case 1: {// 入库单
                    billInList.add(billIdentity.getBillId());
                    break;
                }
                case 2: {// 出库单
                    billOutList.add(billIdentity.getBillId());
                    break;
                }
                case 3: {// 零售单

                    billRetailList.add(billIdentity.getBillId());
                    break;
                }
            }
        }

        // One batched load per kind, skipped when that kind has no ids.
        if (billInList.size() != 0) {
            billList.addAll(billService.getBillInListByIds(billInList));
        }
        if (billOutList.size() != 0) {
            billList.addAll(billService
                    .getBillOutListByIds(billOutList));
        }
        if (billRetailList.size() != 0) {
            billList.addAll(billService
                    .getBillRetailOutListByIds(billRetailList));
        }

        // Track the latest bill time and its enterprise id for each kind independently.
        Date dateIn = null;
        Date dateOut = null;
        Date dateSale = null;
        String entIdIn = null;
        String entIdOut = null;
        String entIdSale = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        // The type value is read again from each loaded bill, so the cast below follows the same
        // rule as the grouping above.
        for (Bill bill : billList) {
            int type = 0;
            String s = bill.getBillType().getTypeValue().toString();
            if (s.startsWith("1")) {
                type = 1;
            } else if (s.startsWith("2")) {
                type = 2;
            } else {
                type = 3;
            }
            switch (type) {
                case 1: {// 入库单
                    // The loaded bill must be a BillIn when its type starts with "1", or the cast
                    // raises ClassCastException.
                    BillIn in = (BillIn) bill;
                    if (dateIn == null) {
                        dateIn = in.getBillTime();
                        entIdIn = in.getToUserId();
                    } else {
                        // Only a strictly later time replaces the current choice, so with equal
                        // times the bill met first in the list is kept.
                        if (dateIn.before(in.getBillTime())) {
                            dateIn = in.getBillTime();
                            entIdIn = in.getToUserId();
                        }
                    }
                    break;
                }
                case 2: {// 出库单
                    BillOut out = (BillOut) bill;
                    if (dateOut == null) {
                        dateOut = out.getBillTime();
                        entIdOut = out.getToUserId();
                    } else {
                        if (dateOut.before(out.getBillTime())) {
                            dateOut = out.getBillTime();
                            entIdOut = out.getToUserId();
                        }
                    }
                    break;
                }
                case 3: {// 零售单
                    BillRetailOut billRetailOut = (BillRetailOut) bill;
                    if (dateSale == null) {
                        dateSale = billRetailOut.getBillTime();
                        // Retail bills record the selling enterprise as the sender, so fromUserId
                        // names the seller, whereas inbound and outbound take toUserId.
                        entIdSale = billRetailOut.getFromUserId();
                    } else {
                        if (dateSale.before(billRetailOut.getBillTime())) {
                            dateSale = billRetailOut.getBillTime();
                            entIdSale = billRetailOut.getFromUserId();
                        }
                    }
                    break;
                }
            }
        }

        // Name and time are filled only when both a time and an enterprise id were found.
        if (dateIn != null && entIdIn != null) {
            PUserEntInfo pei = puserEntInfoService.getPuserEntInfoByEntId(entIdIn);
            arrStr[0] = pei.getUserName();

            // Formatted to the minute in the pattern that codeQuery and getLastEntNameAndDo parse
            // back.
            arrStr[1] = sdf.format(dateIn);
        }

        if (dateOut != null && entIdOut != null) {
            PUserEntInfo pei = puserEntInfoService.getPuserEntInfoByEntId(entIdOut);
            arrStr[2] = pei.getUserName();

            arrStr[3] = sdf.format(dateOut);
        }

        if (dateSale != null && entIdSale != null) {
            PUserEntInfo pei = puserEntInfoService.getPuserEntInfoByEntId(entIdSale);
            arrStr[4] = pei.getUserName();

            arrStr[5] = sdf.format(dateSale);
        }
        return arrStr;
    }

    /**
     * Builds the SMS reply; messages are split into parts at %end%, and each part is numbered
     * "(n/total)".
     */
    private String getResultStrSms(int queryCount, Map<String, Object> mapParam) throws ParseException {

        // {1} receives the result code and {2} the assembled message.
        String template = "<codeQuery><result>{1}</result><message>{2}</message><extraInfo>0</extraInfo></codeQuery>";

        // Placeholder words such as productEnt, saleTime, date and do are later replaced by plain
        // string substitution, so their order of replacement matters.
        String message = "(1/3)您查询的是productEnt在productDate生产的productName，售出日期为saleTime，有效期至date，%end%(2/3)该药品do,";
        // First query: result 0 and only two parts, ending with the complaint line.
        if (queryCount == 0) {
            template = template.replace("{1}", "0");
            // Turns "(1/3)" and "(2/3)" into "(1/2)" and "(2/2)"; no other "3" is present in the
            // template at this point.
            message = message.replaceAll("3", "2");
            message += "若与实际情况不符请拨95000000";
        } else {
            // A count of 1 means this is the second query (result 1); 2 or more means repeated
            // queries (result 2).
            if (queryCount > 1) {
                template = template.replace("{1}", "2");
                message += "%end%(3/3)该监管码已被多次查询，首次查询时间firstQueryDateTime，若与实际情况不符请拨95000000";
            } else {
                template = template.replace("{1}", "1");
                message += "%end%(3/3)这是该监管码第二次被查询，首次查询时间firstQueryDateTime，若与实际情况不符请拨95000000";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");

            // A missing first-query time is shown as the current time, to the second.
            message = message.replace("firstQueryDateTime", mapParam.get("firstQueryDateTime") == null ? sdf.format(new Date()) : sdf.format((Date) mapParam.get("firstQueryDateTime")));
        }

        // Without a sale time the whole sale-date clause is removed rather than left blank.
        if (mapParam.get("saleTime") == null || "".equals(mapParam.get("saleTime"))) {
            message = message.replace("售出日期为saleTime，", "");
        } else {
            message = message.replace("saleTime", (String) mapParam.get("saleTime"));
        }
        //当有效期已过期时，有效期填“该药品已过有效期”
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The expiry value must be a String in yyyyMMdd form; any other form throws and codeQuery
        // answers -3.
        Date expireDate = sdf.parse((String) mapParam.get("date"));
        Date now = new Date();
        if (expireDate.before(now)) {
            message = message.replace("有效期至date", "该药品已过有效期");
        } else {
            // replace is case-sensitive, so "productDate" is untouched while the lowercase "date"
            // placeholder is filled.
            message = message.replace("date", (String) mapParam.get("date"));
        }

        // Production date is shown to the day; a null productDate throws here.
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy年MM月dd日");

        // "do" goes in first, so that letters of the names put in after it are not taken for it
        message = message.replace("do", (String) mapParam.get("do"))
                .replace("productEnt", (String) mapParam.get("productEnt"))
                .replace("productDate", sdff.format((Date) mapParam.get("productDate")))
                .replace("productName", (String) mapParam.get("productName"));

        // The message is inserted as is, without XML escaping.
        return template.replace("{2}", message);
    }

    /**
     * 生成返回结果字符串
     *
     * @param queryCount 已查询次数
     * @param mapParam   查询结果参数
     * @return 结果字符串
     */
    private String getResultStr(int queryCount, Map<String, Object> mapParam) throws ParseException {
        // The result code and the message are joined with no separator; the message itself begins
        // with %20.
        String template = "<result>{1}{2}</result>";

        // Fields are separated by %20, an encoded space; each label is a placeholder replaced
        // below, and unused ones become empty.
        String message = "%20企业名称%20产品名称%20查询时间（14位）%20企业类型%20生产日期%20售出时间（12位）%20售出地点%20净含量%20保质期%20包装%20其它%20是否过期%20是否有质量指针信息%20企业定制模板信息%20企业自定议信息";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // On the first query the 14-digit query time is the current time; otherwise it is the
        // stored first-query time, falling back to now.
        if (queryCount == 0) {
            template = template.replace("{1}", "0");
            message = message.replace("查询时间（14位）", sdf.format(new Date()));
        } else {
            if (queryCount > 1) {
                template = template.replace("{1}", "2");
            } else {
                template = template.replace("{1}", "1");
            }
            // For example a count of 1 gives "<result>1%20…" with the first-query time rendered as
            // yyyyMMddHHmmss.
            message = message.replace("查询时间（14位）", sdf.format(mapParam.get("firstQueryDateTime") == null ? new Date() : (Date) mapParam.get("firstQueryDateTime")));
        }

        SimpleDateFormat sdff = new SimpleDateFormat("yyyyMMdd");
        // 售出时间 comes as yyyy年MM月dd日HH时mm分 and goes out as 12 digits
        String saleTime = (String) mapParam.get("saleTime");
        // The IVR branches always store a string here, so an absent sale is the empty string and
        // skips the reformatting.
        if (!"".equals(saleTime)) {
            // A sale at 14时07分 comes out as its date digits followed by 1407, giving the 12 digits
            // the field name asks for.
            saleTime = new SimpleDateFormat("yyyyMMddHHmm").format(new SimpleDateFormat("yyyy年MM月dd日HH时mm分").parse(saleTime));
        }
        // Enterprise type and the quality-information flag are fixed at "1"; net content, other
        // and both enterprise template fields are always empty.
        message = message.replace("企业名称", (String) mapParam.get("productEnt"))
                .replace("产品名称", (String) mapParam.get("productName"))
                .replace("企业类型", "1")
                .replace("生产日期", sdff.format((Date) mapParam.get("productDate")))
                .replace("售出时间（12位）", saleTime)
                .replace("售出地点", (String) mapParam.get("saleEnt"))
                .replace("净含量", "")
                .replace("保质期", (String) mapParam.get("exprie"))
                .replace("包装", (String) mapParam.get("pkgSpec"))
                .replace("其它", "")
                .replace("是否过期", (String) mapParam.get("isExprie"))
                .replace("是否有质量指针信息", "1")
                .replace("企业定制模板信息", "")
                .replace("企业自定议信息", "");

        // The expiry notice is appended after the last field, inside the result element.
        if ("1".equals(mapParam.get("isExprie"))) {
            message += "该产品已经过保质期";
        }

        return template.replace("{2}", message);
    }

    /**
     * 更新CodeStatus表的查询次数和查询时间
     *
     * @param qn
     * @param codeStatus
     */
    private void updateCodeStatus(int qn, CodeStatus codeStatus) {
        // The count passed in is already incremented by the caller.
        codeStatus.setQueryCount(qn);
        if (codeStatus.getFirstQuery() == null)
            codeStatus.setFirstQuery(new Date());
        // The first-query time is set only once, so later queries keep reporting the original
        // first query.
        codeStatusService.saveCodeStatus(codeStatus);
    }

    /**
     * 更新product表的查询次数和查询时间
     *
     * @param qn
     * @param product
     */
    private void updateProduct(int qn, Product product) {
        // Same rule as updateCodeStatus, applied to the Product record.
        product.setQueryCount(qn);
        if (product.getFirstQuery() == null)
            product.setFirstQuery(new Date());
        productService.updateProduct(product);
    }

    /**
     * ivr入库接口
     *
     * @param phone    手机号码
     * @param code     监管码
     * @param systemId 访问来源系统
     * @return 空字符串
     */
    @Override
    public String ivrCheckIn(String phone, String code, String systemId) {
        // Ignores its arguments and performs no check-in.
        return "";
    }

    /**
     * IVR出库接口
     *
     * @param phone           手机号码
     * @param code            监管码
     * @param systemId        访问来源系统
     * @param destinationcode 出库目标编号
     * @return 空字符串
     */
    @Override
    public String ivrCheckOut(String phone, String code, String systemId,
                              String destinationcode) {
        // Ignores its arguments and performs no check-out.
        return "";
    }

    /**
     * 发送请求
     *
     * @param url
     * @return
     * @throws Exception
     */
    private String sendRequest(String url) throws Exception {
        // A new client per call; nothing is pooled between requests.
        HttpClient httpclient = new DefaultHttpClient();

        // The client, and with it its connection, is shut down however the request ends.
        try {
            HttpGet httpget = new HttpGet(url);

            HttpResponse response = httpclient.execute(httpget);

            //获取响应实体
            HttpEntity entity = response.getEntity();

            // The Content-Type header must be present, since its elements are read without a null
            // check.
            HeaderElement[] headers = entity.getContentType().getElements();

            String charset = "UTF-8";
            // Takes the first parameter of the first Content-Type element, whatever its name; for
            // "text/xml; charset=GBK" that is GBK, and without parameters UTF-8 is used.
            if (headers != null && headers.length != 0 && headers[0].getParameterCount() != 0 && headers[0].getParameter(0) != null) {
                charset = headers[0].getParameter(0).getValue();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), charset));

            StringBuffer sb = new StringBuffer();
            String temp = null;

            // readLine drops line breaks, so a multi-line body is returned as one concatenated
            // line.
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
            }

            // Fully reads and releases the entity before the connection manager is shut down.
            EntityUtils.consume(entity);

            return sb.toString();
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    @Override
    public String[] getLastEntNameAndDo(String code) throws ParseException {
        // Reduces the six-slot history to a pair of holder name and action word, using the same
        // inbound-versus-outbound time rule as codeQuery.
        String[] arr = getLastEntName(code);
        // With no inbound or outbound holder the pair stays an empty name with the action "生产".
        String[] returnArr = new String[]{"", "生产"};
        // When an inbound holder exists its time must parse in the minute format, or
        // ParseException is thrown to the caller.
        if (arr[0] != null && !"".equals(arr[0])) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Date dateIn = sdf.parse(arr[1]);
            Date dateOut = null;
            if (arr[3] != null && !"".equals(arr[3]))
                dateOut = sdf.parse(arr[3]);
            if (dateOut != null) {
                if (dateIn.before(dateOut)) {
                    returnArr[0] = arr[2];
                    returnArr[1] = "已流向";
                } else {
                    returnArr[0] = arr[0];
                    returnArr[1] = "签收";
                }
            } else {
                returnArr[0] = arr[0];
                returnArr[1] = "签收";
            }
        } else if (arr[2] != null && !"".equals(arr[2])) {
            // Only an outbound holder is known, so the item is reported as having flowed to it.
            returnArr[0] = arr[2];
            returnArr[1] = "已流向";
        }
        return returnArr;

    }

    @Override
    public String codeQueryIVR(String phone, String fromChannel, String code,
                               String searchthrough, String systemId, String dummy, HttpServletRequest request) {
        // Plain delegation: IVR callers get exactly the codeQuery behaviour and replies.
        return codeQuery(phone, fromChannel, code, searchthrough, systemId, dummy, request);
    }

    /**
     * type 1 expects a Product and type 2 a CodeStatus; any other type does nothing, and a
     * mismatched object raises ClassCastException.
     */
    private void setQueryCount(Object obj, int type) {
        if (type == 1) {
            Product p = (Product) obj;
            // A Product with no first-query time has its count reset to 0, even if a count is
            // stored.
            if (p.getFirstQuery() == null) {
                p.setQueryCount(0);
            }
        } else if (type == 2) {
            CodeStatus cs = (CodeStatus) obj;
            // A CodeStatus count is only defaulted from null; its first-query time is not
            // consulted.
            if (cs.getQueryCount() == null) {
                cs.setQueryCount(0);
            }
        }
    }

    /**
     * 码查询接口(微信)
     *
     * @param code    监管码
     * @param request 请求
     * @return 查询结果报文
     */
    @Override
    public String codeQueryWeiXin(String code, HttpServletRequest request) {

        // Type "0" takes the default branch of ipLimit, so this path gets both the IP check and
        // the daily counter; a non-null reply is returned before logging.
        String str = ipLimit(request.getRemoteAddr(), "0", "weixin");
        if (str != null) {
            return str;
        }

        // 插入查询日志
        insertQueryLog(null, code, "weixin", request.getRemoteAddr(), "0");
        // Unlike codeQuery, no length or prefix checks are made; the code goes straight to the
        // lookup.
        String returnStr = "";
        try {
            // Uses the small-code lookup instead of getCodeInfo.
            CodeInfoDTO codeInfo = codeStatusService.getCodeInfoForSmallCode(code);
            Product product = codeInfo.getProduct();

            Map<String, Object> mapParam = new HashMap<String, Object>();

            // Same Product-first rule and holder logic as the SMS branch of codeQuery, with extra
            // fields for the weixin reply.
            if (product != null) {
                setQueryCount(product, 1);
                //查询次数
                int qn = product.getQueryCount() == null ? 0 : product.getQueryCount();
                mapParam.put("firstQueryDateTime", product.getFirstQuery());

                CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();
                PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);
                mapParam.put("productEnt", p == null ? "" : p.getUserName());
                mapParam.put("productDate", codeproduceInfo.getProductDate());

                mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                mapParam.put("date", codeproduceInfo.getExprieDate());
                // Batch, function text, specification and approval number are added only for the
                // weixin reply.
                mapParam.put("batch", codeproduceInfo.getProductBatchNo());
                mapParam.put("desc", drugEntBaseInfo.getDrugBaseInfo().getDrugFun());
                mapParam.put("specifications", drugEntBaseInfo.getDrugBaseInfo().getPhysicInfo());
                // Without approval data the licence field is empty instead of failing.
                mapParam.put("license", drugEntBaseInfo.getDrugApprovalInfo() == null ? "" : drugEntBaseInfo.getDrugApprovalInfo().getApprovalNo());

                String[] arr = null;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                if ("I".equalsIgnoreCase(product.getStatus())) {
                    if (StringUtils.isNotBlank(product.getLastOperEntId())) {
                        arr = new String[6];
                        arr[0] = puserEntInfoService.getPuserEntInfoByRefEntId(product.getLastOperEntId()).getUserName();
                        arr[1] = sdf.format(new Date());
                    }
                } else if ("O".equalsIgnoreCase(product.getStatus())) {
                    if (StringUtils.isNotBlank(product.getContactEntId())) {
                        arr = new String[6];
                        arr[2] = puserEntInfoService.getPuserEntInfoByEntId(product.getContactEntId()).getUserName();
                        arr[3] = sdf.format(new Date());
                    }
                } else {
                    arr = new String[6];
                }


                if (arr == null)
                    arr = getLastEntName(code);

                if ((arr[0] == null || "".equals(arr[0])) && (arr[2] == null || "".equals(arr[2]))) {
                    mapParam.put("do", "已由“" + mapParam.get("productEnt") + "”生产");
                } else if (arr[0] != null && !"".equals(arr[0])) {
                    Date dateIn = sdf.parse(arr[1]);
                    Date dateOut = null;
                    if (arr[3] != null && !"".equals(arr[3]))
                        dateOut = sdf.parse(arr[3]);
                    if (dateOut != null) {
                        if (dateIn.before(dateOut)) {
                            mapParam.put("do", "已流向“" + arr[2] + "”");
                        } else {
                            mapParam.put("do", "已被“" + arr[0] + "”签收");
                        }
                    } else {
                        mapParam.put("do", "已被“" + arr[0] + "”签收");
                    }

                } else {
                    mapParam.put("do", "已流向“" + arr[2] + "”");
                }


                if (arr[4] != null && !"".equals(arr[4])) {
                    mapParam.put("saleTime", arr[5]);
                }

                // The code is passed on so the reply's detail link points at this code.
                returnStr = getResultStrWeiXin(qn, mapParam, code);

                updateProduct(qn + 1, product);
            } else {
                // 查询CodeStatus表数据
                CodeStatus codeStatus = codeInfo.getCodeStatus();
                // Codes known only through CodeStatus use the same rendering and count update.
                if (codeStatus != null) {
                    setQueryCount(codeStatus, 2);
                    //查询次数
                    int qn = codeStatus.getQueryCount() == null ? 0 : codeStatus.getQueryCount();
                    mapParam.put("firstQueryDateTime", codeStatus.getFirstQuery());

                    CodeProduceInfo codeproduceInfo = codeInfo.getCodeProduceInfo().get(0);
                    DrugEntBaseInfo drugEntBaseInfo = drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(codeproduceInfo.getDrugEntBaseInfoId());
                    String entIdStr = codeproduceInfo.getCurrEntId() == null ? drugEntBaseInfo.getEntId() : codeproduceInfo.getCurrEntId();

                    PUserEntInfo p = puserEntInfoService.getPuserEntInfoByEntId(entIdStr);
                    mapParam.put("productEnt", p == null ? "" : p.getUserName());
                    mapParam.put("productDate", codeproduceInfo.getProductDate());

                    mapParam.put("productName", drugEntBaseInfo.getDrugBaseInfo().getPhysicName());
                    mapParam.put("date", codeproduceInfo.getExprieDate());
                    mapParam.put("batch", codeproduceInfo.getProductBatchNo());
                    mapParam.put("desc", drugEntBaseInfo.getDrugBaseInfo().getDrugFun());
                    mapParam.put("specifications", drugEntBaseInfo.getDrugBaseInfo().getPhysicInfo());
                    mapParam.put("license", drugEntBaseInfo.getDrugApprovalInfo() == null ? "" : drugEntBaseInfo.getDrugApprovalInfo().getApprovalNo());

                    String[] arr = null;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                    if ("I".equalsIgnoreCase(codeStatus.getStatus())) {
                        if (StringUtils.isNotBlank(codeStatus.getLastOperEntId())) {
                            arr = new String[6];
                            arr[0] = puserEntInfoService.getPuserEntInfoByRefEntId(codeStatus.getLastOperEntId()).getUserName();
                            arr[1] = sdf.format(new Date());
                        }
                    } else if ("O".equalsIgnoreCase(codeStatus.getStatus())) {
                        if (StringUtils.isNotBlank(codeStatus.getContactEntId())) {
                            arr = new String[6];
                            arr[2] = puserEntInfoService.getPuserEntInfoByEntId(codeStatus.getContactEntId()).getUserName();
                            arr[3] = sdf.format(new Date());
                        }
                    } else {
                        arr = new String[6];
                    }


                    if (arr == null)
                        arr = getLastEntName(code);

                    if ((arr[0] == null || "".equals(arr[0])) && (arr[2] == null || "".equals(arr[2]))) {
                        mapParam.put("do", "已由“" + mapParam.get("productEnt") + "”生产");
                    } else if (arr[0] != null && !"".equals(arr[0])) {
                        Date dateIn = sdf.parse(arr[1]);
                        Date dateOut = null;
                        if (arr[3] != null && !"".equals(arr[3]))
                            dateOut = sdf.parse(arr[3]);
                        if (dateOut != null) {
                            if (dateIn.before(dateOut)) {
                                mapParam.put("do", "已流向“" + arr[2] + "”");
                            } else {
                                mapParam.put("do", "已被“" + arr[0] + "”签收");
                            }
                        } else {
                            mapParam.put("do", "已被“" + arr[0] + "”签收");
                        }

                    } else {
                        mapParam.put("do", "已流向“" + arr[2] + "”");
                    }


                    if (arr[4] != null && !"".equals(arr[4])) {
                        mapParam.put("saleTime", arr[5]);
                    }

                    returnStr = getResultStrWeiXin(qn, mapParam, code);

                    updateCodeStatus(qn + 1, codeStatus);
                } else {
                    // retcode 1 means no record was found for the code.
                    returnStr = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><info><retcode>1</retcode></info>";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log4j.error("", e);

            // retcode -1 covers every failure after the IP check and the logging.
            returnStr = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><info><retcode>-1</retcode></info>";
        }
        return returnStr;
    }

    private String getResultStrWeiXin(int queryCount, Map<String, Object> mapParam, String code) throws UnsupportedEncodingException {
        // Each Chinese label in the template is a placeholder replaced below, and retcode is
        // always 0 on this path.
        String template = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><info><retcode>0</retcode><title>药品名称</title><thumb_url>图片缩略图</thumb_url>" +
                "<manufacturer>生产企业</manufacturer><status>药品状态</status><production_batch>生产批次</production_batch><production_date>生成日期</production_date>" +
                "<expiry_date>有效期日期</expiry_date><desc>简要描述</desc><category>药品分类</category><specifications>制剂规格</specifications><license_number>批准文号</license_number>" +
                "<production_url>详情页</production_url></info>";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // Values are placed in the XML without escaping; the production date is left empty when
        // absent, while name, batch, expiry date and the other fields must not be null.
        template = template.replace("药品名称", (String) mapParam.get("productName"))
                .replace("图片缩略图", "")
                .replace("生产企业", (String) mapParam.get("productEnt"))
                .replace("药品状态", "该药品" + mapParam.get("do"))
                .replace("生产批次", (String) mapParam.get("batch"))
                .replace("生成日期", mapParam.get("productDate") == null ? "" : sdf.format((Date) mapParam.get("productDate")))
                .replace("有效期日期", (String) mapParam.get("date"))
                .replace("简要描述", mapParam.get("desc") == null ? "" : (String) mapParam.get("desc"))
                .replace("药品分类", "")
                .replace("制剂规格", (String) mapParam.get("specifications"))
                .replace("批准文号", (String) mapParam.get("license"))
                .replace("详情页", MailPropertiesUtil.getProperty("QUERY_DETAIL_PAGE_URL", defaultDetailPageUrl).replace("[replace_code_url]",
                        URLEncoder.encode(MailPropertiesUtil.getProperty("QUERY_DETAIL_CODE_URL", defaultDetailCodeUrl) + code, "UTF-8")));

        return template;
    }

    /**
     * Returns null when the request may proceed, or the reply to send back; type "1" and "2" only
     * check the IP, any other type also counts the query.
     */
    private String ipLimit(String ip, String type, String systemId) {
        String s = null;
        // An empty or blank property allows every address.
        String requestIps = MailPropertiesUtil.getProperty("MEN_HEALTH_MANAGER_REQUEST_IP", "");

        Map<String, String> map = new HashMap<String, String>();
        boolean ipAllowed = false;
        if (StringUtils.isNotBlank(requestIps)) {
            // Entries are matched exactly as written, so spaces after commas become part of an
            // address.
            for (String key : requestIps.split(",")) {
                map.put(key, null);
            }

            if (map.containsKey(ip)) {
                ipAllowed = true;
            }
        } else {
            // No list configured, so the IP check passes.
            ipAllowed = true;
        }

        // For types "1" and "2" the reply uses the codeQuery and bare result forms, and no count
        // is kept.
        if ("1".equals(type)) {
            if (!ipAllowed) {
                s = "<codeQuery><result>-4</result><extraInfo>0</extraInfo></codeQuery>";
            }
        } else if ("2".equals(type)) {
            if (!ipAllowed) {
                s = "<result>-4</result>";
            }
        } else {
            // retcode -2 marks a refused address.
            if (!ipAllowed) {
                s = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><info><retcode>-2</retcode></info>";
            } else {
                String nowDate = new SimpleDateFormat("yyyyMMdd")
                        .format(new Date());
                // The counter is keyed by day in yyyyMMdd form and by systemId, so each system
                // starts a fresh count each day.
                int num = ivrCodeService.findSearchCount(nowDate, systemId);
                if (num == 0) {
                    // 新建当前数据
                    ivrCodeService.saveSearchCount(nowDate, systemId);
                } else {
                    // The daily limit defaults to 1,000,000; a non-numeric value makes parseInt
                    // throw, and since codeQueryWeiXin calls this outside its try block, the
                    // exception leaves that method.
                    String maxCount = MailPropertiesUtil.getProperty("QUERY_COUNT_FOR_WEIXIN", "1000000");

                    // A return of 0 updated rows is answered with retcode -3.
                    int updateCount = ivrCodeService.updateSearchCount(nowDate, systemId, Integer.parseInt(maxCount));
                    if (updateCount == 0) {
                        s = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><info><retcode>-3</retcode></info>";
                    }
                }
            }
        }
        return s;
    }

    /**
     * Builds the log entry, whose fields depend on whether the query came through the weixin path
     * (searchthrough "0").
     */
    private void insertQueryLog(String phone, String code, String systemId, String address, String searchthrough) {
        log4j.debug("in CodeQuery insertQueryLog ");
        HashMap<String, String> map = new HashMap<String, String>();
        // For searchthrough "0" the caller is identified by its remote address, otherwise by the
        // phone argument.
        map.put("from", "0".equals(searchthrough) ? address : phone);
        map.put("code", code);
        map.put("systemId", systemId);
        // Non-weixin queries keep the remote address here; weixin queries leave it null, having
        // already used it above.
        map.put("other", "0".equals(searchthrough) ? null : address);
        // Called only after the request passed validation, so rejected codes are never logged.
        logService.putLog(map);
        log4j.debug("CodeQuery insertQueryLog code" + code + " systemId" + systemId);
    }

}
