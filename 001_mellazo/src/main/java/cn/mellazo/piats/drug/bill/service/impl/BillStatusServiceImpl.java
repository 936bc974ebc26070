/*
 * Reads one page of an enterprise's bills from the BILL table, filtered by status and bill time.
 * One WHERE clause and its argument list are built once and shared by the count query and the page
 * query, so both always see the same rows. The total is counted only when the caller has none yet.
 * The page size and offset are then appended to the same argument list for the LIMIT and OFFSET
 * placeholders.
 */
package cn.mellazo.piats.drug.bill.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.bill.dto.BillStatusPage;
import cn.mellazo.piats.drug.bill.dto.BillStatusParam;
import cn.mellazo.piats.drug.bill.service.BillStatusService;
import cn.mellazo.piats.drug.core.dto.BillDTO;

/**
 * Pages of an enterprise's bills with their upload status.
 */
public class BillStatusServiceImpl extends JdbcDaoSupport implements BillStatusService {

    private static final int DEFAULT_PER_PAGE = 10;

    /**
     * The bills the enterprise keeps, newest first, with status billStatus (0 = any) and a bill time
     * within the given bounds. indexPage counts from 1; count, when the caller already knows it, is
     * not counted again.
     */
    public BillStatusPage getBillStatusPageByParam(BillStatusParam param) {
        StringBuilder where = new StringBuilder(" FROM BILL WHERE OWNER_ENT_ID = ?");
        List<Object> args = new ArrayList<Object>();
        args.add(param.getEntId());
        // Null and 0 both skip the status filter. Any other status is bound as text, for example 2
        // becomes "2".
        if (param.getBillStatus() != null && param.getBillStatus() != 0) {
            where.append(" AND STATUS = ?");
            args.add(String.valueOf(param.getBillStatus()));
        }
        if (param.getStartTime() != null) {
            where.append(" AND BILL_TIME >= ?");
            args.add(param.getStartTime());
        }
        if (param.getEndTime() != null) {
            where.append(" AND BILL_TIME <= ?");
            args.add(param.getEndTime());
        }
        BillStatusPage page = new BillStatusPage();
        // A null, zero or negative page falls back to page 1.
        page.setIndexPage(param.getIndexPage() == null || param.getIndexPage() < 1 ? 1 : param.getIndexPage());
        page.setPerPageCount(param.getPerPageCount() == null || param.getPerPageCount() < 1 ? DEFAULT_PER_PAGE
                : param.getPerPageCount());
        // Reusing the caller's count saves a COUNT(*) on every page turn. The count may then be
        // stale if bills change meanwhile.
        page.setCount(param.getCount() != null ? param.getCount()
                : getJdbcTemplate().queryForObject("SELECT COUNT(*)" + where, Long.class, args.toArray()));
        // Order matters here: LIMIT binds first and OFFSET second, after the filter arguments. For
        // example, page 3 of 10 gives LIMIT 10 OFFSET 20. The cast to long keeps a large page
        // times page size from overflowing int.
        args.add(page.getPerPageCount());
        args.add((long) (page.getIndexPage() - 1) * page.getPerPageCount());
        // BILL_ID breaks ties between equal bill times, so a row does not move between pages.
        page.setBillList(getJdbcTemplate().query("SELECT *" + where + " ORDER BY BILL_TIME DESC, BILL_ID DESC LIMIT ? OFFSET ?",
                new BeanPropertyRowMapper<BillDTO>(BillDTO.class), args.toArray()));
        return page;
    }
}
