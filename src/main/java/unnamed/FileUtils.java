package unnamed;

import android.content.Context;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.unzip.UnzipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * this is the class used to handle the following operation
 * 1, writing to file
 * 2, deleting the path or file
 * 3, creating nomedia path.
 * Class will perform corresponding task like writing to file, deleting the path or file and creating no media file.
 */
public class FileUtils {

    /**
     * Extract the zip file into the destination path.
     * @param zipFile zip file from which data should be extracted.
     * @param destinationPath destination path where the extracted file should be stored.
     * @param password password for the zip file.
     * @param hasFilenameWithFolder unused.
     * @param context unused.
     * @return true if files were extracted, false if nothing was extracted, a header was missing or an error occurred.
     */
    public static boolean extractZip(ZipFile zipFile, String destinationPath, String password, boolean hasFilenameWithFolder, Context context) {

        // Starts false and turns true only when an entry's bytes are written; a null header resets
        // it, and a later written entry sets it again.
        boolean zipFileGeneratedFlag = false;
        ZipInputStream is = null;
        OutputStream os = null;
        try {

            // The password is set only for encrypted archives.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password);
            }
            List fileHeaderList = zipFile.getFileHeaders();
            for (int i = 0; i < fileHeaderList.size(); i++) {
                FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);
                if (fileHeader != null) {
                    String outFilePath = destinationPath + System.getProperty("file.separator") + fileHeader.getFileName();
                    File outFile = new File(outFilePath);
                    // Entries whose canonical path falls outside the destination, e.g. "../a.txt",
                    // are logged and skipped; the rest of the archive is still processed.
                    if (!isInsideFolder(new File(destinationPath + System.getProperty("file.separator")), outFile)) {
                        AppLogger.log(AppLogger.LogLevel.error, "", "zip entry outside destination: " + fileHeader.getFileName(), null);
                        continue;
                    }
                    File destPath = new File(destinationPath);
                    if (!destPath.exists()) {
                        destPath.mkdirs();
                    }
                    if (!fileHeader.isDirectory()) {

            /*create sub folder*/
                        File dir = outFile.getParentFile();

                        // The parent is never null here, because outFilePath always has the
                        // destination and a separator in front of the entry name.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        is = zipFile.getInputStream(fileHeader);
                        os = new FileOutputStream(outFile);
                        int readLen;
                        byte[] buff = new byte[2024];
                        // Copies until read returns -1, writing only the readLen bytes filled on
                        // each pass.
                        while ((readLen = is.read(buff)) != -1) {
                            os.write(buff, 0, readLen);
                        }
                        // Each entry's streams are closed before the next entry reuses the
                        // variables; the finally block closes the pair last assigned, which covers
                        // a failure mid-copy.
                        closeStreams(is, os);

                        UnzipUtil.applyFileAttributes(fileHeader, outFile);
                        zipFileGeneratedFlag = true;
                    } else {
                        outFile.mkdirs();
                    }
                } else {

                    zipFileGeneratedFlag = false;
                }

            }


        } catch (ZipException e) {

            e.printStackTrace();
            zipFileGeneratedFlag = false;

        } catch (FileNotFoundException e) {

            e.printStackTrace();
            zipFileGeneratedFlag = false;

        } catch (IOException e) {

            e.printStackTrace();
            zipFileGeneratedFlag = false;

        } catch (Exception e) {
            // Any failure ends extraction and makes the result false, even after earlier entries.
            e.printStackTrace();
            zipFileGeneratedFlag = false;
        } finally {
            try {
                closeStreams(is, os);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return zipFileGeneratedFlag;

    }


    /**
     * Check whether a file resolves to a location inside the given folder.
     * @param folder base folder.
     * @param file file to check.
     * @return true if the file lies within the folder.
     * @throws IOException
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, so the comparison is between real
        // locations.
        String base = folder.getCanonicalPath();
        // The trailing separator stops a sibling with a shared prefix from matching, e.g. base
        // "/data/out/" does not match "/data/outside/x".
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        String target = file.getCanonicalPath();
        // The second test accepts the folder itself as inside.
        return target.startsWith(base) || (target + File.separator).equals(base);
    }

    /**
     * Close the streams which were open.
     * @param is zip entry input stream.
     * @param os output stream.
     * @throws IOException
     */
    private static void closeStreams(ZipInputStream is, OutputStream os) throws IOException {
        // The output is closed before the input. Any failure is logged and not rethrown.
        try {
            if (os != null) {

                os.close();

            }
            if (is != null) {

                is.close();

            }

        } catch (Exception e) {

            AppLogger.log(AppLogger.LogLevel.error, "", "closefileHandler", e);

        }
    }

    /**
     * function to delete the recursively app path.
     * @param file directory or file to delete.
     * @return true if successfully deleted path.
     */
    public static boolean deleteRecursively(File file) {
        try {
            // A plain file goes straight to delete().
            if (file.isDirectory()) {
                // list() can return null on an I/O error; the resulting exception is swallowed and
                // delete() is then tried on the directory anyway.
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(file, children[i]));
                    // Stops at the first child that cannot be deleted, leaving the remaining
                    // children in place.
                    if (!success) {
                        return false;
                    }
                }
            }
        } catch (Exception ignore) {

        }
        // The directory is now empty so delete it
        return file.delete();
    }

    /**
     * function to delete the file.
     * @param file file need to be deleted.
     * @return true if successfully deleted file.
     */
    public static boolean deleteFile(File file) {

        try {
            // A missing file yields false, the same as a failed delete.
            if (file.exists()) {
                return file.delete();

            } else {
                return false;
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Method used to create nomedia file in application storage directory.
     * @return true if successfully created.
     */
    public static boolean createNoMediaFile() {

        // appStorageRoot already ends with "/", so the relative path is appended directly. The
        // folder is not created here; if it is missing, createNewFile throws and the failure is
        // logged.
        File nomediaFile = new File(AppStorage.appStorageRoot + ".eperpus_btpn_android/.nomedia");
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
                return true;
            } catch (Exception e) {
                AppLogger.log(AppLogger.LogLevel.error, "", "create no media file", e);
            }
            return false;
        } else {
            // An existing file also yields false, so false does not mean the file is absent.
            return false;
        }

    }


}
