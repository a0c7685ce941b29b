/*
 * Captures the generic type List of FundRecord so Gson can build the typed list despite erasure.
 */
package app.record;

import app.model.FundRecord;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListTypeToken extends TypeToken<List<FundRecord>> {

}
