/*
 * Checks the page-function menu service in two ways: over HTTP through the inherited get and json
 * helpers, and directly through the bean taken from the inherited Spring context. Every
 * expectation rests on the menus granted to user u-ent in subsystem 1. That user gets two
 * top-level entries, and the second one holds the bill pages. User u-gov gets an empty tree, and
 * so does a subsystem flag of x.
 */
package cn.mellazo.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;
import cn.mellazo.privilege.model.SysPrivPagefun;
import cn.mellazo.privilege.service.ISysPrivPagefuncService;

public class SysPrivPagefuncServiceTest extends WebServiceTestBase {

    @Test
    public void getMenuTreeNestsTheUsersEnabledMenusOfTheSubsystemInOrder() throws Exception {
        JSONObject root = json(get("/SysPrivPagefuncService/getMenuTree?userId=u-ent&subSysFlag=1"));
        JSONArray top = root.getJSONArray("children");
        assertEquals(2, top.size());
        assertEquals("M2", top.getJSONObject(0).getString("sysPrivPageId"));
        JSONArray bills = top.getJSONObject(1).getJSONArray("children");
        // Joining the id and the level checks both in one assertion: the first child of the second
        // top entry must be M12 at nesting level 2.
        assertEquals("M12/2", bills.getJSONObject(0).getString("sysPrivPageId") + "/" + bills.getJSONObject(0).getInt("level"));
        assertEquals("not a subsystem", 0, json(get("/SysPrivPagefuncService/getMenuTree?userId=u-ent&subSysFlag=x"))
                .getJSONArray("children").size());
        assertEquals("no granted menus", 0, json(get("/SysPrivPagefuncService/getMenuTree?userId=u-gov&subSysFlag=1"))
                .getJSONArray("children").size());
    }

    @Test
    public void menuListDataAndCurrentMenuFollowTheGrantedMenus() {
        ISysPrivPagefuncService service = (ISysPrivPagefuncService) context.getBean("sysPrivPagefuncService");
        assertEquals(2, service.getMenuList("u-ent", "2", "1").size());
        SysPrivPagefun tree = service.getMenuTree("1", "u-ent");
        // With "/bill/in" as the current path, only that item's li gets class current, and the
        // parent "单据管理", which has no page of its own, renders an empty href.
        String html = service.getMenuData(tree.getChildren(), "/bill/in");
        assertEquals("<ul><li><a href=\"/code\">码查询</a></li><li><a href=\"\">单据管理</a><ul><li><a href=\"/bill/out\">出库单</a></li>"
                + "<li class=\"current\"><a href=\"/bill/in\">入库单</a></li></ul></li></ul>", html);
        // No path is passed here, so the first leaf, "/code", is expected to be the current page,
        // and the returned HTML marks its li as current.
        Map<String, String> current = service.getCurrentMenu(tree.getChildren());
        assertEquals("/code", current.get("currentPage"));
        assertTrue(current.get("currentMenu").startsWith("<ul><li class=\"current\"><a href=\"/code\">"));
    }
}
