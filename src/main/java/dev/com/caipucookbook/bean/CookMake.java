/*
 * Plain holder for one recipe's preparation page: its id and image, a list of MakeInfo entries, a
 * list of Make steps, a nutrition text and a tip. Unlike the other beans here it is not
 * Parcelable, so it cannot be written to a Parcel as is. Both lists start empty, but the setters
 * store whatever list is passed, including null.
 */
package dev.com.caipucookbook.bean;

import java.util.ArrayList;
import java.util.List;

public class CookMake {
    // 菜谱id
    private String cookid;
    // 图标
    private String img;
    // 操作说明  信息
    private List<MakeInfo> makeInfos = new ArrayList<>();
    // 操作步骤
    private List<Make> makes = new ArrayList<>();
    // 用料营养说明
    private String healthStr;
    // 小贴士
    private String remark;

    public String getCookid() {
        return cookid;
    }

    public void setCookid(String cookid) {
        this.cookid = cookid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHealthStr() {
        return healthStr;
    }

    public void setHealthStr(String healthStr) {
        this.healthStr = healthStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<MakeInfo> getMakeInfos() {
        return makeInfos;
    }

    public void setMakeInfos(List<MakeInfo> makeInfos) {
        this.makeInfos = makeInfos;
    }

    public List<Make> getMakes() {
        return makes;
    }

    public void setMakes(List<Make> makes) {
        this.makes = makes;
    }
}
