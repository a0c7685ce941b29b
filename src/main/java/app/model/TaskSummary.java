/*
 * Bundles three counts with one RecommendedTask for a summary; the counts read 0 and the task null
 * until set, and nothing here keeps them consistent with each other.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class TaskSummary extends BaseEntity {
  private int waitAuditCount, runningCount, queryCount;
  /**
   * Held by reference, so changes made to the returned task show up here.
   */
  private RecommendedTask task;

  public int getQueryCount() {
    return queryCount;
  }

  public int getRunningCount() {
    return runningCount;
  }

  public RecommendedTask getTask() {
    return task;
  }

  public int getWaitAuditCount() {
    return waitAuditCount;
  }

  public void setQueryCount(int queryCount) {
    this.queryCount = queryCount;
  }

  public void setRunningCount(int runningCount) {
    this.runningCount = runningCount;
  }

  public void setTask(RecommendedTask task) {
    this.task = task;
  }

  public void setWaitAuditCount(int waitAuditCount) {
    this.waitAuditCount = waitAuditCount;
  }
}
