package cn.mellazo.piats.drug.update.service.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.update.model.SoftUpdateAddress;
import cn.mellazo.piats.drug.update.service.SoftUpdateAddressService;

/**
 * 软件升级下载地址 of the SOFT_UPDATE_ADDRESS table.
 */
public class SoftUpdateAddressServiceImpl extends JdbcDaoSupport implements SoftUpdateAddressService {

    /**
     * The sites of the software type that are valid now (status "1", within their dates) and that
     * serve every package or the one named.
     */
    public List<SoftUpdateAddress> findSoftUpdateAddressByType(String softType, String updatePkgName) {
        return getJdbcTemplate().query("SELECT * FROM SOFT_UPDATE_ADDRESS WHERE SOFT_TYPE = ? AND STATUS = '1'"
                + " AND (BEGIN_DATE IS NULL OR BEGIN_DATE <= LOCALTIMESTAMP) AND (END_DATE IS NULL OR END_DATE >= LOCALTIMESTAMP)"
                + " AND (UPDATE_PKG_NAME IS NULL OR UPDATE_PKG_NAME = ?) ORDER BY SOFT_UPDATE_ADDRESS_ID",
                new BeanPropertyRowMapper<SoftUpdateAddress>(SoftUpdateAddress.class), softType, updatePkgName);
    }
}
