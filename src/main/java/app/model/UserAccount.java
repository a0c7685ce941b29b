/*
 * Represents a user's account parsed from JSON. objectFromData turns a JSON string into an
 * instance with Gson, and after that values are read or replaced through one getter and setter per
 * field. Counters and flags are primitives that fall back to 0 or false when a key is missing,
 * parentId is the only nullable number, and money amounts stay as Strings. No method validates or
 * combines fields, so consistency between, for example, the VIP start and end times rests on the
 * JSON source.
 */
package app.model;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

public class UserAccount extends BaseEntity {

  /**
   * All are int, so an absent or null JSON value reads as 0 and cannot be told apart from a real
   * 0.
   */
  private int accountType, couponNum, isLeader, payFlushCount, score, state, vipFlushCount, vipLevel;
  /**
   * This is the only boxed number, so a missing parent shows as null instead of 0.
   */
  private Integer parentId;
  private boolean advancedAuthRealName, setPassword;
  /**
   * Money values such as earnMoney are Strings, so callers must parse them before doing
   * arithmetic; IMSign is matched to the JSON key IMSign with that exact capitalisation.
   */
  private String appId, avatar, creditMoney, earnMoney, id, identityNum, nickName, payMoney,
      phone, realName, uuid, wxOpenId, zfbAccount, zfbName, IMSign;

  /**
   * Builds a new Gson on each call, and Gson fills fields by reflection, matching JSON keys to
   * field names, so renaming a field silently stops that key from being read. Missing keys leave
   * defaults, malformed JSON throws JsonSyntaxException, and a null string yields null. For
   * example, {"score":5} gives score 5 with every String left null.
   */
  public static UserAccount objectFromData(String json) {
    return new Gson().fromJson(json, UserAccount.class);
  }
  /**
   * Gson parses these with its default date handling, since objectFromData configures no format.
   */
  private Date createTime, vipEndTime, vipStartTime;

  public int getAccountType() {
    return accountType;
  }

  public String getAppId() {
    return appId;
  }

  public String getAvatar() {
    return avatar;
  }

  public int getCouponNum() {
    return couponNum;
  }

  public Date getCreateTime() {
    return createTime;
  }

  public String getCreditMoney() {
    return creditMoney;
  }

  public String getEarnMoney() {
    return earnMoney;
  }

  public String getIMSign() {
    return IMSign;
  }

  public String getId() {
    return id;
  }

  public String getIdentityNum() {
    return identityNum;
  }

  public int getIsLeader() {
    return isLeader;
  }

  public String getNickName() {
    return nickName;
  }

  public Integer getParentId() {
    return parentId;
  }

  public int getPayFlushCount() {
    return payFlushCount;
  }

  public String getPayMoney() {
    return payMoney;
  }

  public String getPhone() {
    return phone;
  }

  public String getRealName() {
    return realName;
  }

  public int getScore() {
    return score;
  }

  public int getState() {
    return state;
  }

  public String getUuid() {
    return uuid;
  }

  public Date getVipEndTime() {
    return vipEndTime;
  }

  public int getVipFlushCount() {
    return vipFlushCount;
  }

  public int getVipLevel() {
    return vipLevel;
  }

  public Date getVipStartTime() {
    return vipStartTime;
  }

  public String getWxOpenId() {
    return wxOpenId;
  }

  public String getZfbAccount() {
    return zfbAccount;
  }

  public String getZfbName() {
    return zfbName;
  }

  public boolean isAdvancedAuthRealName() {
    return advancedAuthRealName;
  }

  public boolean isSetPassword() {
    return setPassword;
  }

  public void setAccountType(int accountType) {
    this.accountType = accountType;
  }

  public void setAdvancedAuthRealName(boolean advancedAuthRealName) {
    this.advancedAuthRealName = advancedAuthRealName;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCouponNum(int couponNum) {
    this.couponNum = couponNum;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setCreditMoney(String creditMoney) {
    this.creditMoney = creditMoney;
  }

  public void setEarnMoney(String earnMoney) {
    this.earnMoney = earnMoney;
  }

  public void setIMSign(String IMSign) {
    this.IMSign = IMSign;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIdentityNum(String identityNum) {
    this.identityNum = identityNum;
  }

  public void setIsLeader(int isLeader) {
    this.isLeader = isLeader;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setParentId(Integer parentId) {
    this.parentId = parentId;
  }

  public void setPayFlushCount(int payFlushCount) {
    this.payFlushCount = payFlushCount;
  }

  public void setPayMoney(String payMoney) {
    this.payMoney = payMoney;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setSetPassword(boolean setPassword) {
    this.setPassword = setPassword;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setVipEndTime(Date vipEndTime) {
    this.vipEndTime = vipEndTime;
  }

  public void setVipFlushCount(int vipFlushCount) {
    this.vipFlushCount = vipFlushCount;
  }

  public void setVipLevel(int vipLevel) {
    this.vipLevel = vipLevel;
  }

  public void setVipStartTime(Date vipStartTime) {
    this.vipStartTime = vipStartTime;
  }

  public void setWxOpenId(String wxOpenId) {
    this.wxOpenId = wxOpenId;
  }

  public void setZfbAccount(String zfbAccount) {
    this.zfbAccount = zfbAccount;
  }

  public void setZfbName(String zfbName) {
    this.zfbName = zfbName;
  }
}
