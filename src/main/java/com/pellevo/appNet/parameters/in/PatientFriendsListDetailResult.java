/*
 * Response body that pairs one post with a list of further posts, both of type DocPatPostVo, on
 * top of the BaseResult fields. Unknown keys are ignored when reading, and a null info or list is
 * omitted when writing.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFriendsListDetailResult  extends BaseResult implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private DocPatPostVo info;//本身信息
    private List<DocPatPostVo> list;//评论信息
    
    
	public DocPatPostVo getInfo() {
		return info;
	}
	public void setInfo(DocPatPostVo info) {
		this.info = info;
	}
	public List<DocPatPostVo> getList() {
		return list;
	}
	public void setList(List<DocPatPostVo> list) {
		this.list = list;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
    
    
    

}
