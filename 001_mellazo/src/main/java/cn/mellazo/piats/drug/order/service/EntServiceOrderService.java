package cn.mellazo.piats.drug.order.service;

import cn.mellazo.piats.drug.order.model.EntServiceOrder;
import java.util.List;

/**
 * 订购服务.
 */
public interface EntServiceOrderService {

    /**
     * 根据企业ID查找相应的服务种类,相应的订购日期等
     */
    List<EntServiceOrder> findServiceOrderByEntId(String entId);
}
