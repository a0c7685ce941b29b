/*
 * Maps one fund record from JSON into a bean and turns its numeric tag into a display label. The
 * two objectFromData factories each parse with a fresh Gson, one taking the whole string and one
 * taking the value under a key. The static Tag method does not depend on any instance, so callers
 * pass getTag() to it themselves. Most numeric fields are primitive ints that read 0 when the JSON
 * omits them; taskId is the exception.
 */
package app.model;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [资金记录]
 */
public class FundRecord extends BaseEntity {

    private Date createTime;
    private int id;
    /**
     * money arrives as a String and is kept unparsed, so any arithmetic on it needs a conversion
     * at the call site.
     */
    private String money;
    private String remark;
    private int source;
    private int status;
    private int tag;
    private int target;
    /**
     * Boxed, so a taskId missing from the JSON stays null, while the int fields around it fall
     * back to 0.
     */
    private Integer taskId;
    private String taskName;
    private int type;
    private int userId;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException for malformed
     * JSON. Neither case is caught here.
     */
    public static FundRecord objectFromData(String json) {
        return new Gson().fromJson(json, FundRecord.class);
    }

    /**
     * Returns null if json is not JSON or key is missing. Gson errors on the inner value are not
     * caught.
     */
    public static FundRecord objectFromData(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new Gson().fromJson(jsonObject.getString(key), FundRecord.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getTag() {
        return tag;
    }

    public int getTarget() {
        return target;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /****
     * 标签描述
     */
    public static String Tag(int tag) {
        // Starting from the empty string means the method never returns null.
        String tagDes = "";
        // Case order has no meaning, and each listed code maps to exactly one label: Tag(203)
        // returns "悬赏赚取" and Tag(110) returns "购买刷新包扣款". Any code not listed, such as 0 from an
        // unset tag field, matches no case and returns the empty string.
        switch (tag) {
            case 110:
                tagDes = "购买刷新包扣款";
                break;
            case 111:
                tagDes = "首页竞价扣款";
                break;
            case 112:
                tagDes = "支付宝提现";
                break;
            case 113:
                tagDes = "微信提现";
                break;
            case 101:
                tagDes = "发布悬赏扣款";
                break;
            case 102:
                tagDes = "提高赏金扣款";
                break;
            case 103:
                tagDes = "补充单子数量";
                break;
            case 201:
                tagDes = "微信充值";
                break;
            case 202:
                tagDes = "支付宝充值";
                break;
            case 203:
                tagDes = "悬赏赚取";
                break;
            case 204:
                tagDes = "首页竞价失败退款";
                break;
        }
        return tagDes;
    }
}
