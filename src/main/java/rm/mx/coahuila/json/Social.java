/*
 * Gson model that exposes the news list under the sociales key as a NewsContainer.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Social implements OldNews.NewsContainer {

    @SerializedName("sociales")
    public OldNews news;

    @Override
    public OldNews getNews() {
        return news;
    }
}
