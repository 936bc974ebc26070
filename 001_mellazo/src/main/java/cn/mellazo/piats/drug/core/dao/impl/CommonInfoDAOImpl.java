/*
 * Reads the current time from the database with LOCALTIMESTAMP, so callers get the server's clock
 * rather than the JVM's.
 */
package cn.mellazo.piats.drug.core.dao.impl;

import java.util.Date;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.core.dao.CommonInfoDAO;

/**
 * Common data read from the database.
 */
public class CommonInfoDAOImpl extends JdbcDaoSupport implements CommonInfoDAO {

    public Date getDate() {
        return getJdbcTemplate().queryForObject("SELECT LOCALTIMESTAMP", Date.class);
    }
}
