/*
 * Pairs a display title with an arbitrary Object tag; both begin null and change only through
 * their setters.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class TitleTag extends BaseEntity {
  private final String TAG = "Label";
  private String title;
  private Object tag;

  public Object getTag() {
    return tag;
  }

  public String getTitle() {
    return title;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
