/*
 * Counts an enterprise's bills in STATUS '2' with one COUNT query through JdbcTemplate.
 */
package cn.mellazo.piats.drug.bill.dao.impl;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.bill.dao.BillUploadErrDAO;

/**
 * Uploaded bills whose processing failed (BILL.STATUS "2").
 */
public class BillUploadErrDAOImpl extends JdbcDaoSupport implements BillUploadErrDAO {

    public Long getCountByEntId(String entId) {
        // COUNT(*) always returns one row, so queryForObject gets 0, not an exception, when
        // nothing matches.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM BILL WHERE OWNER_ENT_ID = ? AND STATUS = '2'",
                Long.class, entId);
    }
}
