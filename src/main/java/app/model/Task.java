/*
 * Models a task as a mutable bean that ORMLite maps to the task table, while the remaining fields
 * live only in memory. Only fields marked @DatabaseField become columns, and the String dbId, not
 * the Integer id, is the table's primary key. Values are stored and returned without checks,
 * conversion or copying, so whoever fills an instance decides its units and codes. RecommendedTask
 * extends this type with recommendation data.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 任务模型
 */
@DatabaseTable(tableName = "task")
public class Task extends BaseEntity {

    /**
     * 是否快速审核
     */
    public int getAuditFast() {
        return auditFast;
    }

    /**
     * 审核时间
     */
    public int getAuditTime() {
        return auditTime;
    }

    /**
     * 任务图标
     */
    public String getAvatar() {
        return avatar;
    }

    public Date getCancelHomeTime() {
        return cancelHomeTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 当前库存
     */
    public int getCurrentStock() {
        return currentStock;
    }

    /**
     * 任务标识
     */
    public String getDbId() {
        return dbId;
    }

    public int getDevice() {
        return device;
    }

    /**
     * 任务结束时间
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * 失败数量
     */
    public int getFail() {
        return fail;
    }

    /**
     * 领取数量
     */
    public int getFetchNum() {
        return fetchNum;
    }

    /**
     * 领取方式
     */
    public int getFetchType() {
        return fetchType;
    }

    /**
     * 上次刷新时间
     */
    public Date getFlushTime() {
        return flushTime;
    }

    /**
     * id is neither the ORMLite key nor persisted; rows are found by dbId, so a Task loaded from
     * the table returns null here.
     */
    public Integer getId() {
        return id;
    }

    /**
     * 最大库存
     */
    public int getMaxStock() {
        return maxStock;
    }

    /**
     * 任务赏金
     */
    public BigDecimal getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    /**
     * 其他项目任务备注
     */
    public String getOtherProjectRemark() {
        return otherProjectRemark;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * 任务备注信息
     */
    public String getRemark() {
        return remark;
    }

    /**
     * state is a boxed Integer outside the table mapping, so it is null until set and unboxing it
     * without a check throws NullPointerException.
     */
    public Integer getState() {
        return state;
    }

    /**
     * 成功数量
     */
    public int getSuccess() {
        return success;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 任务总钱数
     */
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * userId is a primitive int, so it reads 0 rather than null when never set, and its canBeNull
     * = false column constraint is always met.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * weight is a boxed Integer outside the table mapping, null until assigned.
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * auditFast is not mapped while auditTime is, so only auditTime survives a round trip through
     * the task table.
     */
    public void setAuditFast(int auditFast) {
        this.auditFast = auditFast;
    }

    public void setAuditTime(int auditTime) {
        this.auditTime = auditTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCancelHomeTime(Date cancelHomeTime) {
        this.cancelHomeTime = cancelHomeTime;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrentStock(int currentStock) {
        this.currentStock = currentStock;
    }

    /**
     * dbId is the primary key, declared unique and not nullable, so it must be set before the Task
     * is created or updated in the table; two Tasks with the same dbId refer to the same row.
     */
    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public void setFetchNum(int fetchNum) {
        this.fetchNum = fetchNum;
    }

    /**
     * Integer overload that unboxes into the int field, so null throws NullPointerException; both
     * overloads write the same persisted fetchNum column.
     */
    public void setFetchNum(Integer fetchNum) {
        this.fetchNum = fetchNum;
    }

    public void setFetchType(int fetchType) {
        this.fetchType = fetchType;
    }

    public void setFlushTime(Date flushTime) {
        this.flushTime = flushTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    /**
     * money and totalMoney are separate fields: money is persisted and totalMoney is not, and
     * neither is derived from the other here.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherProjectRemark(String otherProjectRemark) {
        this.otherProjectRemark = otherProjectRemark;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    private static final long serialVersionUID = 1L;

    /**
     * 是否快速审核
     */
    private int auditFast;
    /**
     * 审核时间
     */
    @DatabaseField
    private int auditTime;
    /**
     * 任务图标
     */
    private String avatar;
    private Date cancelHomeTime;
    /**
     * 分类编号
     */
    @DatabaseField
    private int categoryId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 当前任务库存
     */
    @DatabaseField
    private int currentStock;
    /**
     * 任务DB标识
     */
    @DatabaseField(id = true, unique = true, canBeNull = false)
    private String dbId;
    /**
     * 任务设备类型
     */
    @DatabaseField
    private int device;
    /**
     * 任务结束的时间
     */
    private Date endTime;
    /**
     * 任务失败提交的次数
     */
    private int fail;
    /**
     * 领取数量
     */
    @DatabaseField
    private int fetchNum;
    /**
     * 领取方式
     */
    @DatabaseField
    private int fetchType;
    /**
     * 刷新的时间
     */
    private Date flushTime;
    private Integer id;
    /**
     * 最大库存
     */
    @DatabaseField
    private int maxStock;
    /**
     * 金额
     */
    @DatabaseField
    private BigDecimal money;
    /**
     * 名称
     */
    @DatabaseField
    private String name;
    /**
     * 其他项目任务备注
     */
    @DatabaseField
    private String otherProjectRemark;
    /**
     * 驳回理由
     */
    private String rejectReason;
    /**
     * 备注
     */
    @DatabaseField
    private String remark;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 成功提交的数量
     */
    private int success;
    /**
     * taskTime is a mapped int column that holds 0 when unset.
     */
    @DatabaseField
    private int taskTime;
    /**
     * 标题
     */
    @DatabaseField
    private String title;
    /**
     * 总钱
     */
    private BigDecimal totalMoney;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * Apart from dbId, the only column declared not nullable; as an int it always holds a value, 0
     * by default.
     */
    @DatabaseField(canBeNull = false)
    private int userId;
    private Integer weight;
}
