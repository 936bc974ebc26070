package cn.mellazo.piats.drug.piats.service;

import cn.mellazo.piats.drug.core.model.Product;

/**
 * The product table.
 */
public interface ProductService {

    /**
     * 更新product表的查询次数和查询时间
     */
    void updateProduct(Product product);
}
