package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The doctor's record on the doctor platform; did is 0 when the doctor has none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	// 平台医生id
	private long did;

	public long getDid() {
		return did;
	}

	public void setDid(long did) {
		this.did = did;
	}
}
