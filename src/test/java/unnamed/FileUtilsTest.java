/*
 * Builds a two-entry zip, damages the compressed data of the second entry, and checks that
 * FileUtils.extractZip then returns false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {
    @Test
    public void anArchiveWhoseLaterEntryCannotBeReadIsNotExtracted() throws Exception {
        File dir = Files.createTempDirectory("book").toFile();
        File zip = new File(dir, "book.zip");
        byte[] thumb = new byte[4096];
        // Random bytes from a fixed seed barely compress, so the entry keeps deflated data to
        // damage, and every run builds the same archive.
        new Random(7).nextBytes(thumb);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("magazine.pdf"));
            out.write("%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
            out.putNextEntry(new ZipEntry("thumbs/1.png"));
            out.write(thumb);
        }
        // The second entry's deflated data is damaged, as a broken download leaves it.
        byte[] bytes = Files.readAllBytes(zip.toPath());
        int header = -1;
        // Scans for the local file header signature P K 3 4 and stops at its second match, the
        // header of thumbs/1.png.
        for (int i = 0, seen = 0; i < bytes.length - 4 && header < 0; i++) {
            if (bytes[i] == 'P' && bytes[i + 1] == 'K' && bytes[i + 2] == 3 && bytes[i + 3] == 4 && ++seen == 2) {
                header = i;
            }
        }
        // A zip local header has 30 fixed bytes, then the name and the extra field, whose lengths
        // sit at offsets 26 and 28. Only the low byte of each length is read, which holds for
        // names under 256 bytes. For thumbs/1.png, with a 12-byte name and no extra field, data
        // starts at header + 42.
        int data = header + 30 + (bytes[header + 26] & 0xff) + (bytes[header + 28] & 0xff);
        bytes[data] = (byte) 0xff;
        Files.write(zip.toPath(), bytes);

        assertFalse(FileUtils.extractZip(new ZipFile(zip), new File(dir, "book").getPath(), "", false, null));
    }
}
