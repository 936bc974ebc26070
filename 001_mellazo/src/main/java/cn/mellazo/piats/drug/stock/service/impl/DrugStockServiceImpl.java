package cn.mellazo.piats.drug.stock.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.stock.dto.StockEntInfo;
import cn.mellazo.piats.drug.stock.service.DrugStockService;

/**
 * The enterprises that hold drugs in stock: codes in status "I", held by the enterprise of their
 * last operation (given by reference id or enterprise id).
 */
public class DrugStockServiceImpl extends JdbcDaoSupport implements DrugStockService {

    /**
     * Each enterprise holding in-stock codes of drugs of the generic name made by the producer of
     * the name (a null name matches any), with the number of those codes.
     */
    public List<StockEntInfo> findStockEntList(String physicName, String produceEntName) {
        StringBuilder sql = new StringBuilder("SELECT E.ENT_ID, E.USER_NAME AS ENT_NAME, COUNT(DISTINCT C.CODE) AS STOCK_COUNT"
                + " FROM CODE_INFO_V C JOIN CODE_PRODUCE_NUM N ON N.CODE = C.CODE"
                + " JOIN CODE_PRODUCE_INFO P ON P.PRODUCE_INFO_ID = N.PRODUCE_INFO_ID"
                + " JOIN DRUG_ENT_BASE_INFO D ON D.DRUG_ENT_BASE_INFO_ID = P.DRUG_ENT_BASE_INFO_ID"
                + " JOIN DRUG_BASE_INFO B ON B.DRUG_BASE_INFO_ID = D.DRUG_BASE_INFO_ID"
                + " JOIN P_USER_ENT_INFO PR ON PR.ENT_ID = D.ENT_ID"
                + " JOIN P_USER_ENT_INFO E ON E.REF_ENT_ID = C.LAST_OPER_ENT_ID OR E.ENT_ID = C.LAST_OPER_ENT_ID"
                + " WHERE C.STATUS = 'I'");
        List<Object> args = new ArrayList<Object>();
        if (physicName != null) {
            sql.append(" AND B.PHYSIC_NAME = ?");
            args.add(physicName);
        }
        if (produceEntName != null) {
            sql.append(" AND PR.USER_NAME = ?");
            args.add(produceEntName);
        }
        sql.append(" GROUP BY E.ENT_ID, E.USER_NAME ORDER BY E.ENT_ID");
        return getJdbcTemplate().query(sql.toString(), new BeanPropertyRowMapper<StockEntInfo>(StockEntInfo.class), args.toArray());
    }
}
