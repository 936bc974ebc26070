package cn.mellazo.piats.drug.bill.service;

import cn.mellazo.piats.drug.bill.model.Bill;
import cn.mellazo.piats.drug.bill.model.BillIn;
import cn.mellazo.piats.drug.bill.model.BillOut;
import cn.mellazo.piats.drug.bill.model.BillRetailOut;
import cn.mellazo.piats.drug.bill.model.CodeToBill;
import java.util.List;

/**
 * Bills and their links to codes.
 */
public interface BillService {

    /**
     * The bills that hold the code, of the enterprise (as sender or receiver).
     */
    List<Bill> getBillsByCodeAndEnt(String code, String entId);

    /**
     * 取出监管码存入的单据列表: adds to result the bill links of the code and of its parent codes.
     */
    void getParentCodeList(String code, List<CodeToBill> result);

    /**
     * The outbound bill, or null.
     */
    BillOut getBillOutById(Long billId);

    /**
     * The inbound bills of the ids.
     */
    List<BillIn> getBillInListByIds(List<Long> ids);

    /**
     * The outbound bills of the ids.
     */
    List<BillOut> getBillOutListByIds(List<Long> ids);

    /**
     * The retail bills of the ids.
     */
    List<BillRetailOut> getBillRetailOutListByIds(List<Long> ids);
}
