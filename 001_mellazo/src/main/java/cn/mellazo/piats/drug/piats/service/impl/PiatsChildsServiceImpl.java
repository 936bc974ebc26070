package cn.mellazo.piats.drug.piats.service.impl;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.piats.service.PiatsChildsService;

/**
 * 查询产品码的子码.
 */
public class PiatsChildsServiceImpl extends JdbcDaoSupport implements PiatsChildsService {

    /**
     * The codes whose parent is the product code, comma separated; "" when it has none.
     */
    public String findChildCodes(String productCode) {
        return StringUtils.join(getJdbcTemplate().queryForList(
                "SELECT CODE FROM CODE_INFO_V WHERE PARENT_CODE = ? ORDER BY CODE", String.class, productCode), ",");
    }
}
