package cn.mellazo.privilege.service.impl;

import cn.mellazo.privilege.model.SysPrivPagefun;
import cn.mellazo.privilege.service.ISysPrivPagefuncService;
import cn.mellazo.privilege.service.ISysPrivPagefuncServiceRest;

/**
 * The menu tree over REST; it hands on to ISysPrivPagefuncService, whose arguments come the other
 * way round.
 */
public class SysPrivPagefuncServiceRestImpl implements ISysPrivPagefuncServiceRest {

    private ISysPrivPagefuncService sysPrivPagefuncService;

    public void setSysPrivPagefuncService(ISysPrivPagefuncService sysPrivPagefuncService) {
        this.sysPrivPagefuncService = sysPrivPagefuncService;
    }

    public SysPrivPagefun getMenuTree(String userId, String subSysFlag) {
        return sysPrivPagefuncService.getMenuTree(subSysFlag, userId);
    }
}
