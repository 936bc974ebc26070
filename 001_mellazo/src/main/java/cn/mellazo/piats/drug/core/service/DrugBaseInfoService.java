package cn.mellazo.piats.drug.core.service;

import cn.mellazo.core.model.DrugBaseInfo;

/**
 * Drug master data.
 */
public interface DrugBaseInfoService {

    /**
     * The drug base info of the id.
     */
    DrugBaseInfo getDrugBaseInfoByInfoId(String drugBaseInfoId);
}
