package cn.mellazo.piats.drug.bill.model.types;

/**
 * The type of a bill. The first digit of typeValue is 1 for inbound, 2 for outbound and anything
 * else for retail bills.
 */
public class BillType {

    private Integer typeValue;

    public Integer getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(Integer typeValue) {
        this.typeValue = typeValue;
    }

    public BillType() {
    }

    public BillType(Integer typeValue) {
        this.typeValue = typeValue;
    }
}
