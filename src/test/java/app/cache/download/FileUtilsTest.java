package app.cache.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Pins the naming helpers: the MD5 of a URL in lowercase hex, and an extension and base name taken
 * from the last path segment only. A query and dots in folder names are ignored, with either / or
 * \ as the separator.
 */
public class FileUtilsTest {

    @Test
    public void md5IsThirtyTwoLowercaseHexDigits() {
        assertEquals("d962e87d64c80ec9b377a346ce76887b", FileUtils.md5("http://h/d/a.zip?v=2"));
    }

    @Test
    public void extensionIgnoresQueryAndFolders() {
        assertEquals("zip", FileUtils.getExtension("http://h/d/a.zip?v=2"));
        assertEquals("", FileUtils.getExtension("http://h/d.e/a"));
    }

    @Test
    public void baseNameDropsOnlyTheLastExtension() {
        assertEquals("a.tar", FileUtils.getBaseName("http://h/d/a.tar.gz?v=2"));
        assertEquals("a.tar", FileUtils.getBaseName("C:\\d.e\\a.tar.gz"));
    }

}
