/*
 * Maps a symptom, through symId, and a body part, through partId, to the name mapSymName, as a
 * Jackson-bound Serializable bean. It reuses the symId and partId names from DzSymptom and
 * DzParts. Like them, it ignores unknown JSON keys and omits null properties.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DzSymMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long symMapId;

    private Long symId;

    private String mapSymName;

    private Long partId;

    /**
     * status is a free String; this class defines no permitted values for it.
     */
    private String status;

    public Long getSymMapId() {
        return symMapId;
    }

    public void setSymMapId(Long symMapId) {
        this.symMapId = symMapId;
    }

    public Long getSymId() {
        return symId;
    }

    public void setSymId(Long symId) {
        this.symId = symId;
    }

    public String getMapSymName() {
        return mapSymName;
    }

    public void setMapSymName(String mapSymName) {
        this.mapSymName = mapSymName;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
