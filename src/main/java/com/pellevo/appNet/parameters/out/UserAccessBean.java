/*
 * Paged request carrying hosId, a long did and an int docId, with service preset to
 * "appuserratelist".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class UserAccessBean extends BasePager {

  public String service = "appuserratelist";
  public String hosId;
  /**
   * did and docId are primitives, so unset values read as 0, not null.
   */
  public long did;
  public int docId;
  public String getService() {
    return service;
  }
  public void setService(String service) {
    this.service = service;
  }
  public String getHosId() {
    return hosId;
  }
  public void setHosId(String hosId) {
    this.hosId = hosId;
  }
  public long getDid() {
    return did;
  }
  public void setDid(long did) {
    this.did = did;
  }
  public int getDocId() {
    return docId;
  }
  /**
   * The parameter is spelled docid, but it writes the docId field.
   */
  public void setDocId(int docid) {
    this.docId = docid;
  }
  
  
  
}
