/*
 * Answers client queries about drug trace codes by combining code records, drug master data,
 * enterprise names and bills into reply objects. getCodeInfo and getCodeInfoList split a delimited
 * code string, load all records in one call to codeStatusService, and turn each record's produce
 * entries into client DTOs whose coded fields are translated through the dictionary service.
 * piatsCodeQuery handles comma-separated codes one at a time and returns one result per code. Each
 * result holds base drug info, produce batches and details that depend on the code's status; a
 * conversion failure becomes an error result for that code alone. The injected services must be
 * set through the setters before any query runs, while dictionary lookups fetch their bean from
 * Global at call time.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.core.model.CodeProfile;
import cn.mellazo.core.model.DrugBaseInfo;
import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.framework.core.web.context.Global;
import cn.mellazo.piats.drug.bill.model.BillIdentity;
import cn.mellazo.piats.drug.bill.model.BillOut;
import cn.mellazo.piats.drug.bill.model.CodeToBill;
import cn.mellazo.piats.drug.bill.model.types.BillType;
import cn.mellazo.piats.drug.bill.service.BillService;
import cn.mellazo.piats.drug.bill.util.BillTypeUtil;
import cn.mellazo.piats.drug.core.dto.CodeInfoDTO;
import cn.mellazo.piats.drug.core.dto.CodeInfoToClientDTO;
import cn.mellazo.piats.drug.core.dto.CodeInfoToClientListDTO;
import cn.mellazo.piats.drug.core.dto.CodeProduceInfoDTO;
import cn.mellazo.piats.drug.core.dto.CodeProfileDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeBaseInfoDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeInfoDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeProduceInfoDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeQueryResponseDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeQueryResultDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeStatusInfoDTO;
import cn.mellazo.piats.drug.core.model.CodeActiveInfoList;
import cn.mellazo.piats.drug.core.model.CodeProduceInfo;
import cn.mellazo.piats.drug.core.model.CodeStatus;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeProduceInfoNum;
import cn.mellazo.piats.drug.core.model.Product;
import cn.mellazo.piats.drug.core.service.CodeActiveInfoListService;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.DrugBaseInfoService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;
import cn.mellazo.piats.drug.core.webservice.CodeInfoWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.util.StringHelper;

public class CodeInfoWebServiceImpl implements CodeInfoWebService
{
    private Logger log = Logger.getLogger(CodeInfoWebServiceImpl.class);

    /**
     * Supplies both the batched records used by getCodeInfoList and the per-code CodeInfoDTO used
     * by piatsCodeQuery.
     */
    private CodeStatusService codeStatusService;

    /**
     * Resolves enterprise ids to user records; the record's user name becomes the enterprise name
     * shown to the client.
     */
    private PuserEntInfoService puserEntInfoService;

    /**
     * Loads the activation batch whose enterprise drug record anchors the base info built in
     * piatsCodeQuery.
     */
    private CodeActiveInfoListService codeActiveInfoListService;

    private DrugBaseInfoService drugBaseInfoService;

    /**
     * Provides the code-to-bill links and the outbound bills that getNewestBillOut compares by
     * creation time.
     */
    private BillService billService;
    
    /**
     * Used here only for the medical-insurance relation query that sets isMedicareDrug.
     */
    private DrugEntBaseInfoService drugEntBaseInfoService;

    public DrugEntBaseInfoService getDrugEntBaseInfoService() {
		return drugEntBaseInfoService;
	}

	public void setCodeActiveInfoListService(
            CodeActiveInfoListService codeActiveInfoListService)
    {
        this.codeActiveInfoListService = codeActiveInfoListService;
    }

    public void setDrugBaseInfoService(DrugBaseInfoService drugBaseInfoService)
    {
        this.drugBaseInfoService = drugBaseInfoService;
    }

    public void setDrugEntBaseInfoService(DrugEntBaseInfoService drugEntBaseInfoService)
	{
		this.drugEntBaseInfoService = drugEntBaseInfoService;
	}

	public CodeActiveInfoListService getCodeActiveInfoListService()
    {
        return codeActiveInfoListService;
    }

    public PuserEntInfoService getPuserEntInfoService()
    {
        return puserEntInfoService;
    }

    public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService)
    {
        this.puserEntInfoService = puserEntInfoService;
    }

    public DrugBaseInfoService getDrugBaseInfoService()
    {
        return drugBaseInfoService;
    }

    public BillService getBillService()
    {
        return billService;
    }

    public void setBillService(BillService billService)
    {
        this.billService = billService;
    }

    /**
     * 根据码获得码详细信息
     */
    public CodeInfoToClientDTO getCodeInfo(String code)
    {
        // Passes a null separator, so the comma default applies; a string holding several
        // comma-separated codes is queried in full, but only the first DTO is returned. The result
        // is null when the list call returns null or finds nothing.
        CodeInfoToClientListDTO dto = getCodeInfoList(code, null);
        List<CodeInfoToClientDTO> list = dto == null ? null : dto.getList();
        return list == null || list.size() == 0 ? null : list.get(0);
    }

    /*
     * 处理向客户端返回的实例数列
     */
    public CodeInfoToClientListDTO getCodeInfoList(String code, String splitChar)
    {
        // Empty input and the literal two-quote string both return null rather than an empty list,
        // and callers must expect that.
        if (StringHelper.isEmpty(code) || "''".equals(code))
        {
            return null;
        }

        String[] codeArr = null;

        if (StringUtils.isEmpty(splitChar))
        {
            splitChar = ",";
        }
        // String.split treats the separator as a regular expression, so characters such as "." or
        // "|" keep their regex meaning instead of matching literally.
        codeArr = code.split(splitChar);

        // All codes go to the service in a single call instead of one lookup per code.
        List<PiatsCodeInfo> piatsCodeInfoList = codeStatusService.getPiatsCodeInfoByCodes(codeArr);
        List<CodeInfoToClientDTO> list = new ArrayList<CodeInfoToClientDTO>();

        for (PiatsCodeInfo piatsCodeInfo : piatsCodeInfoList)
        {
            CodeInfoToClientDTO codeInfoToClientDTO = this.convertModelToDTO(piatsCodeInfo);
            list.add(codeInfoToClientDTO);
        }

        // Writes two names of every produce entry to the debug log; it has no effect on the
        // returned DTO.
        for(CodeInfoToClientDTO c : list)
        {
        	for(CodeProduceInfoDTO d : c.getCodeProduceInfo())
        	{
        		log.debug(d.getDrugPhysicName());
        		log.debug(d.getProductName());
        	}
        }
        CodeInfoToClientListDTO dto = new CodeInfoToClientListDTO();
        dto.setList(list);
        return dto;
    }

    /*
     * 转换PiatsCodeInfo对象为CodeInfoToClientDTO
     */
    private CodeInfoToClientDTO convertModelToDTO(PiatsCodeInfo piatsCodeInfo)
    {
        // Null input yields null. A record with no produce list yields a DTO holding only code,
        // package level and parent code, with no produce list set. Otherwise each produce entry
        // becomes one CodeProduceInfoDTO. Its data is read from the chain of produce info,
        // enterprise drug record, approval info and drug base info, and four coded fields are
        // turned into labels by convert.
        CodeInfoToClientDTO codeInfoToClientDTO = null;

        if (piatsCodeInfo != null)
        {
            codeInfoToClientDTO = new CodeInfoToClientDTO();
            codeInfoToClientDTO.setCode(piatsCodeInfo.getCode());
            codeInfoToClientDTO.setPackageLevel(piatsCodeInfo.getPackageLevel());
            codeInfoToClientDTO.setParentCode(piatsCodeInfo.getParentCode());

            List<PiatsCodeProduceInfoNum> list = piatsCodeInfo.getProduceInfoList();
            if (list != null)
            {
                List<CodeProduceInfoDTO> codeProduceInfo = new ArrayList<CodeProduceInfoDTO>();

                for (PiatsCodeProduceInfoNum p : list)
                {
                    CodeProduceInfoDTO c = new CodeProduceInfoDTO();

                    c.setAuthorizedNo(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo()
                            .getApprovalNo());
                    c.setDrugId(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugEntBaseInfoId());
                    c.setDrugNum(p.getProduceNums());
                    c.setDrugPhysicName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo()
                            .getDrugBaseInfo().getPhysicName());
                    c.setEan(p.getCodeProduceInfo().getDrugEntBaseInfo().getEan13Code());
                    // The enterprise currently holding the batch is preferred, for both id and
                    // name. The drug's owning enterprise is used only when no current holder is
                    // recorded.
                    String curEntId = p.getCodeProduceInfo().getCurrEntId();
                    if (curEntId == null)
                    {
                        curEntId = p.getCodeProduceInfo().getDrugEntBaseInfo().getEntId();
                    }
                    c.setEntId(curEntId);
                    // This runs one enterprise lookup per produce entry. An id with no enterprise
                    // record leaves the name unset.
                    PUserEntInfo ent = puserEntInfoService.getPuserEntInfoByEntId(curEntId);
                    c.setEntName(ent == null ? null : ent.getUserName());
                    c.setExprieDate(p.getCodeProduceInfo().getExprieDate());
                    c.setPhysicCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getPhysicCode());
                    c.setPhysicDetailType(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo()
                            .getDrugBaseInfo().getPhysicDetailType());
                    // Dictionary type 2 selects the PHYSIC_TYPE table.
                    c.setPhysicType(this.convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo()
                            .getDrugBaseInfo().getPhysicType(),
                            2));
                    c.setPkgNum(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgNum());
                    c.setPkgSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgSpec());
                    // The package unit is read as a short and widened back to int for the PKG_UNIT
                    // lookup (type 0).
                    c.setPkgSpecUnit(this.convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgUnit().shortValue(),
                            0));
                    c.setPrepnSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo()
                            .getPrepnSpec());
                    // Type 1 looks the preparation type up in PREPN_TYPE; below, type 3 looks the
                    // preparation unit up in PREPN_UNIT.
                    c.setPrepnType(this.convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo()
                            .getDrugBaseInfo().getPrepnType(),
                            1));
                    c.setPrepnUnit(this.convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPrepnUnit().shortValue(),
                            3));
                    c.setProduceInfoId(p.getCodeProduceInfo().getProduceInfoId());
                    c.setProductBatchNo(p.getCodeProduceInfo().getProductBatchNo());
                    c.setProductCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getProdCode());
                    c.setProductDate(p.getCodeProduceInfo().getProductDate());
                    c.setProductName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getProdName());
                    // Profiles of the enterprise drug record are copied by returnList; a null
                    // profile list stays null on the DTO.
                    c.setResCodeInfo(this.returnList(p.getCodeProduceInfo().getDrugEntBaseInfo().getCodeProfiles()));
                    codeProduceInfo.add(c);
                }

                codeInfoToClientDTO.setCodeProduceInfo(codeProduceInfo);
            }
        }

        return codeInfoToClientDTO;
    }

    /*
     * 转换字典表代码名称
     */
    private String convert(int code, int type)
    {
        // The type number picks the dictionary: 0 PKG_UNIT, 1 PREPN_TYPE, 2 PHYSIC_TYPE, 3
        // PREPN_UNIT. Any other type returns an empty string without a lookup. For example,
        // convert(code, 1) returns the PREPN_TYPE entry for that code. The service bean is fetched
        // from Global on every call instead of being injected.
        switch (type)
        {
        case 0:
            return ((CommonDicService) Global.getBean("commonDicService")).getDicValue(code,
                    "PKG_UNIT");
        case 1:
            return ((CommonDicService) Global.getBean("commonDicService")).getDicValue(code,
                    "PREPN_TYPE");
        case 2:
            return ((CommonDicService) Global.getBean("commonDicService")).getDicValue(code,
                    "PHYSIC_TYPE");
        case 3:
            return ((CommonDicService) Global.getBean("commonDicService")).getDicValue(code,
                    "PREPN_UNIT");
        default:
            return "";
        }
    }

    /**
     * 处理返回客户端的资源码编码信息
     */
    private List<CodeProfileDTO> returnList(List<CodeProfile> list)
    {
        // A null list returns null and an empty list returns an empty list, so callers can tell
        // "no profiles loaded" apart from "no profiles".
        List<CodeProfileDTO> rlist = null;
        if (list != null)
        {
            rlist = new ArrayList<CodeProfileDTO>();
            for (CodeProfile code : list)
            {
                CodeProfileDTO codeDto = new CodeProfileDTO();
                codeDto.setCodeLevel(code.getCodeLevel());
                // The code prefix is parsed as the numeric version, so "1" becomes 1.0. A
                // non-numeric prefix throws NumberFormatException, which ends the whole
                // getCodeInfoList call.
                codeDto.setCodeVersion(Double.parseDouble(code.getCodePrefix()));
                codeDto.setPkgRatio(code.getPkgRatio());
                codeDto.setResCode(code.getResCode());
                rlist.add(codeDto);
            }
            return rlist;
        }
        return rlist;
    }

    public CodeStatusService getCodeStatusService()
    {
        return codeStatusService;
    }

    public void setCodeStatusService(CodeStatusService codeStatusService)
    {
        this.codeStatusService = codeStatusService;
    }

    /**
     * 根据药品追溯码查询药品来源和去向
     */
    public PiatsCodeQueryResponseDTO piatsCodeQuery(String entId, String cardNo, String piatsCodes)
    {
        // Each comma-separated code is looked up and converted on its own, and the results keep
        // the input order. A null piatsCodes string throws before any code is processed.
        PiatsCodeQueryResponseDTO response = new PiatsCodeQueryResponseDTO();
        List<PiatsCodeQueryResultDTO> piatsCodeQueryResultList = new ArrayList<PiatsCodeQueryResultDTO>();
        String[] piatsCodesArr = piatsCodes.split(",");

        for (String piatsCode : piatsCodesArr)
        {
            // This lookup sits outside the try, so an exception here ends the whole call and
            // discards results already built for earlier codes.
            CodeInfoDTO codeInfoDTO = codeStatusService.getCodeInfo(piatsCode);
            try {
	            PiatsCodeQueryResultDTO piatsCodeQueryResult = this.convertCodeInfoDTOToPiatsCodeInfo(codeInfoDTO,
	                    piatsCode);
	            piatsCodeQueryResult.setPiatsCode(piatsCode);
	            piatsCodeQueryResultList.add(piatsCodeQueryResult);
            }
            catch (Exception e) {
            	PiatsCodeQueryResultDTO piatsCodeQueryResult = new PiatsCodeQueryResultDTO();
	            piatsCodeQueryResult.setErrCode("-1");
	            piatsCodeQueryResult.setErrMsg("系统异常");
	            piatsCodeQueryResult.setPiatsCode(piatsCode);
	            piatsCodeQueryResult.setSuccessFlag("2");
	            piatsCodeQueryResultList.add(piatsCodeQueryResult);
			}
        }
        response.setPiatsCodeQueryResultList(piatsCodeQueryResultList);
        return response;
    }

    /**
     * 将CodeInfoDTO转为前端需要的格式
     * 
     * @param codeInfoDTO 码信息
     * @param piatsCode 需要查询的药品追溯码
     */
    private PiatsCodeQueryResultDTO convertCodeInfoDTOToPiatsCodeInfo(CodeInfoDTO codeInfoDTO, String piatsCode)
    {
        // Builds the result in four parts: the status source, then the activation batch and drug
        // base info, then the produce batches, then fields that depend on the status. A null
        // codeInfoDTO throws at the first read, and piatsCodeQuery reports that as a system error.
        PiatsCodeQueryResultDTO piatsCodeQueryResult = new PiatsCodeQueryResultDTO();
        PiatsCodeInfoDTO piatsCodeInfo = new PiatsCodeInfoDTO();
        PiatsCodeBaseInfoDTO piatsCodeBaseInfo = new PiatsCodeBaseInfoDTO();
        List<PiatsCodeProduceInfoDTO> piatsCodeProduceInfoList = new ArrayList<PiatsCodeProduceInfoDTO>();
        PiatsCodeStatusInfoDTO piatsCodeStatusInfo = new PiatsCodeStatusInfoDTO();

        // 取状态信息
        CodeStatus codeStatus = codeInfoDTO.getCodeStatus();
        Product product = codeInfoDTO.getProduct();
        DrugEntBaseInfo drugEntBaseInfo = null;
        String codeActiveInfoId = "";
        String lastOperEntId = "";

        // The status fields come from CodeStatus when one exists and otherwise from Product. When
        // neither exists, the code is reported as not found or not activated (flag "1") and
        // nothing else is filled.
        if (codeStatus != null)
        {
            codeActiveInfoId = codeStatus.getCodeActiveInfoId();
            lastOperEntId = codeStatus.getLastOperEntId();
            piatsCodeStatusInfo.setStatus(codeStatus.getStatus());
        }
        else
        {
            if (product == null)
            {
                piatsCodeQueryResult.setErrCode("1");
                piatsCodeQueryResult.setErrMsg("您好，您所查询的监管码不存在或未激活！");
                piatsCodeQueryResult.setSuccessFlag("1");
                return piatsCodeQueryResult;
            }
            codeActiveInfoId = product.getCodeActiveInfoId();
            lastOperEntId = product.getLastOperEntId();
            piatsCodeStatusInfo.setStatus(product.getStatus());
        }

        // 取得产品批信息,查询产品信息
        CodeActiveInfoList codeActiveInfoList = null;
        // Any exception while loading the batch, including a null batch record, is reported as not
        // found or not activated instead of a system error.
        try
        {
            codeActiveInfoList = codeActiveInfoListService.getCodeActiveInfoById(codeActiveInfoId);
            drugEntBaseInfo = codeActiveInfoList.getDrugEntBaseInfo();
        }
        catch (Exception ex)
        {
            piatsCodeQueryResult.setErrCode("1");
            piatsCodeQueryResult.setErrMsg("您好，您所查询的监管码不存在或未激活！");
            piatsCodeQueryResult.setSuccessFlag("1");
            return piatsCodeQueryResult;
        }

        // The drug base info is fetched separately by id rather than through the approval info of
        // the enterprise record.
        String drugBaseInfoId = drugEntBaseInfo.getDrugBaseInfoId();
        DrugBaseInfo drugBaseInfo = drugBaseInfoService.getDrugBaseInfoByInfoId(drugBaseInfoId);

        // 配置PiatsCodeBaseInfo
        piatsCodeBaseInfo.setDrugEntBaseInfoId(drugEntBaseInfo.getDrugEntBaseInfoId());
        piatsCodeBaseInfo.setPackageSpec(drugEntBaseInfo.getPkgSpec());
        piatsCodeBaseInfo.setPhysicName(drugBaseInfo.getPhysicName());
        piatsCodeBaseInfo.setPrepnSpec(drugBaseInfo.getPrepnSpec());
        piatsCodeBaseInfo.setPrepnType(drugBaseInfo.getPrepnTypeDesc());
        piatsCodeBaseInfo.setProduceEntSeqNo(codeActiveInfoList.getCurrEntId());
        piatsCodeBaseInfo.setApproveNo(drugEntBaseInfo.getDrugApprovalInfo().getApprovalNo());

        // 医保判断
        List midList = drugEntBaseInfoService.queryMiDrugEntRel(drugEntBaseInfo.getDrugEntBaseInfoId());
        if (midList != null && midList.size() > 0)
        {
            piatsCodeBaseInfo.setIsMedicareDrug("1");
        }
        else
        {
            piatsCodeBaseInfo.setIsMedicareDrug("0");
        }

        // 配置PiatsCodeProduceInfo
        List<CodeProduceInfo> codeProduceInfoList = codeInfoDTO.getCodeProduceInfo();
        if (codeProduceInfoList != null)
        {
            for (CodeProduceInfo codeProduceInfo : codeProduceInfoList)
            {
                PiatsCodeProduceInfoDTO piatsCodeProduceInfo = new PiatsCodeProduceInfoDTO();
                piatsCodeProduceInfo.setBatchNo(codeProduceInfo.getProductBatchNo());
                piatsCodeProduceInfo.setExpireDate(codeProduceInfo.getExprieDate());
                // The production date is formatted as eight digits, year then month then day, with
                // a new formatter for each entry.
                String dateString = new SimpleDateFormat("yyyyMMdd").format(codeProduceInfo.getProductDate());// 生产日期
                piatsCodeProduceInfo.setProduceDate(dateString);
                // The produce enterprise is the batch's current holder; an unknown id leaves the
                // name null.
                PUserEntInfo produceEnt = puserEntInfoService.getPuserEntInfoByEntId(codeProduceInfo.getCurrEntId());
                piatsCodeProduceInfo.setProduceEntName(produceEnt == null ? null : produceEnt.getUserName());
                // Code and preparation counts are always sent as empty strings.
                piatsCodeProduceInfo.setCodeCount("");
                piatsCodeProduceInfo.setPrepnCount("");

                piatsCodeProduceInfoList.add(piatsCodeProduceInfo);
            }
        }

        // 配置PiatsCodeStatusInfo
        // 库存码
        String status = piatsCodeStatusInfo.getStatus();

        if ("I".equals(status))
        {
            // The last operating enterprise is first looked up by reference id and then by
            // enterprise id; if neither lookup finds it, the name stays unset.
            PUserEntInfo pUserEntInfo = puserEntInfoService.getPuserEntInfoByRefEntId(lastOperEntId);
            if (pUserEntInfo == null)
            {
                pUserEntInfo = puserEntInfoService.getPuserEntInfoByEntId(lastOperEntId);
            }
            if (pUserEntInfo != null)
            {
                piatsCodeStatusInfo.setInEntName(pUserEntInfo.getUserName());
            }
        }
        // 出库码
        else if ("O".equals(status))
        {
            // The recipient comes from the newest outbound bill of the code or its parent codes.
            // When no bill is found, or its recipient id is an empty string, the recipient name is
            // left unset.
            BillOut billOut = getNewestBillOut(piatsCode);
            if (billOut == null || "".equals(billOut.getToUserId()))
            {

            }
            else
            {
                piatsCodeStatusInfo.setToEntName(puserEntInfoService
                        .getPuserEntInfoByEntId(billOut.getToUserId()).getUserName());
            }
        }

        // 销售码
        else if ("S".equals(status))
        {
            BillOut billOut = getNewestBillOut(piatsCode);
            if (billOut == null || "".equals(billOut.getFromUserId()))
            {

            }
            else
            {
                // The sale time is the bill's creation time formatted as year, month, day, hour,
                // minute and second, and the seller is the bill's sending user.
                String saledTime = new SimpleDateFormat("yyyyMMddHHmmss").format(billOut.getCrtDate());
                piatsCodeStatusInfo.setSaledTime(saledTime);
                piatsCodeStatusInfo.setSaledEntName(puserEntInfoService.getPuserEntInfoByEntId(
                        billOut.getFromUserId()).getUserName());
            }
        }

        else if ("R".equals(status))
        {
            piatsCodeStatusInfo.setOddBalance("");
            piatsCodeStatusInfo.setOddSaled("");
            piatsCodeStatusInfo.setPkgNum("");
            piatsCodeStatusInfo.setOddUnit("");
        }

        piatsCodeInfo.setPiatsCodeBaseInfo(piatsCodeBaseInfo);
        piatsCodeInfo.setPiatsCodeProduceInfoList(piatsCodeProduceInfoList);
        piatsCodeInfo.setPiatsCodeStatusInfo(piatsCodeStatusInfo);

        // With a Product, the package level and flag come from it, and the flag's name must parse
        // as an integer or the code becomes a system error. With only a CodeStatus, the level is 1
        // and the flag is 0.
        if (codeInfoDTO.getProduct() != null)
        {
            piatsCodeInfo.setPackageLevel(codeInfoDTO.getProduct().getPackageLevel());
            piatsCodeInfo.setFlag(Integer.parseInt(codeInfoDTO.getProduct().getFlag().getName()));
        }
        else if (codeInfoDTO.getCodeStatus() != null)
        {
            piatsCodeInfo.setPackageLevel(1);
            piatsCodeInfo.setFlag(0);
        }
        else
        {
            piatsCodeInfo.setPackageLevel(0);
            piatsCodeInfo.setFlag(0);
        }

        piatsCodeQueryResult.setPiatsCodeInfo(piatsCodeInfo);
        // successFlag "0" marks a fully built result.
        piatsCodeQueryResult.setSuccessFlag("0");
        return piatsCodeQueryResult;

    }

    /**
     * 获得药品追溯码及其上级码关联的最新出库单
     * 
     * @param code 药品追溯码
     */
    private BillOut getNewestBillOut(String code)
    {
        // The bill service fills the list with code-to-bill links for the code and its parent
        // codes. Only identities whose big bill type is 2 are loaded as outbound bills, and the
        // latest by creation time wins. For bills created at t1 and then t2, the t2 bill is
        // returned. The result is null when no outbound bill is found.
        BillOut bill = null;

        List<CodeToBill> cbList = new ArrayList<CodeToBill>();
        billService.getParentCodeList(code, cbList);

        for (CodeToBill codeToBill : cbList)
        {
            if (codeToBill != null)
            {
                Set<BillIdentity> billIdentityList = codeToBill.getBillIdentityList();
                if (billIdentityList != null && billIdentityList.size() > 0)
                {
                    for (BillIdentity bi : billIdentityList)
                    {
                        BillType bt = bi.getBillType();
                        int bigBillType = BillTypeUtil.getBigBillType(bt);
                        if (bigBillType == 2)
                        {
                            BillOut billOut = billService.getBillOutById(bi.getBillId());
                            if (billOut != null)
                            {
                                // The comparison is strictly after, so among bills with equal
                                // creation times the first one found is kept.
                                if (bill == null || billOut.getCrtDate().after(bill.getCrtDate()))
                                {
                                    bill = billOut;
                                }
                            }
                        }
                    }
                }
            }
        }
        return bill;
    }
}
