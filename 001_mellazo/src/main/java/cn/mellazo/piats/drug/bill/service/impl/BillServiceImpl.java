/*
 * Reads bills and their code links from BILL, CODE_TO_BILL and CODE_INFO_V through Spring's
 * JdbcTemplate, mapping every row with one shared mapper. The mapper picks the subclass from the
 * type's first digit, and the typed lookups then keep only rows of the requested subclass. The
 * parent-code walk follows CODE_INFO_V upward one code at a time, adding an entry per code to a
 * caller-owned list. Nothing here keeps state between calls except the stateless mapper.
 */
package cn.mellazo.piats.drug.bill.service.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.bill.model.Bill;
import cn.mellazo.piats.drug.bill.model.BillIdentity;
import cn.mellazo.piats.drug.bill.model.BillIn;
import cn.mellazo.piats.drug.bill.model.BillOut;
import cn.mellazo.piats.drug.bill.model.BillRetailOut;
import cn.mellazo.piats.drug.bill.model.CodeToBill;
import cn.mellazo.piats.drug.bill.model.types.BillType;
import cn.mellazo.piats.drug.bill.service.BillService;

/**
 * Bills (BILL) and the codes they moved (CODE_TO_BILL). A bill is an inbound, outbound or retail
 * bill by the first digit of its type.
 */
public class BillServiceImpl extends JdbcDaoSupport implements BillService {

    /**
     * Stateless, so one instance serves every query and every thread.
     */
    private static final RowMapper<Bill> BILL_MAPPER = new RowMapper<Bill>() {
        public Bill mapRow(ResultSet rs, int rowNum) throws SQLException {
            // getInt gives 0 for a NULL column, so such a row maps as retail.
            BillType type = new BillType(rs.getInt("BILL_TYPE"));
            // Example: 201 gives "2", which maps to BillOut; a negative value gives "-", which
            // falls to BillRetailOut.
            String first = type.getTypeValue().toString().substring(0, 1);
            Bill bill = "1".equals(first) ? new BillIn() : "2".equals(first) ? new BillOut() : new BillRetailOut();
            bill.setBillId(rs.getLong("BILL_ID"));
            bill.setBillSerial(rs.getString("BILL_SERIAL"));
            bill.setBillCode(rs.getString("BILL_CODE"));
            bill.setBillType(type);
            bill.setBillTime(rs.getTimestamp("BILL_TIME"));
            bill.setFromUserId(rs.getString("FROM_USER_ID"));
            bill.setToUserId(rs.getString("TO_USER_ID"));
            bill.setCrtDate(rs.getTimestamp("CRT_DATE"));
            return bill;
        }
    };

    /**
     * The bills that hold the code and that the enterprise keeps: the inbound bills it received and
     * the outbound and retail bills it sent.
     */
    public List<Bill> getBillsByCodeAndEnt(String code, String entId) {
        // Filters on OWNER_ENT_ID only; the role split given above rests on how that column is
        // filled. Rows come oldest bill first.
        return getJdbcTemplate().query("SELECT B.* FROM BILL B JOIN CODE_TO_BILL C ON C.BILL_ID = B.BILL_ID"
                + " WHERE C.CODE = ? AND B.OWNER_ENT_ID = ?"
                + " ORDER BY B.BILL_TIME", BILL_MAPPER, code, entId);
    }

    /**
     * Adds a CodeToBill for the code and for each of its parent codes, outermost last.
     */
    public void getParentCodeList(String code, List<CodeToBill> result) {
        // Records each code visited, so a cycle in the parent links ends the loop instead of
        // repeating forever.
        List<String> seen = new ArrayList<String>();
        while (code != null && !seen.contains(code)) {
            seen.add(code);
            // Keeps the query's BILL_TIME order. Each BillIdentity is a new object with no equals
            // of its own, so the set drops no entries.
            Set<BillIdentity> identities = new LinkedHashSet<BillIdentity>();
            for (Bill bill : getJdbcTemplate().query("SELECT B.* FROM BILL B JOIN CODE_TO_BILL C ON C.BILL_ID = B.BILL_ID"
                    + " WHERE C.CODE = ? ORDER BY B.BILL_TIME", BILL_MAPPER, code)) {
                BillIdentity identity = new BillIdentity();
                identity.setBillId(bill.getBillId());
                identity.setBillType(bill.getBillType());
                identities.add(identity);
            }
            // An entry is added even when the code has no bills, so every code on the chain gets
            // exactly one entry.
            CodeToBill codeToBill = new CodeToBill();
            codeToBill.setCode(code);
            codeToBill.setBillIdentityList(identities);
            result.add(codeToBill);
            // Only the first parent row is followed; none stops the walk. Example: A with parent
            // B, and B with none, adds A then B.
            List<String> parents = getJdbcTemplate().queryForList("SELECT PARENT_CODE FROM CODE_INFO_V WHERE CODE = ?",
                    String.class, code);
            code = parents.isEmpty() ? null : parents.get(0);
        }
    }

    /**
     * Returns null both when the id is missing and when the bill is not outbound, since
     * getBillsByIds drops other kinds.
     */
    public BillOut getBillOutById(Long billId) {
        List<Long> ids = new ArrayList<Long>();
        ids.add(billId);
        List<BillOut> bills = getBillOutListByIds(ids);
        return bills.isEmpty() ? null : bills.get(0);
    }

    public List<BillIn> getBillInListByIds(List<Long> ids) {
        return getBillsByIds(ids, BillIn.class);
    }

    public List<BillOut> getBillOutListByIds(List<Long> ids) {
        return getBillsByIds(ids, BillOut.class);
    }

    public List<BillRetailOut> getBillRetailOutListByIds(List<Long> ids) {
        return getBillsByIds(ids, BillRetailOut.class);
    }

    /**
     * Loads every row whose id is in the list, then keeps those whose mapped subclass matches
     * kind, oldest first.
     */
    private <T extends Bill> List<T> getBillsByIds(List<Long> ids, Class<T> kind) {
        List<T> bills = new ArrayList<T>();
        // Returns early, since an empty list would give "IN ()", which is not valid SQL.
        if (ids.isEmpty()) {
            return bills;
        }
        // One placeholder per id. Example: 3 ids give "?,?,?", and the ids bind in list order.
        String marks = StringUtils.repeat("?", ",", ids.size());
        for (Bill bill : getJdbcTemplate().query("SELECT * FROM BILL WHERE BILL_ID IN (" + marks + ") ORDER BY BILL_TIME",
                BILL_MAPPER, ids.toArray())) {
            // Drops rows of another kind, so the result can be shorter than ids; an id passed to
            // the wrong typed method is left out silently.
            if (kind.isInstance(bill)) {
                bills.add(kind.cast(bill));
            }
        }
        return bills;
    }
}
