/*
 * Parses a showtime without a subtitle flag using Gson and checks that its toString appends
 * "(Dob)" to the time.
 */
package rm.mx.coahuila.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class MovieTest {

	@Test
	public void showtimeWithoutTheSubtitleFlagShowsAsText() {
		Movie movie = new Gson().fromJson("{\"data\":[{\"showtimes\":[{\"showtime\":\"18:30\"}]}]}", Movie.class);
		assertEquals("18:30 (Dob)", movie.Data[0].Showtimes[0].toString());
	}
}
