package app.actions

import app.entity.ExportData
import app.net.request.ApiObserver
import com.alibaba.fastjson.JSONObject

class ExportCallback(private val presenter: ActionPresenter) : ApiObserver() {
    override fun onSuccess2(obj: Any?) {
        (obj as JSONObject?)?.let {
            presenter.view?.showActions(it.getJSONArray("list").toJavaList<ExportData>(ExportData::class.java) as ArrayList<ExportData>)
            presenter.view?.showStatus(it.getIntValue("num"))
        }
    }

    override fun onFailure(code: Int, error: String) {
        presenter.view?.onError2(code, error)
    }
}
