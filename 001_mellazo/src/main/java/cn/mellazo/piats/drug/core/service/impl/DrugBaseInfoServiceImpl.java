/*
 * Reads a single DRUG_BASE_INFO row by its id, mapping each column onto the DrugBaseInfo property
 * of the same name. It keeps no cache, so every call runs one query.
 */
package cn.mellazo.piats.drug.core.service.impl;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.DrugBaseInfo;
import cn.mellazo.piats.drug.core.service.DrugBaseInfoService;

/**
 * 药品基本信息 of the DRUG_BASE_INFO table.
 */
public class DrugBaseInfoServiceImpl extends JdbcDaoSupport implements DrugBaseInfoService {

    public DrugBaseInfo getDrugBaseInfoByInfoId(String drugBaseInfoId) {
        // The loop returns the first mapped row at once. An id matching several rows yields the
        // first in database order, and no rows falls through to null instead of throwing.
        for (DrugBaseInfo info : getJdbcTemplate().query("SELECT * FROM DRUG_BASE_INFO WHERE DRUG_BASE_INFO_ID = ?",
                new BeanPropertyRowMapper<DrugBaseInfo>(DrugBaseInfo.class), drugBaseInfoId)) {
            return info;
        }
        return null;
    }
}
