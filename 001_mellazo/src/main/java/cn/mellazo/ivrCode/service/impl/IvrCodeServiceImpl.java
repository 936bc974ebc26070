/*
 * Keeps a per-day, per-system query counter in IVR_SEARCH_COUNT through Spring's JdbcTemplate. A
 * caller reads the count, creates the day's row on the first query and increments it after that.
 */
package cn.mellazo.ivrCode.service.impl;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.ivrCode.service.IIvrCodeService;

/**
 * The queries of each day per system, in IVR_SEARCH_COUNT.
 */
public class IvrCodeServiceImpl extends JdbcDaoSupport implements IIvrCodeService {

    public int findSearchCount(String date, String systemId) {
        // queryForList gives an empty list when no row matches, where queryForObject would throw;
        // that lets a missing row count as 0.
        List<Integer> counts = getJdbcTemplate().queryForList(
                "SELECT SEARCH_COUNT FROM IVR_SEARCH_COUNT WHERE SEARCH_DATE = ? AND SYSTEM_ID = ?", Integer.class, date, systemId);
        return counts.isEmpty() ? 0 : counts.get(0);
    }

    public void saveSearchCount(String date, String systemId) {
        // The new row starts at 1, so the day's first query is counted here, not by
        // updateSearchCount.
        getJdbcTemplate().update("INSERT INTO IVR_SEARCH_COUNT (SEARCH_DATE, SYSTEM_ID, SEARCH_COUNT) VALUES (?, ?, 1)", date, systemId);
    }

    public int updateSearchCount(String date, String systemId, int maxCount) {
        // The limit test sits in the WHERE clause, so the check and the increment run as one
        // statement. Example: maxCount 5 with count 5 updates 0 rows; count 4 becomes 5.
        return getJdbcTemplate().update("UPDATE IVR_SEARCH_COUNT SET SEARCH_COUNT = SEARCH_COUNT + 1"
                + " WHERE SEARCH_DATE = ? AND SYSTEM_ID = ? AND SEARCH_COUNT < ?", date, systemId, maxCount);
    }
}
