package cn.mellazo.piats.drug.core.service;

import cn.mellazo.piats.drug.core.dto.SoftEntClientDeployInfoDTO;
import cn.mellazo.piats.drug.core.dto.StartStatusDTO;

/**
 * How an enterprise deploys the client software.
 */
public interface SoftEntClientDeployInfoService {

    /**
     * Saves the deployment (isManyClient 0 single, 1 several machines, 2 cancel) and answers its result.
     */
    String saveSoftEntClientDeployInfo(SoftEntClientDeployInfoDTO dto);

    /**
     * The start status of this machine, from the saved deployment and the caller's ips ("," separated).
     */
    StartStatusDTO getStartStatus(String ips, String entId, String sessionId);
}
