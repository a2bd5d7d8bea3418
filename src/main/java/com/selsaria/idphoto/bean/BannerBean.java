/*
 * Plain data holder for one banner record, with a nested ExplainDTO holding a second record; both
 * classes have only fields with getters and setters and no logic. Many fields are typed Object, so
 * each value keeps whatever runtime type it was set with, and callers must check that type before
 * casting. Dates and links are kept as strings and are never parsed or checked here.
 */
package com.selsaria.idphoto.bean;

public class BannerBean {

    /**
     * Identifier kept as text, not as a number.
     */
    private String id;
    private String title;
    private String appexpId;
    private int type;
    /**
     * Typed Object, like areaId and areaPareats, so the value's runtime type decides how it can be
     * read.
     */
    private Object area;
    private ExplainDTO explain;
    /**
     * links, h5 and showImg are plain strings; nothing in this class checks their format.
     */
    private String links;
    private String h5;
    private String showImg;
    /**
     * beginDate and endDate are stored as strings and are never compared or parsed in this class.
     */
    private String beginDate;
    private String endDate;
    /**
     * An int, so it reads 0 when never set.
     */
    private int sort;
    private Object areaId;
    private Object areaPareats;
    /**
     * Paging fields are ints and default to 0 when never set.
     */
    private int pageNo;
    private int pageSize;
    private int pageLimit;
    /**
     * Its accessors are isNewRecord and setNewRecord, the usual boolean naming for a property
     * called newRecord.
     */
    private boolean isNewRecord;
    private Object pageApp;
    private Object remarks;
    /**
     * createDate is a String while updateDate is an Object, so the two dates have to be read
     * differently.
     */
    private String createDate;
    private Object updateDate;
    private Object showLocation;



    public String getAppexpId() {
        return appexpId;
    }

    public Object getArea() {
        return area;
    }

    public Object getAreaId() {
        return areaId;
    }

    public Object getAreaPareats() {
        return areaPareats;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the nested record as stored; it is null when never set.
     */
    public ExplainDTO getExplain() {
        return explain;
    }

    public String getH5() {
        return h5;
    }

    public String getId() {
        return id;
    }

    public String getLinks() {
        return links;
    }

    public Object getPageApp() {
        return pageApp;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getShowImg() {
        return showImg;
    }

    public Object getShowLocation() {
        return showLocation;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateDate() {
        return updateDate;
    }


    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public void setAreaPareats(Object areaPareats) {
        this.areaPareats = areaPareats;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExplain(ExplainDTO explain) {
        this.explain = explain;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    /**
     * Writes the isNewRecord field; the parameter name drops the is prefix.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public void setPageApp(Object pageApp) {
        this.pageApp = pageApp;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setShowLocation(Object showLocation) {
        this.showLocation = showLocation;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Nested record in which every field is typed Object except id, name, the three paging ints
     * and isNewRecord.
     */
    public static class ExplainDTO {

        private String id;
        private Object indexShow;
        private String name;
        private Object versionCode;
        private Object sign;
        private Object signType;
        private Object useable;
        private Object apiKey;
        private Object packageName;
        private Object certPath;
        private Object appSecrect;
        private Object appId;
        private Object mchId;
        private Object alipayAppid;
        private Object alipayPublicKey;
        private Object alipayPrivateKey;
        private Object alipayAppNotifyUrl;
        private Object notifyUrl;
        /**
         * Paging ints with the same names as the outer class's, also defaulting to 0.
         */
        private int pageNo;
        private int pageSize;
        private int pageLimit;
        /**
         * Its accessors are isIsNewRecord and setIsNewRecord, unlike the outer class's isNewRecord
         * and setNewRecord.
         */
        private boolean isNewRecord;
        private Object pageApp;
        private Object remarks;
        private Object createDate;
        private Object updateDate;
        private Object sort;
        private Object token;
        private Object link;
        private Object vlist;
        private Object serverUrlType;

        public Object getAlipayAppNotifyUrl() {
            return alipayAppNotifyUrl;
        }

        public Object getAlipayAppid() {
            return alipayAppid;
        }

        public Object getAlipayPrivateKey() {
            return alipayPrivateKey;
        }

        public Object getAlipayPublicKey() {
            return alipayPublicKey;
        }

        public Object getApiKey() {
            return apiKey;
        }

        public Object getAppId() {
            return appId;
        }

        public Object getAppSecrect() {
            return appSecrect;
        }

        public Object getCertPath() {
            return certPath;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public Object getIndexShow() {
            return indexShow;
        }

        public Object getLink() {
            return link;
        }

        public Object getMchId() {
            return mchId;
        }

        public String getName() {
            return name;
        }

        public Object getNotifyUrl() {
            return notifyUrl;
        }

        public Object getPackageName() {
            return packageName;
        }

        public Object getPageApp() {
            return pageApp;
        }

        public int getPageLimit() {
            return pageLimit;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getServerUrlType() {
            return serverUrlType;
        }

        public Object getSign() {
            return sign;
        }

        public Object getSignType() {
            return signType;
        }

        public Object getSort() {
            return sort;
        }

        public Object getToken() {
            return token;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public Object getUseable() {
            return useable;
        }

        public Object getVersionCode() {
            return versionCode;
        }

        public Object getVlist() {
            return vlist;
        }

        /**
         * Boolean getter with a doubled Is prefix; it reads isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setAlipayAppNotifyUrl(Object alipayAppNotifyUrl) {
            this.alipayAppNotifyUrl = alipayAppNotifyUrl;
        }

        public void setAlipayAppid(Object alipayAppid) {
            this.alipayAppid = alipayAppid;
        }

        public void setAlipayPrivateKey(Object alipayPrivateKey) {
            this.alipayPrivateKey = alipayPrivateKey;
        }

        public void setAlipayPublicKey(Object alipayPublicKey) {
            this.alipayPublicKey = alipayPublicKey;
        }

        public void setApiKey(Object apiKey) {
            this.apiKey = apiKey;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public void setAppSecrect(Object appSecrect) {
            this.appSecrect = appSecrect;
        }

        public void setCertPath(Object certPath) {
            this.certPath = certPath;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexShow(Object indexShow) {
            this.indexShow = indexShow;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setLink(Object link) {
            this.link = link;
        }

        public void setMchId(Object mchId) {
            this.mchId = mchId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotifyUrl(Object notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setPackageName(Object packageName) {
            this.packageName = packageName;
        }

        public void setPageApp(Object pageApp) {
            this.pageApp = pageApp;
        }

        public void setPageLimit(int pageLimit) {
            this.pageLimit = pageLimit;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setServerUrlType(Object serverUrlType) {
            this.serverUrlType = serverUrlType;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public void setSignType(Object signType) {
            this.signType = signType;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUseable(Object useable) {
            this.useable = useable;
        }

        public void setVersionCode(Object versionCode) {
            this.versionCode = versionCode;
        }

        public void setVlist(Object vlist) {
            this.vlist = vlist;
        }
    }
}
