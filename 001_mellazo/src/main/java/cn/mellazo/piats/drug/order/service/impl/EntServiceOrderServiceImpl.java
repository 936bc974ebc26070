/*
 * Lists one enterprise's ordered services with a single query, mapped row by row into
 * EntServiceOrder beans.
 */
package cn.mellazo.piats.drug.order.service.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.order.model.EntServiceOrder;
import cn.mellazo.piats.drug.order.service.EntServiceOrderService;

/**
 * 订购服务 of the ENT_SERVICE_ORDER table.
 */
public class EntServiceOrderServiceImpl extends JdbcDaoSupport implements EntServiceOrderService {

    public List<EntServiceOrder> findServiceOrderByEntId(String entId) {
        // Rows are ordered by begin date, with the id as a tiebreak so orders that start on the
        // same date keep a fixed order. No matching rows gives an empty list.
        return getJdbcTemplate().query("SELECT * FROM ENT_SERVICE_ORDER WHERE ENT_ID = ? ORDER BY BEGIN_DATE, ENT_SERVICE_ORDER_ID",
                new BeanPropertyRowMapper<EntServiceOrder>(EntServiceOrder.class), entId);
    }
}
