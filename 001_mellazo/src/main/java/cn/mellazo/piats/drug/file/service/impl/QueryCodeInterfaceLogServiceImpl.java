package cn.mellazo.piats.drug.file.service.impl;

import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 查询日志: the log of the public code queries.
 */
public class QueryCodeInterfaceLogServiceImpl extends JdbcDaoSupport {

    /**
     * 插入查询日志: stores one query (from, code, systemId, other) with the current time.
     */
    public void putLog(Map<String, String> log) {
        getJdbcTemplate().update(
                "INSERT INTO QUERY_CODE_LOG (LOG_FROM, CODE, SYSTEM_ID, OTHER, LOG_TIME) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                log.get("from"), log.get("code"), log.get("systemId"), log.get("other"));
    }
}
