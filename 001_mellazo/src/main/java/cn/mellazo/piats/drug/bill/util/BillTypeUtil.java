package cn.mellazo.piats.drug.bill.util;

import cn.mellazo.piats.drug.bill.model.types.BillType;

/**
 * Bill type helpers.
 */
public class BillTypeUtil {

    /**
     * The broad class of a bill type, from the first digit of its value: 1 = inbound (入库),
     * 2 = outbound (出库), 3 = anything else (retail).
     */
    public static int getBigBillType(BillType bt) {
        char first = bt.getTypeValue().toString().charAt(0);
        return first == '1' ? 1 : first == '2' ? 2 : 3;
    }
}
