/*
 * Writes a product's query count and first-query value back to its PRODUCT row matched by code; a
 * code with no row updates nothing.
 */
package cn.mellazo.piats.drug.piats.service.impl;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.core.model.Product;
import cn.mellazo.piats.drug.piats.service.ProductService;

/**
 * The PRODUCT table.
 */
public class ProductServiceImpl extends JdbcDaoSupport implements ProductService {

    public void updateProduct(Product product) {
        getJdbcTemplate().update("UPDATE PRODUCT SET QUERY_COUNT = ?, FIRST_QUERY = ? WHERE CODE = ?",
                product.getQueryCount(), product.getFirstQuery(), product.getCode());
    }
}
