package cn.mellazo.piats.drug.piats.service;

import cn.mellazo.piats.drug.piats.dto.PiatsCodeDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowNodeDTO;
import java.util.List;

/**
 * Code relations and circulation.
 */
public interface PiatsCodeQueryService {

    /**
     * 流通节点集: the circulation nodes of the code.
     */
    List<PiatsCodeFlowNodeDTO> getCodeFlowInfo(String piatsCode);

    /**
     * The code with its children nested, or null when it is unknown.
     */
    PiatsCodeDTO getCodeRelation(String piatsCode);
}
