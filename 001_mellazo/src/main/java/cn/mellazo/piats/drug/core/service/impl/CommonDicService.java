package cn.mellazo.piats.drug.core.service.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 数据字典: the dictionaries of the system (PKG_UNIT, PREPN_TYPE, PHYSIC_TYPE, PREPN_UNIT...),
 * read once from the SYS_DIC table.
 */
public class CommonDicService extends JdbcDaoSupport {

    private Map<String, Map<String, String>> dicMap;

    /**
     * 转换字典表代码名称: the text of a code in a dictionary, or null when it has none.
     */
    public String getDicValue(int code, String dicName) {
        Map<String, String> dic = getDicMap().get(dicName);
        return dic == null ? null : dic.get(String.valueOf(code));
    }

    /**
     * 获取当前系统下所有字典信息: every dictionary as JSON, {"dicName":{"code":"text",...},...}.
     */
    public String dicMapToJsonString() {
        return JSONObject.fromObject(getDicMap()).toString();
    }

    private synchronized Map<String, Map<String, String>> getDicMap() {
        if (dicMap == null) {
            Map<String, Map<String, String>> map = new LinkedHashMap<String, Map<String, String>>();
            List<Map<String, Object>> rows = getJdbcTemplate().queryForList(
                    "SELECT DIC_NAME, CODE, DIC_VALUE FROM SYS_DIC ORDER BY DIC_NAME, CODE");
            for (Map<String, Object> row : rows) {
                String name = (String) row.get("DIC_NAME");
                if (!map.containsKey(name)) {
                    map.put(name, new LinkedHashMap<String, String>());
                }
                map.get(name).put(String.valueOf(row.get("CODE")), (String) row.get("DIC_VALUE"));
            }
            dicMap = map;
        }
        return dicMap;
    }
}
