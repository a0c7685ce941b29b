/*
 * Receives an API result for ActionPresenter. On success it reads the JSON "list" as UploadedFile
 * items and "num" as a status count, then passes both to the view. A failure's code and message go
 * to onError2, and a null view drops either update.
 */
package app.actions

import app.model.UploadedFile
import app.net.request.ApiObserver
import com.alibaba.fastjson.JSONObject

class ExportCallback(private val presenter: ActionPresenter) : ApiObserver<Any>() {
    override fun onSuccess2(obj: Any?) {
        (obj as JSONObject?)?.let {
            presenter.view?.showActions(it.getJSONArray("list").toJavaList<UploadedFile>(UploadedFile::class.java) as ArrayList<UploadedFile>)
            presenter.view?.showStatus(it.getIntValue("num"))
        }
    }

    override fun onFailure(code: Int, error: String) {
        presenter.view?.onError2(code, error)
    }
}
