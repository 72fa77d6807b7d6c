/*
 * Checks that unzipping creates the folder and file entries under the target and leaves out any
 * entry whose name climbs out of it.
 */
package app.cache.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xueban.launcher.Bridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extractsFilesAndFoldersButNothingOutsideTheTarget() throws Exception {
        File zip = tmp.newFile("a.zip");
        // The entries are the folder "dir/", then dir/b.txt holding "beta", then ../evil.txt
        // holding "evil".
        Files.write(zip.toPath(), Bridge.zip("dir/", "dir/b.txt", "beta", "../evil.txt", "evil"));
        File target = new File(tmp.getRoot(), "out");

        // The "out" folder does not exist yet. The call still returns true although one entry is
        // skipped.
        assertTrue(ZipUtils.unzipFile(zip.getPath(), target.getPath()));
        assertEquals("beta", new String(Files.readAllBytes(new File(target, "dir/b.txt").toPath())));
        // From "out", ../evil.txt would land in the temporary root, so its absence shows the entry
        // was skipped.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

}
