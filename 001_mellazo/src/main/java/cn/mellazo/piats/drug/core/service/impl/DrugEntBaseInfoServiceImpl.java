/*
 * Loads enterprise drug rows and assembles each one into a full object: its approval record with
 * that record's base info, its own base info, and its code profiles ordered by level. Every
 * assembled drug goes into a concurrent cache keyed by its id, which lookups by id read first.
 * fillCache preloads the whole table through the same assembly path, and no method here ever
 * removes a cache entry.
 */
package cn.mellazo.piats.drug.core.service.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.CodeProfile;
import cn.mellazo.core.model.DrugApprovalInfo;
import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.piats.drug.core.service.DrugBaseInfoService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;

/**
 * Drugs as registered by enterprises (DRUG_ENT_BASE_INFO), each with its approval info (which
 * carries its base info), its base info and its code profiles; kept in a cache once read.
 */
public class DrugEntBaseInfoServiceImpl extends JdbcDaoSupport implements DrugEntBaseInfoService {

    /**
     * Must be set before any query runs, because assembly calls it at least once for every drug.
     */
    private DrugBaseInfoService drugBaseInfoService;

    /**
     * Keyed by DRUG_ENT_BASE_INFO_ID, and concurrent so that lookups and a running fillCache can
     * share it.
     */
    private final Map<String, DrugEntBaseInfo> cache = new ConcurrentHashMap<String, DrugEntBaseInfo>();

    public void setDrugBaseInfoService(DrugBaseInfoService drugBaseInfoService) {
        this.drugBaseInfoService = drugBaseInfoService;
    }

    public DrugEntBaseInfo getDrugEntBaseInfoByDebiId(String drugEntBaseInfoId) {
        // A null id returns null without touching the cache or the database.
        if (drugEntBaseInfoId == null) {
            return null;
        }
        DrugEntBaseInfo info = cache.get(drugEntBaseInfoId);
        if (info == null) {
            // On a miss, query both assembles and caches the row, so the next call for this id is
            // answered from the map. An id with no row is not cached and is queried again on every
            // call.
            List<DrugEntBaseInfo> rows = query(" WHERE DRUG_ENT_BASE_INFO_ID = ?", drugEntBaseInfoId);
            info = rows.isEmpty() ? null : rows.get(0);
        }
        return info;
    }

    public List queryMiDrugEntRel(String drugEntBaseInfoId) {
        // Uncached and unassembled: returns the raw MI_DRUG_ENT_REL rows as column-name maps, or
        // an empty list when none match.
        return getJdbcTemplate().queryForList("SELECT * FROM MI_DRUG_ENT_REL WHERE DRUG_ENT_BASE_INFO_ID = ?",
                drugEntBaseInfoId);
    }

    /**
     * Puts every drug of the table into the cache.
     */
    public void fillCache() {
        // An empty where clause selects the whole table. The returned list is discarded because
        // query has already cached each row.
        query("");
    }

    private List<DrugEntBaseInfo> query(String where, Object... args) {
        // where is appended verbatim after the table name, so it must begin with a space, as "
        // WHERE ..." does.
        List<DrugEntBaseInfo> rows = getJdbcTemplate().query("SELECT * FROM DRUG_ENT_BASE_INFO" + where,
                new BeanPropertyRowMapper<DrugEntBaseInfo>(DrugEntBaseInfo.class), args);
        for (DrugEntBaseInfo info : rows) {
            // If several approval rows share the id, each one overwrites the previous on info, so
            // the last returned wins. With none, the approval stays unset.
            for (DrugApprovalInfo approval : getJdbcTemplate().query(
                    "SELECT * FROM DRUG_APPROVAL_INFO WHERE DRUG_APPROVAL_INFO_ID = ?",
                    new BeanPropertyRowMapper<DrugApprovalInfo>(DrugApprovalInfo.class), info.getDrugApprovalInfoId())) {
                approval.setDrugBaseInfo(drugBaseInfoService.getDrugBaseInfoByInfoId(approval.getDrugBaseInfoId()));
                info.setDrugApprovalInfo(approval);
            }
            // Each drug costs four queries: approval, approval base info, this base info and code
            // profiles. A table of 1,000 drugs with one approval each therefore runs 1 + 4,000
            // queries in fillCache.
            info.setDrugBaseInfo(drugBaseInfoService.getDrugBaseInfoByInfoId(info.getDrugBaseInfoId()));
            info.setCodeProfiles(getJdbcTemplate().query(
                    "SELECT * FROM CODE_PROFILE WHERE DRUG_ENT_BASE_INFO_ID = ? ORDER BY CODE_LEVEL",
                    new BeanPropertyRowMapper<CodeProfile>(CodeProfile.class), info.getDrugEntBaseInfoId()));
            // The drug is cached only after it is fully assembled, so a reader of this map never
            // gets one that is still being filled.
            cache.put(info.getDrugEntBaseInfoId(), info);
        }
        return rows;
    }
}
