/*
 * Part of the stand-in for the app's backend: the files it serves, made in code. A book is a zip
 * holding magazine.pdf, a small valid PDF with one line of text per page, protected with the
 * password the app's reader builds (HashKeyBuilder over the item's key as file version, media id
 * "0" and the item id as edition id), and thumbs/<page>.png; images are plain PNGs.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import unnamed.HashKeyBuilder;

final class BookFiles {
    private BookFiles() {}

    /** A PDF of the given page count: objects 1 catalog, 2 page tree, 3 font, then page and content per page. */
    static byte[] pdf(String title, int pages) {
        String text = title.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1");
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 1; i <= pages; i++) {
            String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj 0 -40 Td /F1 14 Tf (Page " + i + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * (i - 1)) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The PDF encrypted with the given user (and owner) password. */
    static byte[] protect(byte[] pdf, String password) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    static byte[] zip(String title, int pages, String key, int itemId) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("magazine.pdf"));
                zip.write(protect(pdf(title, Math.max(1, pages)), new HashKeyBuilder().buildSignature(key, "0", String.valueOf(itemId))));
                zip.closeEntry();
                for (int i = 1; i <= Math.max(1, pages); i++) {
                    zip.putNextEntry(new ZipEntry("thumbs/" + i + ".png"));
                    zip.write(png(itemId * 100 + i));
                    zip.closeEntry();
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A cover-shaped PNG whose colours follow the seed number. */
    static byte[] png(int seed) {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((seed & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 120, 160);
        g.setColor(Color.WHITE);
        g.fillRect(12, 20, 96, 14);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
