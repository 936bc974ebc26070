package cn.mellazo.privilege.service.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.privilege.model.SysPrivPagefun;
import cn.mellazo.privilege.service.ISysPrivPagefuncService;

/**
 * The menus (SYS_PRIV_PAGEFUN) a user is granted (SYS_USER_PAGEFUN), as lists, trees and HTML.
 */
public class SysPrivPagefuncServiceImpl extends JdbcDaoSupport implements ISysPrivPagefuncService {

    private static final String GRANTED = "SELECT P.* FROM SYS_PRIV_PAGEFUN P JOIN SYS_USER_PAGEFUN G"
            + " ON G.SYS_PRIV_PAGE_ID = P.SYS_PRIV_PAGE_ID WHERE G.IC_CODE = ? AND CAST(P.SUB_SYS_FLAG AS VARCHAR) = ? AND P.STATE = 1";

    /**
     * 根据类型获取菜单: the enabled menus of the type and subsystem granted to the user, in
     * elementOrder.
     */
    public List<SysPrivPagefun> getMenuList(String icCode, String elementType, String subSysFlag) {
        return getJdbcTemplate().query(GRANTED + " AND CAST(P.ELEMENT_TYPE AS VARCHAR) = ? ORDER BY P.ELEMENT_ORDER, P.SYS_PRIV_PAGE_ID",
                new BeanPropertyRowMapper<SysPrivPagefun>(SysPrivPagefun.class), icCode, subSysFlag, elementType);
    }

    /**
     * 获取菜单html: the menus as nested lists; the item whose entrance is menuUri has class
     * "current".
     */
    public String getMenuData(List<SysPrivPagefun> parentMenuList, String menuUri) {
        StringBuilder html = new StringBuilder("<ul>");
        for (SysPrivPagefun menu : parentMenuList) {
            html.append(menu.getElementEntrance() != null && menu.getElementEntrance().equals(menuUri)
                    ? "<li class=\"current\">" : "<li>");
            html.append("<a href=\"").append(escape(menu.getElementEntrance())).append("\">")
                    .append(escape(menu.getElementName())).append("</a>");
            if (menu.getChildren() != null && !menu.getChildren().isEmpty()) {
                html.append(getMenuData(menu.getChildren(), menuUri));
            }
            html.append("</li>");
        }
        return html.append("</ul>").toString();
    }

    /**
     * 获取当前页面及当前菜单HTML代码: the current page is the first menu, depth first, that has an
     * entrance; "currentPage" holds it and "currentMenu" the menu HTML with it marked.
     */
    public Map<String, String> getCurrentMenu(List<SysPrivPagefun> parentMenuList) {
        String page = firstEntrance(parentMenuList);
        Map<String, String> current = new HashMap<String, String>();
        current.put("currentPage", page);
        current.put("currentMenu", getMenuData(parentMenuList, page));
        return current;
    }

    /**
     * 根据subSysFlag查询对应的树型结构的目录: a root (level 0) whose children are the user's
     * top menus of the subsystem, each with its granted children nested, in elementOrder.
     */
    public SysPrivPagefun getMenuTree(String subSysFlag, String icCode) {
        Map<String, SysPrivPagefun> menus = new LinkedHashMap<String, SysPrivPagefun>();
        for (SysPrivPagefun menu : getJdbcTemplate().query(GRANTED, new BeanPropertyRowMapper<SysPrivPagefun>(SysPrivPagefun.class),
                icCode, subSysFlag)) {
            menus.put(menu.getSysPrivPageId(), menu);
        }
        SysPrivPagefun root = new SysPrivPagefun();
        for (SysPrivPagefun menu : menus.values()) {
            SysPrivPagefun parent = menu.getParentId() == null ? null : menus.get(menu.getParentId());
            (parent == null ? root : parent).getChildren().add(menu);
        }
        arrange(root, 0);
        return root;
    }

    private void arrange(SysPrivPagefun node, int level) {
        node.setLevel(level);
        Collections.sort(node.getChildren());
        for (SysPrivPagefun child : node.getChildren()) {
            arrange(child, level + 1);
        }
    }

    private String firstEntrance(List<SysPrivPagefun> menus) {
        for (SysPrivPagefun menu : menus) {
            if (menu.getElementEntrance() != null) {
                return menu.getElementEntrance();
            }
            String below = menu.getChildren() == null ? null : firstEntrance(menu.getChildren());
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text == null ? "" : StringUtils.replaceEach(text, new String[] { "&", "<", ">", "\"" },
                new String[] { "&amp;", "&lt;", "&gt;", "&quot;" });
    }
}
