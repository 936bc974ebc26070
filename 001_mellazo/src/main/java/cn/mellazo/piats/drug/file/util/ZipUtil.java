/*
 * Builds a zip archive from a folder tree in one pass over its files.
 */
package cn.mellazo.piats.drug.file.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Zips folders.
 */
public class ZipUtil {

    /**
     * Writes every file under sourceDir into zipFile, with paths relative to sourceDir.
     */
    public static void zip(String sourceDir, String zipFile) throws IOException {
        File source = new File(sourceDir);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            for (File file : FileUtils.listFiles(source, null, true)) {
                // Gives a forward-slash path relative to the source: with sourceDir "/pkg", the
                // file "/pkg/lib/a.jar" becomes entry "lib/a.jar". Empty folders get no entries,
                // because only files are listed.
                String name = source.toURI().relativize(file.toURI()).getPath();
                out.putNextEntry(new ZipEntry(name));
                FileUtils.copyFile(file, out);
                out.closeEntry();
            }
        } finally {
            // Closing in finally finishes the archive and releases the output file even when a
            // copy throws.
            out.close();
        }
    }
}
