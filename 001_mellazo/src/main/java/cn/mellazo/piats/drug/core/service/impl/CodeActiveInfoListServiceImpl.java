/*
 * Loads one activation record from CODE_ACTIVE_INFO_LIST and attaches its drug through
 * DrugEntBaseInfoService. The lookup is one query plus one service call per call.
 */
package cn.mellazo.piats.drug.core.service.impl;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.core.model.CodeActiveInfoList;
import cn.mellazo.piats.drug.core.service.CodeActiveInfoListService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;

/**
 * 产品批信息 of the CODE_ACTIVE_INFO_LIST table, with the drug of the batch.
 */
public class CodeActiveInfoListServiceImpl extends JdbcDaoSupport implements CodeActiveInfoListService {

    private DrugEntBaseInfoService drugEntBaseInfoService;

    public void setDrugEntBaseInfoService(DrugEntBaseInfoService drugEntBaseInfoService) {
        this.drugEntBaseInfoService = drugEntBaseInfoService;
    }

    public CodeActiveInfoList getCodeActiveInfoById(String codeActiveInfoId) {
        // The loop returns on its first pass, so only the first matching row is used.
        for (CodeActiveInfoList info : getJdbcTemplate().query(
                "SELECT * FROM CODE_ACTIVE_INFO_LIST WHERE CODE_ACTIVE_INFO_ID = ?",
                new BeanPropertyRowMapper<CodeActiveInfoList>(CodeActiveInfoList.class), codeActiveInfoId)) {
            // The drug is looked up by the record's drugEntBaseInfoId. A failing or null lookup
            // leaves the record without a drug.
            info.setDrugEntBaseInfo(drugEntBaseInfoService.getDrugEntBaseInfoByDebiId(info.getDrugEntBaseInfoId()));
            return info;
        }
        // This is reached only when no row matches the id.
        return null;
    }
}
