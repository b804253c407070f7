/*
 * Gson model that exposes the news list under the noticiastodos key through NewsContainer.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class AllNews implements OldNews.NewsContainer {

    @SerializedName("noticiastodos")
    public OldNews news;

    @Override
    public OldNews getNews() {
        return news;
    }
}
