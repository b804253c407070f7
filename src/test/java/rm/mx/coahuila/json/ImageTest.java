/*
 * Checks that Image.validateUrl collapses repeated trailing .jpg extensions to one, leaves .png
 * and .jpeg as they are, and adds .jpg when a URL has no extension.
 */
package rm.mx.coahuila.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageTest {

	@Test
	public void validateUrlKeepsOneExtension() {
		assertEquals("http://a.example/b.jpg", Image.validateUrl("http://a.example/b.jpg.jpg.jpg"));
		assertEquals("http://a.example/b.png", Image.validateUrl("http://a.example/b.png"));
		assertEquals("http://a.example/b.jpeg", Image.validateUrl("http://a.example/b.jpeg"));
		assertEquals("http://a.example/b.jpg", Image.validateUrl("http://a.example/b"));
	}
}
