package cn.mellazo.piats.drug.core.service.impl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.core.dto.SoftEntClientDeployInfoDTO;
import cn.mellazo.piats.drug.core.dto.StartStatusDTO;
import cn.mellazo.piats.drug.core.service.SoftEntClientDeployInfoService;

/**
 * How each enterprise deploys the client software (SOFT_ENT_CLIENT_DEPLOY_INFO), and whether a
 * machine of it starts the server and the client.
 */
public class SoftEntClientDeployInfoServiceImpl extends JdbcDaoSupport implements SoftEntClientDeployInfoService {

    private static final String SUCCESS = "success";

    private static final String FAIL = "fail";

    /**
     * Saves the deployment of dto's enterprise: "0" a single machine, "1" several machines with
     * the server at dto's IP; "2" cancels it. Answers "success", or "fail" when there is nothing to
     * save.
     */
    public String saveSoftEntClientDeployInfo(SoftEntClientDeployInfoDTO dto) {
        if (dto == null || dto.getEntId() == null) {
            return FAIL;
        }
        if (dto.getIsManyClient() == 2) {
            getJdbcTemplate().update("DELETE FROM SOFT_ENT_CLIENT_DEPLOY_INFO WHERE ENT_ID = ?", dto.getEntId());
            return SUCCESS;
        }
        if (dto.getIsManyClient() == 1 && StringUtils.isBlank(dto.getIpAddres())) {
            return FAIL;
        }
        getJdbcTemplate().update("MERGE INTO SOFT_ENT_CLIENT_DEPLOY_INFO (ENT_ID, IS_MANY_CLIENT, IP_ADDRES, STATUS, FILE_VERSION,"
                + " CRT_IC_CODE, CRT_DATE, MOD_IC_CODE, MOD_DATE) KEY (ENT_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                dto.getEntId(), dto.getIsManyClient(), dto.getIpAddres(), dto.getStatus(), dto.getFileVersion(),
                dto.getCrtIcCode(), dto.getCrtDate(), dto.getModIcCode(), dto.getModDate());
        return SUCCESS;
    }

    /**
     * Without a saved deployment this is the first start. A single machine starts the server and
     * the client; of several machines, the one whose ips hold the saved server IP starts both and
     * the others the client alone. A machine that sends no ips may not start in a cluster.
     */
    public StartStatusDTO getStartStatus(String ips, String entId, String sessionId) {
        StartStatusDTO status = new StartStatusDTO();
        List<SoftEntClientDeployInfoDTO> saved = getJdbcTemplate().query(
                "SELECT * FROM SOFT_ENT_CLIENT_DEPLOY_INFO WHERE ENT_ID = ?",
                new BeanPropertyRowMapper<SoftEntClientDeployInfoDTO>(SoftEntClientDeployInfoDTO.class), entId);
        if (saved.isEmpty()) {
            status.setIsFirstStart("1");
            return status;
        }
        SoftEntClientDeployInfoDTO deploy = saved.get(0);
        status.setIsFirstStart("0");
        status.setIpAddres(deploy.getIpAddres());
        if (deploy.getIsManyClient() != null && deploy.getIsManyClient() == 1) {
            status.setIsCluster("1");
            if (StringUtils.isBlank(ips)) {
                status.setIsStartServer("0");
                status.setIsStartClient("0");
                status.setStartErr("未获取到本机IP地址，无法启动");
                return status;
            }
            boolean server = Arrays.asList(StringUtils.stripAll(ips.split(","))).contains(deploy.getIpAddres());
            status.setIsStartServer(server ? "1" : "0");
        } else {
            status.setIsCluster("0");
            status.setIsStartServer("1");
        }
        status.setIsStartClient("1");
        return status;
    }
}
