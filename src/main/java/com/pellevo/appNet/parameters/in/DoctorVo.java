package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A doctor as the lists send it: the platform record (may be null) and the hospital entries,
 * the first of which is the one shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DoctorVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private DocInfo docInfo;
	private List<YyghYyysVoV2> yyysList;

	public DocInfo getDocInfo() {
		return docInfo;
	}

	public void setDocInfo(DocInfo docInfo) {
		this.docInfo = docInfo;
	}

	public List<YyghYyysVoV2> getYyysList() {
		return yyysList;
	}

	public void setYyysList(List<YyghYyysVoV2> yyysList) {
		this.yyysList = yyysList;
	}
}
