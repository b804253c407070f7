package rm.mx.coahuila.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Reads a feed from its URL and parses it with Gson into the given model.
 */
public class DownloadUtils {

	private static final Gson GSON = new Gson();

	private DownloadUtils() {}

	/**
	 * A null URL, a failed read or a body that doesn't parse all throw IOException.
	 */
	public static <T> T load(URL url, Class<T> type) throws IOException {
		if (url == null) {
			throw new IOException("No URL");
		}
		Reader reader = new InputStreamReader(url.openStream(), "UTF-8");
		try {
			return GSON.fromJson(reader, type);
		} catch (JsonParseException e) {
			throw new IOException(e);
		} finally {
			reader.close();
		}
	}
}
