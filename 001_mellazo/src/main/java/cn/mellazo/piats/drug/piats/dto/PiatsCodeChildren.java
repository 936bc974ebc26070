/*
 * Holds a node's child codes in a list that starts empty rather than null, so callers can add
 * children without creating it first.
 */
package cn.mellazo.piats.drug.piats.dto;

import java.util.ArrayList;
import java.util.List;

public class PiatsCodeChildren {
	private List<PiatsCodeDTO> childrenCodes = new ArrayList<PiatsCodeDTO>();

	public List<PiatsCodeDTO> getChildrenCodes() {
		return childrenCodes;
	}

	public void setChildrenCodes(List<PiatsCodeDTO> childrenCodes) {
		this.childrenCodes = childrenCodes;
	}
}
