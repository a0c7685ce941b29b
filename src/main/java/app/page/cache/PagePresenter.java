/*
 * Presenter for a paged screen. Its fetchPage signals onStart2, queries one page of red packet
 * data through TaskApi, and routes the RedPackDetail to onPageLoaded or the error to onError2.
 */
package app.page.cache;

import app.model.RedPackDetail;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

/**
 * 分页加载的页面 Presenter
 */

public class PagePresenter extends ApiPresenter<PageView> {


    public PagePresenter(PageView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }


    /**
     *  请求指定页的数据，结果转发给 View
     * @param pageNum 页码
     */
    public void fetchPage(Integer pageNum) {
        if (handler != null) handler.onStart2();
        // The api field is cast to TaskApi, so an api of another type throws ClassCastException
        // here. The handler is read again inside each callback rather than captured, so a null at
        // response time skips delivery.
        AppUtils.subscribe(((TaskApi) api).queryRedPacket(pageNum), new ApiObserver<RedPackDetail>() {
            @Override
            public void onFailure(int code, String error) {
                if (handler != null) {
                    handler.onError2(code, error);
                }
            }



            @Override
            public void onSuccess2(RedPackDetail data) {
                if (handler != null) {
                    handler.onPageLoaded(data);
                }
            }

        });

    }

}
