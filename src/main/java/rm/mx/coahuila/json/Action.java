/*
 * Gson model whose one field holds the news list found under the action key.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Action implements OldNews.NewsContainer {

    @SerializedName("action")
    public OldNews news;

    @Override
    public OldNews getNews() {
        return news;
    }
}
