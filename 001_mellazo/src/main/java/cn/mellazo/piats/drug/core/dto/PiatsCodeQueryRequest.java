/*
 * Holds an entId, a cardNo and a list of code strings for one query.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

public class PiatsCodeQueryRequest{
    private String entId;
    private String cardNo;
    private List<String> piatsCodeList;
}
