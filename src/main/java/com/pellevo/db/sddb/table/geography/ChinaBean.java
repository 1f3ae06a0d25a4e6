/*
 * Holds one geography table row, whose two getters each return the first non-empty value from a
 * fixed order of name or code columns.
 */
package com.pellevo.db.sddb.table.geography;

import android.text.TextUtils;

public class ChinaBean {
	public String orders;
	public String p_c_n;
	public String p_c_d_n;
	public String p_c_a_c;
	public String p_c_d_a_c;
	public String p_a_c;
	public String other;
	public String p_n;
	
	public String getName(){
		if(!TextUtils.isEmpty(p_n)){
			return p_n;
		}
		if(!TextUtils.isEmpty(p_c_n)){
			return p_c_n;
		}
		return p_c_d_n;
	}
	
	public String getCode(){
		// Prefers p_c_d_a_c, then p_c_a_c; p_a_c is returned as it stands, even when it is null or
		// empty.
		if(!TextUtils.isEmpty(p_c_d_a_c)){
			return p_c_d_a_c;
		}
		if(!TextUtils.isEmpty(p_c_a_c)){
			return p_c_a_c;
		}
		return p_a_c;
	}
}
