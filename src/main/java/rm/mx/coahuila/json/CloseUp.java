/*
 * Gson model that exposes the news list under the closeup key as a NewsContainer.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class CloseUp implements OldNews.NewsContainer {

    @SerializedName("closeup")
    public OldNews news;

    @Override
    public OldNews getNews() {
        return news;
    }

}
