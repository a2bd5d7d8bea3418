/*
 * Groups a type name, id, sort value, index strings, an icon bean and a list of TabContentBean
 * specs, with plain getters and setters and no logic between them.
 */
package com.selsaria.idphoto.bean;

import java.util.ArrayList;
import java.util.List;

public class TabNameBean {

    private String id;
    private String typeName;
    private String indexIds;
    private int sort;
    private String indexIdsName;
    private PapersTypeicoBean papersTypeico;
    /**
     * Starts as an empty ArrayList, so getSpecList is non-null for a new instance unless
     * setSpecList(null) is called; the setter stores the given list itself, not a copy.
     */
    private List<TabContentBean> specList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getIndexIds() {
        return indexIds;
    }

    public String getIndexIdsName() {
        return indexIdsName;
    }

    public PapersTypeicoBean getPapersTypeico() {
        return papersTypeico;
    }

    public int getSort() {
        return sort;
    }

    public List<TabContentBean> getSpecList() {
        return specList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexIds(String indexIds) {
        this.indexIds = indexIds;
    }

    public void setIndexIdsName(String indexIdsName) {
        this.indexIdsName = indexIdsName;
    }

    public void setPapersTypeico(PapersTypeicoBean papersTypeico) {
        this.papersTypeico = papersTypeico;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecList(List<TabContentBean> specList) {
        this.specList = specList;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public TabNameBean() {

    }

    /**
     * Sets only the name and icon; id and the index strings stay null, sort stays 0 and specList
     * stays empty.
     */
    public TabNameBean(String typeName, PapersTypeicoBean papersTypeico) {
        this.typeName = typeName;
        this.papersTypeico = papersTypeico;
    }
}
