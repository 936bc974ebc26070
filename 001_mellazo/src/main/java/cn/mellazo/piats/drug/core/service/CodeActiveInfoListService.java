package cn.mellazo.piats.drug.core.service;

import cn.mellazo.piats.drug.core.model.CodeActiveInfoList;

/**
 * Code activation records.
 */
public interface CodeActiveInfoListService {

    /**
     * The activation record, or null.
     */
    CodeActiveInfoList getCodeActiveInfoById(String codeActiveInfoId);
}
