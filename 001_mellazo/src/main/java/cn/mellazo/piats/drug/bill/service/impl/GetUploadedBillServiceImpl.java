/*
 * Assembles the full view of one uploaded bill. It finds the bill by serial, type and status for
 * the enterprise itself or for any enterprise under it as regulator, then attaches the bill's
 * codes. It then adds the type-specific part (inbound, outbound or retail, chosen by
 * BillTypeUtil), a drug summary per production record of those codes, and, when upload errors
 * exist, the errors with their details. Every per-type query reuses the same WHERE clause and
 * arguments, so all of them map the same bill row into different DTOs. Production records come
 * from CodeStatusService, and names and dictionary values come from PuserEntInfoService and
 * CommonDicService.
 */
package cn.mellazo.piats.drug.bill.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.piats.drug.bill.model.types.BillType;
import cn.mellazo.piats.drug.bill.service.GetUploadedBillService;
import cn.mellazo.piats.drug.bill.util.BillTypeUtil;
import cn.mellazo.piats.drug.core.dto.BillDTO;
import cn.mellazo.piats.drug.core.dto.BillErrInfoDTO;
import cn.mellazo.piats.drug.core.dto.BillErrInfoDetailDTO;
import cn.mellazo.piats.drug.core.dto.BillInDTO;
import cn.mellazo.piats.drug.core.dto.BillInOutRelationDTO;
import cn.mellazo.piats.drug.core.dto.BillInSpecInfoDTO;
import cn.mellazo.piats.drug.core.dto.BillOutDTO;
import cn.mellazo.piats.drug.core.dto.BillOutSpecInfoDTO;
import cn.mellazo.piats.drug.core.dto.BillRetailOutDTO;
import cn.mellazo.piats.drug.core.dto.BillRetailUserDTO;
import cn.mellazo.piats.drug.core.dto.BillUploadErrDTO;
import cn.mellazo.piats.drug.core.dto.CodeDTO;
import cn.mellazo.piats.drug.core.dto.DrugSumDTO;
import cn.mellazo.piats.drug.core.dto.UploadBillDTO;
import cn.mellazo.piats.drug.core.model.CodeProduceInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeProduceInfoNum;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;

/**
 * 已上传单据: an uploaded bill with its part by type, the drugs of its codes and its upload errors.
 */
public class GetUploadedBillServiceImpl extends JdbcDaoSupport implements GetUploadedBillService {

    /**
     * Looks up each code's production records for the drug summaries. It is set through its setter
     * before use.
     */
    private CodeStatusService codeStatusService;

    private PuserEntInfoService puserEntInfoService;

    /**
     * Turns package unit and preparation type numbers into dictionary text.
     */
    private CommonDicService commonDicService;

    public void setCodeStatusService(CodeStatusService codeStatusService) {
        this.codeStatusService = codeStatusService;
    }

    public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService) {
        this.puserEntInfoService = puserEntInfoService;
    }

    public void setCommonDicService(CommonDicService commonDicService) {
        this.commonDicService = commonDicService;
    }

    /**
     * The bill of the serial, type and processing status that the enterprise keeps, or that an
     * enterprise under the regulator entId keeps; null when there is none.
     */
    public UploadBillDTO getUploadedBillInfo(String entId, String billSerial, Integer billType, String processStatus) {
        // The entId argument is bound twice. It matches either the owner directly or as the
        // GOV_INFO_ID of the owner's enterprise.
        String where = " FROM BILL WHERE BILL_SERIAL = ? AND BILL_TYPE = ? AND STATUS = ? AND (OWNER_ENT_ID = ?"
                + " OR OWNER_ENT_ID IN (SELECT ENT_ID FROM P_USER_ENT_INFO WHERE GOV_INFO_ID = ?))";
        Object[] args = { billSerial, billType, processStatus, entId, entId };
        // Fetching only the ids first tells whether any bill exists. Only then do the later one()
        // calls run, which need at least one row.
        List<Long> ids = getJdbcTemplate().queryForList("SELECT BILL_ID" + where, Long.class, args);
        if (ids.isEmpty()) {
            return null;
        }
        // When several bills match, the first id is the one whose codes, relations and errors are
        // read.
        Long billId = ids.get(0);
        UploadBillDTO upload = new UploadBillDTO();
        BillDTO bill = one("SELECT *" + where, BillDTO.class, args);
        // Codes come back sorted, which fixes the order of the code list and of the codes inside
        // each drug summary.
        List<String> codes = getJdbcTemplate().queryForList("SELECT CODE FROM CODE_TO_BILL WHERE BILL_ID = ? ORDER BY CODE",
                String.class, billId);
        List<CodeDTO> codeList = new ArrayList<CodeDTO>();
        for (String code : codes) {
            codeList.add(codeDTO(code));
        }
        bill.setCodeListDTO(codeList);
        upload.setBill(bill);

        // The broad type comes from the first digit of the bill type value. A value starting with
        // 1 is inbound, 2 is outbound, and any other digit falls to the retail branch.
        int bigType = BillTypeUtil.getBigBillType(new BillType(billType));
        if (bigType == 1) {
            // The same bill row is mapped twice: once into the inbound DTO and once into its spec
            // DTO. Each gets the columns that match its own properties.
            BillInDTO in = one("SELECT *" + where, BillInDTO.class, args);
            in.setBillInSpecInfo(one("SELECT *" + where, BillInSpecInfoDTO.class, args));
            // These are the relations where this bill is the inbound side.
            in.setBillOuts(getJdbcTemplate().query("SELECT * FROM BILL_IN_OUT_RELATION WHERE BILL_IN_ID = ?",
                    new BeanPropertyRowMapper<BillInOutRelationDTO>(BillInOutRelationDTO.class), billId));
            upload.setBillIn(in);
        } else if (bigType == 2) {
            BillOutDTO out = one("SELECT *" + where, BillOutDTO.class, args);
            out.setBillOutSpecInfo(one("SELECT *" + where, BillOutSpecInfoDTO.class, args));
            // For an outbound bill, only the ids of the linked inbound bills are kept.
            out.setBillIns(getJdbcTemplate().queryForList("SELECT BILL_IN_ID FROM BILL_IN_OUT_RELATION WHERE BILL_OUT_ID = ?",
                    Long.class, billId));
            upload.setBillOut(out);
        } else {
            BillRetailOutDTO retail = one("SELECT *" + where, BillRetailOutDTO.class, args);
            // BeanPropertyRowMapper matches a column to a property by name, ignoring case and
            // underscores. The alias makes RETAIL_USER_ID reachable under that name.
            retail.setRetailUsers(getJdbcTemplate().query(
                    "SELECT RETAIL_USER_ID AS RETAILUSERID, CUSTOMERID, CUSTOMERIDTYPE FROM BILL_RETAIL_USER WHERE BILL_ID = ?",
                    new BeanPropertyRowMapper<BillRetailUserDTO>(BillRetailUserDTO.class), billId));
            upload.setBillRtail(retail);
        }
        upload.setDsds(drugSums(codes));

        // The alias names the id column BILL_UPLOAD_ERR, so it lands in the property read back by
        // getBillUploadErr() below.
        List<BillErrInfoDTO> errors = getJdbcTemplate().query(
                "SELECT BILL_UPLOAD_ERR_ID AS BILL_UPLOAD_ERR, ERR_CODE, PROCESS_DES, STATUS FROM BILL_UPLOAD_ERR WHERE BILL_ID = ?"
                        + " ORDER BY BILL_UPLOAD_ERR_ID", new BeanPropertyRowMapper<BillErrInfoDTO>(BillErrInfoDTO.class), billId);
        // Without errors, bue stays unset and the error detail queries are skipped.
        if (!errors.isEmpty()) {
            for (BillErrInfoDTO error : errors) {
                error.setBillErrInfoDetail(getJdbcTemplate().query(
                        "SELECT * FROM BILL_ERR_INFO_DETAIL WHERE BILL_UPLOAD_ERR_ID = ? ORDER BY BILL_ERR_INFO_DETAIL_ID",
                        new BeanPropertyRowMapper<BillErrInfoDetailDTO>(BillErrInfoDetailDTO.class), error.getBillUploadErr()));
            }
            // OWNER_ENT_ID is aliased to USER_ID so the owner fills the DTO's user id.
            BillUploadErrDTO bue = one("SELECT OWNER_ENT_ID AS USER_ID, *" + where, BillUploadErrDTO.class, args);
            bue.setBillErrInfo(errors);
            upload.setBue(bue);
        }
        return upload;
    }

    /**
     * One summary per production record of the codes, each with the codes of it.
     */
    private List<DrugSumDTO> drugSums(List<String> codes) {
        // The LinkedHashMap keys summaries by production record id and keeps first-seen order. For
        // example, codes A and B of record P1, with A also in P2, give [P1 {A, B}, P2 {A}]. A code
        // is listed under every record it holds.
        Map<String, DrugSumDTO> sums = new LinkedHashMap<String, DrugSumDTO>();
        for (String code : codes) {
            PiatsCodeInfo info = codeStatusService.getPiatsCodeInfo(code);
            // Codes the service does not know are left out of every summary.
            if (info == null) {
                continue;
            }
            for (PiatsCodeProduceInfoNum num : info.getProduceInfoList()) {
                CodeProduceInfo produce = num.getCodeProduceInfo();
                DrugSumDTO sum = sums.get(produce.getProduceInfoId());
                if (sum == null) {
                    // A summary is built only once per record. Later codes just join its code
                    // list.
                    sum = drugSum(produce);
                    sums.put(produce.getProduceInfoId(), sum);
                }
                sum.getCodes().add(codeDTO(code));
            }
        }
        return new ArrayList<DrugSumDTO>(sums.values());
    }

    /**
     * Fills one summary from a production record and its drug. Text fields come from dictionary
     * lookups and the producer enterprise, which may be null.
     */
    private DrugSumDTO drugSum(CodeProduceInfo produce) {
        DrugEntBaseInfo drug = produce.getDrugEntBaseInfo();
        DrugSumDTO sum = new DrugSumDTO();
        sum.setProduceId(produce.getProduceInfoId());
        sum.setBatChNo(produce.getProductBatchNo());
        // A new formatter per call keeps SimpleDateFormat unshared between threads. A missing
        // production date stays null.
        sum.setProDate(produce.getProductDate() == null ? null : new SimpleDateFormat("yyyyMMdd").format(produce.getProductDate()));
        sum.setEndDate(produce.getExprieDate());
        sum.setDrugEntId(drug.getDrugEntBaseInfoId());
        sum.setDrugCode(drug.getProdCode());
        sum.setPackageSpecs(drug.getPkgSpec());
        sum.setPackUnitNum(String.valueOf(drug.getPkgNum()));
        sum.setPackUnit(drug.getPkgUnit() == null ? null : commonDicService.getDicValue(drug.getPkgUnit().intValue(), "PKG_UNIT"));
        if (drug.getDrugBaseInfo() != null) {
            sum.setDrugPhName(drug.getDrugBaseInfo().getPhysicName());
            sum.setSpec(drug.getDrugBaseInfo().getPrepnSpec());
            sum.setType(commonDicService.getDicValue(drug.getDrugBaseInfo().getPrepnType(), "PREPN_TYPE"));
        }
        if (drug.getDrugApprovalInfo() != null) {
            sum.setDrugProName(drug.getDrugApprovalInfo().getProdName());
        }
        PUserEntInfo producer = puserEntInfoService.getPuserEntInfoByEntId(drug.getEntId());
        // An unknown producer leaves the enterprise name null.
        sum.setProEntName(producer == null ? null : producer.getUserName());
        return sum;
    }

    /**
     * Maps the first row of the query. It throws IndexOutOfBoundsException when there is none, so
     * it is only called after a row is known to exist.
     */
    private <T> T one(String sql, Class<T> type, Object[] args) {
        return getJdbcTemplate().query(sql, new BeanPropertyRowMapper<T>(type), args).get(0);
    }

    private static CodeDTO codeDTO(String code) {
        CodeDTO dto = new CodeDTO();
        dto.setCode(code);
        return dto;
    }
}
