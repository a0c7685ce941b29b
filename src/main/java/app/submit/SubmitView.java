/*
 * View for submission, a callback whose success value is the untyped response.
 */
package app.submit;

import app.net.proxy.ApiCallback;

public interface SubmitView extends ApiCallback<Object> {

}
