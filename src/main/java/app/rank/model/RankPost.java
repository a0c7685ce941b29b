package app.rank.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;
import java.util.List;

/**
 * Serializable BaseEntity describing a post with its author's avatar and nickname, an integer
 * state, a Date timestamp and nested PostContent. Fields start null, except state, which starts at
 * 0.
 */
public final class RankPost extends BaseEntity {
  private String avatar;
  private PostContent content;
  private String nickname;
  private int state;
  private Date time;

  public final String getAvatar() {
    return this.avatar;
  }

  public final PostContent getContent() {
    return this.content;
  }

  public final String getNickname() {
    return this.nickname;
  }

  public final int getState() {
    return this.state;
  }

  public final Date getTime() {
    return this.time;
  }

  public final void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public final void setContent(PostContent content) {
    this.content = content;
  }

  public final void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public final void setState(int state) {
    this.state = state;
  }

  public final void setTime(Date time) {
    this.time = time;
  }

  /**
   * Text plus a list of URL strings. The list reference is stored and returned as given, so a
   * change made through either the caller's list or the getter's result is seen by both.
   */
  public static final class PostContent extends BaseEntity {
    private String content;
    private List<String> urls;

    public final String getContent() {
      return this.content;
    }

    public final List<String> getUrls() {
      return this.urls;
    }

    public final void setContent(String content) {
      this.content = content;
    }

    public final void setUrls(List<String> urls) {
      this.urls = urls;
    }
  }
}
