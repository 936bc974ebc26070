/*
 * Ranks update site addresses by read time. getSortedAddress asks NetSpeedUtil.getReadTime for
 * each site address, stores that value on the address object, then sorts a new list with the
 * shared comparator; main runs this on two sample sites.
 */
package cn.mellazo.piats.drug.update.util;

import cn.mellazo.piats.drug.update.dto.SoftUpdateAddressDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UpdateAddressSort {
	
	// Orders addresses by measured read time, fastest first
	private static Comparator<SoftUpdateAddressDTO> comp = new Comparator<SoftUpdateAddressDTO>() {
		
		@Override
		public int compare(SoftUpdateAddressDTO o1, SoftUpdateAddressDTO o2) {
			long rt1 = o1.getReadTime();
			long rt2 = o2.getReadTime();
			
			// Explicit comparisons avoid the int overflow that subtracting two longs could cause;
			// for read times 5 and 9 this returns -1, so 5 sorts first.
			if (rt1 > rt2) {
				return 1;
			} else if (rt1 < rt2) {
				return -1;
			} 
			return 0;
		}
	};
	
	/**
	 * Writes a read time into every element it is given, but leaves the input list's order
	 * unchanged; an empty list yields an empty result.
	 */
	public static List<SoftUpdateAddressDTO> getSortedAddress(List<SoftUpdateAddressDTO> addressList) {
		List<SoftUpdateAddressDTO> result = new ArrayList<SoftUpdateAddressDTO>();
		
		for (SoftUpdateAddressDTO e : addressList) {
			long readTime = NetSpeedUtil.getReadTime(e.getSiteAddress());
			
			e.setReadTime(readTime);
			result.add(e);
		}
		
		// A list sort keeps addresses whose read times are equal
		Collections.sort(result, comp);
		
		return result;
	}
	
	public static void main(String[] args) {
		SoftUpdateAddressDTO a1 = new SoftUpdateAddressDTO();
		a1.setSiteAddress("http://www.sina.com.cn");
		SoftUpdateAddressDTO a2 = new SoftUpdateAddressDTO();
		a2.setSiteAddress("http://www.baidu.com");
		List<SoftUpdateAddressDTO> list = new ArrayList<SoftUpdateAddressDTO>();
		// Added in reverse of the earlier address, so the printed order comes from the read times
		// alone.
		list.add(a2);
		list.add(a1);
		
		List<SoftUpdateAddressDTO> sortedAddress = getSortedAddress(list);
		Iterator<SoftUpdateAddressDTO> iter = sortedAddress.iterator();
		while (iter.hasNext()) {
			SoftUpdateAddressDTO e = iter.next();
			System.out.println(e.getSiteAddress() + " " + e.getReadTime());
		}
	}

}
