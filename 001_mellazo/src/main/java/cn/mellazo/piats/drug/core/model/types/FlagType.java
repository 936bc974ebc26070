package cn.mellazo.piats.drug.core.model.types;

/**
 * The flag of a product row; name is integer text.
 */
public class FlagType {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FlagType() {
    }

    public FlagType(String name) {
        this.name = name;
    }
}
