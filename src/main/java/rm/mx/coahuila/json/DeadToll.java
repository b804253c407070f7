/*
 * Gson model holding two counts, read from the local and nacional keys.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class DeadToll {
    @SerializedName("local")
    public int Local;
    @SerializedName("nacional")
    public int National;
}
