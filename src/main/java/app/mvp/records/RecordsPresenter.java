/*
 * Presenter for the records screen. loadRecords requests a page of banners through the task API
 * and hands the raw JSON records to the view.
 */
package app.mvp.records;

import app.model.PageResult;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;

public class RecordsPresenter extends ApiPresenter<RecordsView> {

  public RecordsPresenter(RecordsView view) {
    super(view);
  }

  @Override
  public void onInit() {

  }

  public void loadRecords() {
    AppUtils.subscribe(((TaskApi) api).listBanners(0, 10, 1)
    , new ApiObserver() {
      @Override public void onSuccess2(Object result) {
        PageResult<JSONObject> page = (PageResult<JSONObject>) result;
        if (handler != null) handler.showRecords(page.getRecords());
      }

      // Failures end here, so the view gets neither records nor an error callback.
      @Override public void onFailure(int code, String message) {

      }
    });
  }
}
