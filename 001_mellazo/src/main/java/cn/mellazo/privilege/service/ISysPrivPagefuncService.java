/*
 * Declares the service contract for loading page-function lists by user and type, rendering them
 * as HTML, locating the current page's entry, and building a per-subsystem tree rooted in one
 * entry.
 */
package cn.mellazo.privilege.service;

import cn.mellazo.privilege.model.SysPrivPagefun;

import java.util.List;
import java.util.Map;

public interface ISysPrivPagefuncService {
	//1.根据类型获取菜单
	List<SysPrivPagefun> getMenuList(final String icCode,final String elementType, final String subSysFlag);

	//2.获取菜单html
	String getMenuData(final List<SysPrivPagefun> parentMenuList, final String menuUri);
	
	//3.获取当前页面及当前菜单HTML代码
	Map<String, String> getCurrentMenu(final List<SysPrivPagefun> parentMenuList);

	//4.根据subSysFlag查询对应的树型结构的目录
	SysPrivPagefun getMenuTree(final String subSysFlag, final String icCode);
}
