package cn.mellazo.piats.drug.core.service;

import cn.mellazo.piats.drug.core.dto.CodeInfoDTO;
import cn.mellazo.piats.drug.core.model.CodeStatus;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import java.util.List;

/**
 * 药品相关操作状态接口: the state of the codes.
 */
public interface CodeStatusService {

    /**
     * 获取多个码的信息: the info of each known code, in the given order.
     */
    List<PiatsCodeInfo> getPiatsCodeInfoByCodes(String[] codes);

    /**
     * The product, code status, production records and drug info of a code.
     */
    CodeInfoDTO getCodeInfo(String code);

    /**
     * 码查询接口(微信): the same for a code queried through WeChat.
     */
    CodeInfoDTO getCodeInfoForSmallCode(String code);

    /**
     * Stores the query count and first query time of the code status.
     */
    void saveCodeStatus(CodeStatus cs);

    /**
     * The info of a code, or null when it is unknown.
     */
    PiatsCodeInfo getPiatsCodeInfo(String code);
}
