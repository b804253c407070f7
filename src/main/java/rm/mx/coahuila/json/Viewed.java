/*
 * Gson model holding a single numeric id from the id key.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Viewed {
    @SerializedName("id")
    public int Id;
}
