/*
 * Gson model of a message's text and its Author, with screen name, name and profile image URL read
 * from a nested object.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Tweet {

    @SerializedName("text")
    public String Text;

    @SerializedName("author")
    public Author Author;

    public static class Author {

        @SerializedName("screenName")
        public String ScreenName;

        @SerializedName("name")
        public String Name;

        @SerializedName("profileImageUrl")
        public String Image;
    }
}
