/*
 * Group screen view that takes a list of questions through the ApiCallback contract.
 */
package c.a.a.a.m.group;

import app.model.Question;
import app.net.proxy.ApiCallback;

import java.util.List;

public interface GroupView extends ApiCallback<List<Question>> {
}
