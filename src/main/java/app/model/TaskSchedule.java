/*
 * Describes when a task should run as a mutable bean: start and end days, start and end times, the
 * last day it ran, a loop flag, hours, an interval in seconds and an auto flag, plus ids for the
 * task and user. Dates and times are plain Strings, so this class neither parses nor checks their
 * format, and whoever fills it sets the layout. Nothing here computes the next run; the values are
 * only stored and returned.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class TaskSchedule extends BaseEntity {

    public String getEndDay() {
        return endDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHours() {
        return hours;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIntervalSecond() {
        return intervalSecond;
    }

    /**
     * isLoop is an int rather than a boolean, holding 0 when never set.
     */
    public int getIsLoop() {
        return isLoop;
    }

    /**
     * 最后一次执行的日期
     */
    public String getLastExecDay() {
        return lastExecDay;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * 任务状态
     */
    public int getState() {
        return state;
    }

    /**
     * 任务标识
     */
    public Integer getTaskId() {
        return taskId;
    }

    /**
     * 任务类型
     */
    public Integer getType() {
        return type;
    }

    /**
     * 任务用户标识
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns a Boolean that starts as null, so using it directly in a condition before
     * setAutoSecond is called throws NullPointerException on unboxing.
     */
    public Boolean isAutoSecond() {
        return autoSecond;
    }

    public void setAutoSecond(Boolean autoSecond) {
        this.autoSecond = autoSecond;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntervalSecond(Integer intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Stored as the raw string given, with no check that it lies between startDay and endDay.
     */
    public void setLastExecDay(String lastExecDay) {
        this.lastExecDay = lastExecDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    private Boolean autoSecond = null;
    /**
     * 结束日期
     */
    private String endDay;
    /**
     * 结束时间
     */
    private String endTime;
    private int hours;
    /**
     * 主键ID
     */
    private Integer id;
    /**
     * intervalSecond is a boxed Integer that may be null, unlike hours, which defaults to 0.
     */
    private Integer intervalSecond;
    /**
     * 是否重复
     */
    private int isLoop;
    /**
     * 最后一次执行的日期
     */
    private String lastExecDay;
    /**
     * 任务的开始日期
     */
    private String startDay;
    /**
     * 任务开始时间
     */
    private String startTime;
    /**
     * 任务状态
     */
    private int state;
    /**
     * 任务标识
     */
    private Integer taskId;
    /**
     * 任务类型
     */
    private Integer type;
    /**
     * 任务用户标识
     */
    private Integer userId;
}
