package cn.mellazo.piats.drug.core.service.impl;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.core.dto.AboutUserInfoDTO;
import cn.mellazo.piats.drug.core.service.PlatformValidateService;

/**
 * 用户单点登录相关的信息, from the platform's users (SYS_USER) and enterprises (P_USER_ENT_INFO).
 */
public class PlatformValidateServiceImpl extends JdbcDaoSupport implements PlatformValidateService {

    /**
     * The user's name, the name of its enterprise (or of its parent organisation when it has no
     * enterprise), the organisation type and the enterprise id; null for an unknown user.
     */
    public AboutUserInfoDTO Validate(String userId) {
        for (AboutUserInfoDTO dto : getJdbcTemplate().query("SELECT U.USER_NAME, COALESCE(E.USER_NAME, U.PRARENT_ORG_NAME)"
                + " AS PRARENT_ORG_NAME, U.PRARENT_ORG_TYPE, U.USER_ENT_INFO_ID AS ENT_ID FROM SYS_USER U"
                + " LEFT JOIN P_USER_ENT_INFO E ON E.ENT_ID = U.USER_ENT_INFO_ID WHERE U.USER_PERSON_INFO_ID = ?",
                new BeanPropertyRowMapper<AboutUserInfoDTO>(AboutUserInfoDTO.class), userId)) {
            return dto;
        }
        return null;
    }
}
