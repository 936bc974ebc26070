/*
 * Serves code lookups from the tables PRODUCT, CODE_STATUS, CODE_PRODUCE_NUM and CODE_PRODUCE_INFO
 * and the view CODE_INFO_V. A code's production records go through getProduceInfoNums. That method
 * reads the code's record ids, then takes each record from produceCache or loads it through
 * queryProduceInfo, which attaches the drug and stores it in the cache. fillCache preloads the
 * whole table the same way. getCodeInfoForSmallCode climbs parent codes until one holds records,
 * then builds the same DTO as getCodeInfo.
 */
package cn.mellazo.piats.drug.core.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.piats.drug.core.dto.CodeInfoDTO;
import cn.mellazo.piats.drug.core.model.CodeProduceInfo;
import cn.mellazo.piats.drug.core.model.CodeStatus;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeProduceInfoNum;
import cn.mellazo.piats.drug.core.model.Product;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;

/**
 * 药品相关操作状态: the codes (PRODUCT, CODE_STATUS, and the view CODE_INFO_V over both) and the
 * production records they hold (CODE_PRODUCE_NUM); the production records are kept in a cache once
 * read.
 */
public class CodeStatusServiceImpl extends JdbcDaoSupport implements CodeStatusService {

    private DrugEntBaseInfoService drugEntBaseInfoService;

    /**
     * Maps production record id to record with its drug. Entries are only added or overwritten,
     * never removed. It is a ConcurrentHashMap because concurrent lookups may fill it at once.
     */
    private final Map<String, CodeProduceInfo> produceCache = new ConcurrentHashMap<String, CodeProduceInfo>();

    public void setDrugEntBaseInfoService(DrugEntBaseInfoService drugEntBaseInfoService) {
        this.drugEntBaseInfoService = drugEntBaseInfoService;
    }

    /**
     * Unknown codes are dropped, so the result can be shorter than the input and positions need
     * not match.
     */
    public List<PiatsCodeInfo> getPiatsCodeInfoByCodes(String[] codes) {
        List<PiatsCodeInfo> list = new ArrayList<PiatsCodeInfo>();
        for (String code : codes) {
            PiatsCodeInfo info = getPiatsCodeInfo(code);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public PiatsCodeInfo getPiatsCodeInfo(String code) {
        for (PiatsCodeInfo info : getJdbcTemplate().query("SELECT * FROM CODE_INFO_V WHERE CODE = ?",
                new BeanPropertyRowMapper<PiatsCodeInfo>(PiatsCodeInfo.class), code)) {
            // The production records are attached here for the first view row. Further rows for
            // the same code are ignored.
            info.setProduceInfoList(getProduceInfoNums(code));
            return info;
        }
        return null;
    }

    public CodeInfoDTO getCodeInfo(String code) {
        // A code given directly supplies its own production records.
        return getCodeInfo(code, code);
    }

    /**
     * As getCodeInfo; a small code that holds no production records of its own takes those of the
     * nearest package (parent code) that does.
     */
    public CodeInfoDTO getCodeInfoForSmallCode(String code) {
        // Example: item A's parent is box B, and B's parent is carton C. If only C has records, A
        // and B are added to seen and the holder becomes C. The seen list ends the loop on a
        // parent cycle. A chain with no records ends at null, and the code itself is then used.
        String holder = code;
        List<String> seen = new ArrayList<String>();
        while (holder != null && !seen.contains(holder) && getProduceInfoNums(holder).isEmpty()) {
            seen.add(holder);
            List<String> parents = getJdbcTemplate().queryForList(
                    "SELECT PARENT_CODE FROM CODE_INFO_V WHERE CODE = ?", String.class, holder);
            holder = parents.isEmpty() ? null : parents.get(0);
        }
        return getCodeInfo(code, holder == null ? code : holder);
    }

    public void saveCodeStatus(CodeStatus cs) {
        // Only these two columns change. An unknown code updates no row, and no error is raised.
        getJdbcTemplate().update("UPDATE CODE_STATUS SET QUERY_COUNT = ?, FIRST_QUERY = ? WHERE CODE = ?",
                cs.getQueryCount(), cs.getFirstQuery(), cs.getCode());
    }

    /**
     * Puts every production record of the table into the cache.
     */
    public void fillCache() {
        // An empty WHERE reads every record. Each one is re-cached with a freshly loaded drug,
        // replacing older entries.
        queryProduceInfo("");
    }

    /**
     * Product and status come from the code itself, while production records come from
     * produceHolder. The two differ only for a small code.
     */
    private CodeInfoDTO getCodeInfo(String code, String produceHolder) {
        CodeInfoDTO dto = new CodeInfoDTO();
        // If no row is found, the product stays null. If several are found, the last one wins.
        for (Product product : getJdbcTemplate().query("SELECT * FROM PRODUCT WHERE CODE = ?",
                new BeanPropertyRowMapper<Product>(Product.class), code)) {
            dto.setProduct(product);
        }
        for (CodeStatus status : getJdbcTemplate().query("SELECT * FROM CODE_STATUS WHERE CODE = ?",
                new BeanPropertyRowMapper<CodeStatus>(CodeStatus.class), code)) {
            dto.setCodeStatus(status);
        }
        List<CodeProduceInfo> produceInfos = new ArrayList<CodeProduceInfo>();
        for (PiatsCodeProduceInfoNum num : getProduceInfoNums(produceHolder)) {
            produceInfos.add(num.getCodeProduceInfo());
        }
        dto.setCodeProduceInfo(produceInfos);
        if (!produceInfos.isEmpty()) {
            // The drug of the first record in id order stands for the code's drug and its approval
            // and base info.
            DrugEntBaseInfo drug = produceInfos.get(0).getDrugEntBaseInfo();
            dto.setDrugEntBaseInfo(drug);
            if (drug != null) {
                dto.setDrugApprovalInfo(drug.getDrugApprovalInfo());
                dto.setDrugBaseInfo(drug.getDrugBaseInfo());
            }
        }
        return dto;
    }

    private List<PiatsCodeProduceInfoNum> getProduceInfoNums(String code) {
        List<PiatsCodeProduceInfoNum> list = new ArrayList<PiatsCodeProduceInfoNum>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList(
                "SELECT PRODUCE_INFO_ID, PRODUCE_NUMS FROM CODE_PRODUCE_NUM WHERE CODE = ? ORDER BY PRODUCE_INFO_ID", code)) {
            String id = (String) row.get("PRODUCE_INFO_ID");
            // A cache hit skips CODE_PRODUCE_INFO entirely, so a record changed in the table keeps
            // its cached copy.
            CodeProduceInfo info = produceCache.get(id);
            if (info == null) {
                List<CodeProduceInfo> found = queryProduceInfo(" WHERE PRODUCE_INFO_ID = ?", id);
                // A miss loads that single record, and queryProduceInfo also caches it.
                info = found.isEmpty() ? null : found.get(0);
            }
            // An id with no CODE_PRODUCE_INFO row is skipped rather than returned empty.
            if (info != null) {
                PiatsCodeProduceInfoNum num = new PiatsCodeProduceInfoNum();
                num.setCodeProduceInfo(info);
                // The value is read as Number because the JDBC driver picks the numeric class. A
                // null count becomes 0.
                num.setProduceNums(row.get("PRODUCE_NUMS") == null ? 0 : ((Number) row.get("PRODUCE_NUMS")).intValue());
                list.add(num);
            }
        }
        return list;
    }

    /**
     * The where text is appended as is, and only args are bound as parameters. For example, ""
     * with no args reads the whole table.
     */
    private List<CodeProduceInfo> queryProduceInfo(String where, Object... args) {
        List<CodeProduceInfo> rows = getJdbcTemplate().query("SELECT * FROM CODE_PRODUCE_INFO" + where,
                new BeanPropertyRowMapper<CodeProduceInfo>(CodeProduceInfo.class), args);
        for (CodeProduceInfo info : rows) {
            info.setDrugEntBaseInfo(drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(info.getDrugEntBaseInfoId()));
            produceCache.put(info.getProduceInfoId(), info);
        }
        return rows;
    }
}
