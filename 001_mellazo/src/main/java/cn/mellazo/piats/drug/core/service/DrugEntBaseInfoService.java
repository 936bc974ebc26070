package cn.mellazo.piats.drug.core.service;

import cn.mellazo.core.model.DrugEntBaseInfo;
import java.util.List;

/**
 * Drugs as registered by enterprises.
 */
public interface DrugEntBaseInfoService {

    /**
     * The drug of the id, with its approval info, base info and code profiles.
     */
    DrugEntBaseInfo getDrugEntBaseInfoByDebiId(String drugEntBaseInfoId);

    /**
     * 医保判断: the medicare records of the drug; non-empty means a medicare drug.
     */
    List queryMiDrugEntRel(String drugEntBaseInfoId);
}
