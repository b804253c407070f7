/*
 * Gson model holding one line of text from the text key.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Ticker {
    @SerializedName("text")
    public String Text;
}
