/*
 * Gson model of one attached file, and Kids.getPdf returns the Url of the first one.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class File {

    @SerializedName("id")
    public int Id;

    @SerializedName("fileUrl")
    public String Url;

    @SerializedName("description")
    public String Description;
}
