/*
 * Tests ClientUpdateService against real folders under target/test-files, whose paths reach the
 * service through the SAVE_FILE_PATH and UPDATE_FILE_BASE_PATH system properties. getUpdateInfo is
 * checked for forced and optional updates and for answers with no content. downloadUpdateFile is
 * checked for resuming one package, zipping listed update files, and refusing paths that leave
 * their folder. The secret.txt beside the save folder is what the escaping paths point at, and the
 * final listings confirm that no temporary copies stay in the save folder.
 */
package cn.mellazo.piats.drug.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.zip.ZipInputStream;

import net.sf.json.JSONObject;

import org.apache.commons.io.FileUtils;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class ClientUpdateServiceTest extends WebServiceTestBase {

    /**
     * Folder that holds update packages; its listing is checked after downloads to find leftovers.
     */
    private File save;

    /**
     * Base folder that listed update files such as lib/c.dll are resolved against.
     */
    private File update;

    @Before
    public void folders() throws Exception {
        save = new File("target/test-files/save");
        update = new File("target/test-files/update");
        // Deleting the shared parent first gives each test fresh folders, because an earlier
        // download could leave files behind.
        FileUtils.deleteQuietly(save.getParentFile());
        // Ten bytes, 0 to 9, so a resume offset maps directly onto the remaining text.
        FileUtils.writeStringToFile(new File(save, "E-1.0-2.0.zip"), "0123456789", "UTF-8");
        FileUtils.writeStringToFile(new File(save.getParentFile(), "secret.txt"), "secret", "UTF-8");
        FileUtils.writeStringToFile(new File(update, "lib/c.dll"), "ccc", "UTF-8");
        System.setProperty("SAVE_FILE_PATH", save.getPath());
        System.setProperty("UPDATE_FILE_BASE_PATH", update.getPath());
    }

    @After
    public void clearSettings() {
        System.clearProperty("SAVE_FILE_PATH");
        System.clearProperty("UPDATE_FILE_BASE_PATH");
    }

    @Test
    public void getUpdateInfoAnswersTheForcedUpdateWithTheFilesToAddAndDelete() throws Exception {
        // Version 1.0 of type E gets a forced update to 2.0. addFile and deleteFile are keyed by
        // file name, and the keys go through a TreeSet so the comparison doesn't depend on key
        // order.
        JSONObject info = json(get("/ClientUpdateService/getUpdateInfo?softType=E&softVersion=1.0"));
        assertEquals("2.0", info.getString("newestVesion"));
        assertTrue(info.getBoolean("forceUpdate"));
        assertEquals("E-1.0-2.0.zip/PKG1", info.getString("updatePackageName") + "/" + info.getString("updatePackageCheckCode"));
        assertEquals("[b.dll, c.dll]", new TreeSet<Object>(info.getJSONObject("addFile").keySet()).toString());
        assertEquals("[b.dll, old.dll]", new TreeSet<Object>(info.getJSONObject("deleteFile").keySet()).toString());
        assertEquals("Z", info.getJSONObject("deleteFile").getJSONObject("b.dll").getString("checkCode"));

        // Version 1.1 still needs an update, but not a forced one, while 2.0 needs none.
        assertFalse(json(get("/ClientUpdateService/getUpdateInfo?softType=E&softVersion=1.1")).getBoolean("forceUpdate"));
        assertFalse("already newest", json(get("/ClientUpdateService/getUpdateInfo?softType=E&softVersion=2.0")).getBoolean("needUpdate"));
        // Both an unknown type and a version row that can't be read answer 204 rather than an
        // error.
        assertEquals("no rows", 204, get("/ClientUpdateService/getUpdateInfo?softType=Z&softVersion=1.0").getStatus());
        assertEquals("a version row that fails to read", 204, get("/ClientUpdateService/getUpdateInfo?softType=F&softVersion=1.0").getStatus());
    }

    @Test
    public void downloadUpdateFileResumesAFileAndZipsListedFiles() throws Exception {
        // fileLength is the number of bytes the client already has: offset 4 into "0123456789"
        // leaves "456789", and Content-Length reports those 6 bytes.
        MockHttpResponse part = post("/ClientUpdateService/downloadUpdateFile", "fileName", "E-1.0-2.0.zip", "fileLength", "4");
        assertEquals("456789", part.getContentAsString());
        assertEquals("6", part.getOutputHeaders().getFirst("Content-Length").toString());

        // With filePaths instead of fileName, the listed files, relative to the update base
        // folder, come back as one zip whose entry carries only the file name.
        MockHttpResponse zip = post("/ClientUpdateService/downloadUpdateFile", "filePaths", "[\"lib/c.dll\"]", "fileLength", "0");
        ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip.getOutput()));
        assertEquals("c.dll", entries.getNextEntry().getName());
        // The zip is built without leaving a file in the save folder.
        assertEquals("nothing is left behind", "[]", Arrays.toString(save.list()));
    }

    @Test
    public void downloadUpdateFileRefusesMissingAndEscapingPaths() throws Exception {
        // A request with neither fileName nor filePaths gets 400.
        assertEquals(400, post("/ClientUpdateService/downloadUpdateFile", "fileLength", "0").getStatus());
        // A fileName that climbs out of the save folder is refused with 400, while an escaping
        // entry in filePaths fails with 500, even when a valid path comes before it.
        assertEquals(400, post("/ClientUpdateService/downloadUpdateFile", "fileName", "../secret.txt", "fileLength", "0").getStatus());
        assertEquals(500, post("/ClientUpdateService/downloadUpdateFile", "filePaths", "[\"../save/E-1.0-2.0.zip\"]",
                "fileLength", "0").getStatus());
        assertEquals(500, post("/ClientUpdateService/downloadUpdateFile", "filePaths", "[\"lib/c.dll\", \"../save/E-1.0-2.0.zip\"]",
                "fileLength", "0").getStatus());
        // Only the original package remains, so no partial zip from the failed requests stays
        // behind.
        assertEquals("no copies are left behind", "[E-1.0-2.0.zip]", Arrays.toString(save.list()));
    }
}
